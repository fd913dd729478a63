/*
 * Asks once for privacy consent and remembers a yes. check() reads the agreed flag from a private
 * preferences file. When the flag is set, it calls the confirm listener at once, inside check,
 * with no dialog. Otherwise it shows a dialog the user must answer: agreeing stores the flag and
 * then calls confirm, while declining calls cancel and stores nothing, so the next check asks
 * again. Set both listeners before check, because they are called without null checks.
 */
package com.jj.mySdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Privacy consent prompt. Once the user agrees, the agreement is kept in SharedPreferences and
 * later checks go straight to the confirm listener.
 */
public class PrivicyHelper {
    private static final String PREFS_NAME = "privicy";
    private static final String KEY_AGREED = "agreed";

    public interface OnSweetClickListener {
        void onClick();
    }

    private final Activity activity;
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    public PrivicyHelper(Activity activity) {
        this.activity = activity;
    }

    public PrivicyHelper setCancelClickListener(OnSweetClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    public PrivicyHelper setConfirmClickListener(OnSweetClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    public void check() {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_AGREED, false)) {
            confirmClickListener.onClick();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("我们会收集设备信息（电话状态、存储、位置），用于广告展示和游戏服务。请阅读并同意隐私政策后继续。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // apply() writes to disk in the background, but the in-memory value
                        // changes at once, so a later check in the same process already skips the
                        // dialog.
                        preferences.edit().putBoolean(KEY_AGREED, true).apply();
                        confirmClickListener.onClick();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        cancelClickListener.onClick();
                    }
                }).show();
    }
}
