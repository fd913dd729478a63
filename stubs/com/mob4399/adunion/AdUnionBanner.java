// Stand-in for the closed ad SDK's banner: loadAd() hands a placeholder view to the listener.
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final String posId;
    private final OnAuBannerAdListener listener;
    private View view;

    public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onBannerFailed("empty position id");
                    return;
                }
                // This stub builds a fixed local placeholder view, whereas the real SDK loads the
                // banner's ad content before handing it over.
                view = AdUnionSDK.placeholder(activity, new Runnable() {
                    @Override
                    public void run() {
                        listener.onBannerClicked();
                    }
                }, "关闭", new Runnable() {
                    @Override
                    public void run() {
                        listener.onBannerClosed();
                    }
                });
                listener.onBannerLoaded(view);
            }
        }, 0);
    }

    public void onDestroy() {
        AdUnionSDK.detach(view);
        view = null;
    }
}
