/*
 * Checks each path out of the launcher. Declining ends it with nothing started. Agreeing asks for
 * three permissions and is remembered. Denied permissions start the game without the SDK. Granted
 * ones start the SDK and a splash that gives way to the game after three seconds. A failed splash
 * starts the game at once. Each test answers the privacy dialog through its buttons and feeds
 * permission results by calling onRequestPermissionsResult directly.
 */
package com.jj.ssjjSdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LandSplashActivityTest {
    /**
     * Order matters: assertArrayEquals compares the requested permissions element by element.
     */
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    private static LandSplashActivity launch() {
        return Robolectric.buildActivity(LandSplashActivity.class).setup().get();
    }

    private static void clickPrompt(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The game counts as started when the next intent's class name equals Contants.pkgName and the
     * launcher is finishing.
     */
    private static void assertGameStarted(LandSplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Contants.pkgName, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFinishesAndStartsNothing() {
        LandSplashActivity activity = launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        clickPrompt(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void agreeRequestsPermissionsAndIsRemembered() {
        LandSplashActivity activity = launch();
        clickPrompt(DialogInterface.BUTTON_POSITIVE);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(ALL, request.requestedPermissions);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();

        // A second launch in the same test finds the stored agreement: no new dialog appears, so
        // the latest dialog is still the first one, and permissions are requested at once.
        LandSplashActivity later = launch();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(ALL, shadowOf(later).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deniedPermissionsStartTheGameWithoutTheAd() {
        // The flag is static, so a value left by an earlier test is cleared first; otherwise the
        // final assert would prove nothing.
        SiSanJiuJiuAdHelper.isSsjjInit = false;
        LandSplashActivity activity = launch();
        clickPrompt(DialogInterface.BUTTON_POSITIVE);

        int denied = PackageManager.PERMISSION_DENIED;
        // With all three denied, the game starts as soon as the looper runs, and the SDK is never
        // started.
        activity.onRequestPermissionsResult(100, ALL, new int[]{denied, denied, denied});
        shadowOf(getMainLooper()).idle();

        assertGameStarted(activity);
        assertFalse(SiSanJiuJiuAdHelper.isSsjjInit);
    }

    @Test
    public void grantedPermissionsStartTheSdkAndSplashThenTheGame() {
        SiSanJiuJiuAdHelper.isSsjjInit = false;
        LandSplashActivity activity = launch();
        clickPrompt(DialogInterface.BUTTON_POSITIVE);

        // Location stays denied: phone state and storage are enough.
        shadowOf(activity.getApplication()).grantPermissions(ALL[0], ALL[1]);
        int granted = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(100, ALL, new int[]{granted, granted, PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();

        assertTrue(SiSanJiuJiuAdHelper.isSsjjInit);
        // One child in the splash container means the splash ad was placed; the launcher keeps
        // running until the splash ends.
        ViewGroup container = activity.findViewById(activity.getIdResId("layout_sisanjiujiu_splash_container"));
        assertEquals(1, container.getChildCount());
        assertFalse(activity.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertGameStarted(activity);
    }

    @Test
    public void splashThatFailsToLoadStartsTheGame() {
        LandSplashActivity activity = launch();
        // No idle is needed: a failed splash starts the game inside this call.
        activity.onSplashLoadFailed("no ad");
        assertGameStarted(activity);
    }
}
