// Stand-in for the closed ad SDK (no registry serves it): only what the project calls.
package com.mob4399.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdLoaded(View view);

    void onNativeAdError(String error);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
