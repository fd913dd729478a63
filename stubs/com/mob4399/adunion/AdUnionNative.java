// Stand-in for the closed ad SDK's native ad: loads when made and hands a placeholder view of the
// given size to the listener.
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

public class AdUnionNative {
    private View view;

    public AdUnionNative(final Activity activity, final String posId, final NativeAdSize size,
                         final AuNativeAdListener listener) {
        AdUnionSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNativeAdError("empty position id");
                    return;
                }
                // This stub builds a fixed local placeholder view, whereas the real SDK loads the
                // native ad's content before handing it over.
                view = AdUnionSDK.placeholder(activity, new Runnable() {
                    @Override
                    public void run() {
                        listener.onNativeAdClicked();
                    }
                }, "关闭", new Runnable() {
                    @Override
                    public void run() {
                        listener.onNativeAdClosed();
                    }
                });
                view.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
                listener.onNativeAdLoaded(view);
                listener.onNativeAdExposure();
            }
        }, 0);
    }

    public void onAdDestroy() {
        AdUnionSDK.detach(view);
        view = null;
    }
}
