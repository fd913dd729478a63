// Stand-in for the closed ad SDK (no registry serves it): only what the project calls. Reports
// reach the listeners posted on the main looper, never from inside the call.
package com.mob4399.adunion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {

    public static void init(Context context, final String appId, final OnAuInitListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onFailed("empty app id");
                } else {
                    listener.onSucceed();
                }
            }
        }, 0);
    }

    static void post(Runnable report, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(report, delayMillis);
    }

    /**
     * The ad a user sees: a solid amber block with the word 广告 (tapping it is the ad's click) and
     * a button that closes it.
     */
    static View placeholder(Context context, final Runnable click, String closeWord, final Runnable close) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFB300);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.BLACK);
        view.addView(word);
        Button button = new Button(context);
        button.setText(closeWord);
        view.addView(button);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.run();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close.run();
            }
        });
        return view;
    }

    /** Takes the view out of the layout that holds it, if any. */
    static void detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
