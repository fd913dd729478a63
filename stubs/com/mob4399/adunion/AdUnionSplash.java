// Stand-in for the closed ad SDK's splash ad: it shows in the container, then runs out after
// three seconds or when skipped.
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    private static final long DURATION_MILLIS = 3000;

    public void loadSplashAd(final Activity activity, final ViewGroup container, final String posId,
                             final OnAuSplashAdListener listener) {
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onSplashLoadFailed("empty position id");
                    return;
                }
                final Runnable dismiss = new Runnable() {
                    @Override
                    public void run() {
                        if (container.getChildCount() > 0) {
                            container.removeAllViews();
                            listener.onSplashDismissed();
                        }
                    }
                };
                container.addView(AdUnionSDK.placeholder(activity, new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashClicked();
                    }
                }, "跳过", dismiss));
                listener.onSplashExposure();
                AdUnionSDK.post(dismiss, DURATION_MILLIS);
            }
        }, 0);
    }
}
