// Stand-in for the closed ad SDK (no registry serves it): only what the project calls.
package com.mob4399.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String reason);
}
