/*
 * Checks the operate-center helper. init must pass the game key, orientation and debug flag into
 * the operate SDK, which the test reads back from its log. exit must ask first, and only the
 * confirm button finishes the activity.
 */
package com.jj.ssjjSdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.test.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SiSanJiuJiuHelperTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own freshly built game
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    @Test
    public void initConfiguresAndInitialisesTheOperateSdk() {
        SiSanJiuJiuHelper.getInstance().init(activity, activity);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OperateCenter");
        // The last OperateCenter log line is what the operate init printed, so it shows the game
        // key, orientation (Contants.isLandScape) and debug flag that init configured.
        assertEquals("init com.test.UnityPlayerActivity: game key 133395, orientation " + Contants.isLandScape
                + ", debug false", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void exitAsksAndOnlyConfirmFinishes() {
        SiSanJiuJiuHelper.getInstance().exit(activity);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage().toString());

        // Cancel only dismisses the dialog; the second exit call below shows a new one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        SiSanJiuJiuHelper.getInstance().exit(activity);
        shadowOf(getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
