// Stand-in for the closed ad SDK's interstitial: loads when made; show() is seen and closed by the
// user.
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;
    private boolean loaded;

    public AdUnionInterstitial(Activity activity, final String posId, final OnAuInterstitialAdListener listener) {
        this.listener = listener;
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onInterstitialLoadFailed("empty position id");
                } else {
                    loaded = true;
                    listener.onInterstitialLoaded();
                }
            }
        }, 0);
    }

    public void show() {
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    // This stub puts nothing on screen and reports the close at once, whereas the
                    // real SDK first shows an interstitial ad.
                    listener.onInterstitialClosed();
                } else {
                    listener.onInterstitialLoadFailed("not loaded");
                }
            }
        }, 0);
    }

    public void onDestroy() {
        loaded = false;
    }
}
