// Stand-in for the closed ad SDK (no registry serves it): only what the project calls.
package com.mob4399.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String reason);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean notFinished);
}
