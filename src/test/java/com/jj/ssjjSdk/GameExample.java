/*
 * Walks the whole start-up under Robolectric, then makes the game's ad and exit calls, printing
 * what happens at each step. Ad SDK reports and dialog clicks take effect only once the main
 * looper runs, so each step is followed by idle(). The launcher's permission result is fed in by
 * hand. Three seconds of fake time then end the splash and give the intent that builds the game
 * activity. The ad helper is a singleton: initApp comes before init, and both come before any show
 * call.
 */
package com.jj.ssjjSdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.test.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start, with Robolectric as the host: launches LandSplashActivity as Android does, plays the
 * user (agree, grant), lets the splash run out, then makes the game scripts' calls in the game
 * activity. An example, not a test: `mvn -q test -Dtest=GameExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Runs every task already due on the main looper; the ad SDK posts its reports there with no
     * delay, so they arrive only through this.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        LandSplashActivity launcher = Robolectric.buildActivity(LandSplashActivity.class).setup().get();
        System.out.println("privacy prompt: " + ShadowAlertDialog.getLatestAlertDialog().isShowing() + ", the user agrees");
        click(DialogInterface.BUTTON_POSITIVE);

        String[] asked = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        System.out.println("permissions asked: " + Arrays.toString(asked) + ", the user grants them");
        shadowOf(launcher.getApplication()).grantPermissions(asked);
        // A new int array holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so this reports
        // every permission as granted.
        launcher.onRequestPermissionsResult(100, asked, new int[asked.length]);
        idle();
        // Moves the fake clock three seconds ahead so the splash runs out and the launcher starts
        // the game, as the splash test also expects.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("next activity: " + next.getComponent().getClassName()
                + ", launcher finished: " + launcher.isFinishing());

        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        SiSanJiuJiuAdHelper ads = SiSanJiuJiuAdHelper.getInstance();
        ads.initApp(game.getApplication());
        idle();
        ads.init(game, game, (adType, params) -> System.out.println("umengEvent " + adType + " " + params));
        idle();
        ads.showBanner(0, 0, 150);
        idle();
        ads.showInterstitialAd();
        idle();
        ads.showInterstitialVideo();
        idle();
        ads.showRewardAd(() -> System.out.println("onRewarded"));
        idle();
        ads.showTemplateAd();
        idle();
        ads.closeNative();
        ads.bannerDismiss();
        idle();

        SiSanJiuJiuHelper operate = SiSanJiuJiuHelper.getInstance();
        operate.init(game, game);
        operate.exit(game);
        idle();
        System.out.println("exit dialog, the user confirms");
        click(DialogInterface.BUTTON_POSITIVE);
        System.out.println("game finished: " + game.isFinishing());
    }
}
