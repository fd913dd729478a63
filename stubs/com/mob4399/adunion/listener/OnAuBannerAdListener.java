// Stand-in for the closed ad SDK (no registry serves it): only what the project calls.
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String reason);

    void onBannerClicked();

    void onBannerClosed();
}
