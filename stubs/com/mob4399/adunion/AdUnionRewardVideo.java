// Stand-in for the closed ad SDK's reward video: loads when made; show() plays it to the end, as
// a user who watches it all, and only once.
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo {
    private final OnAuRewardVideoAdListener listener;
    private boolean ready;

    public AdUnionRewardVideo(Activity activity, final String posId, final OnAuRewardVideoAdListener listener) {
        this.listener = listener;
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onVideoAdFailed("empty position id");
                } else {
                    ready = true;
                    listener.onVideoAdLoaded();
                }
            }
        }, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onVideoAdFailed("not ready");
                    return;
                }
                ready = false;
                listener.onVideoAdShow();
                listener.onVideoAdComplete();
                listener.onVideoAdClosed();
            }
        }, 0);
    }
}
