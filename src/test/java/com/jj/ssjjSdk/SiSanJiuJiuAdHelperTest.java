/*
 * Drives the ad helper against the AdUnion classes. It checks which events reach the game's
 * UmengCallback, and in what order, and where ad views land in the content layout. Each test
 * starts from a fresh singleton and reset statics and builds a game activity; most then call
 * startReady to get past init. The AdUnion classes report through tasks posted to the main looper,
 * so every call whose effect is checked is followed by idle().
 */
package com.jj.ssjjSdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jj.mySdk.RewardAdCallback;
import com.jj.mySdk.UmengCallback;
import com.test.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SiSanJiuJiuAdHelperTest {
    /**
     * Events as adType:key in arrival order; tests clear the list so they check only what one step
     * adds.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Every event must carry exactly two entries with value equal to Integer 1; a mismatch fails
     * inside the callback itself.
     */
    private final UmengCallback umeng = new UmengCallback() {
        @Override
        public void umengEvent(String adType, Map<String, Object> params) {
            assertEquals(2, params.size());
            assertEquals(1, params.get("value"));
            events.add(adType + ":" + params.get("key"));
        }
    };
    /**
     * Counts onRewarded calls, one per fully watched reward video.
     */
    private int rewards;
    private final RewardAdCallback reward = new RewardAdCallback() {
        @Override
        public void onRewarded() {
            rewards++;
        }
    };
    private Activity activity;
    private SiSanJiuJiuAdHelper helper;

    /**
     * getInstance keeps the helper in the private static field instance; nulling it by reflection
     * makes the next call build a new one.
     */
    @Before
    public void startGame() throws Exception {
        // Each test is a fresh game process: no helper yet, SDK not started, rotation at its start.
        Field instance = SiSanJiuJiuAdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SiSanJiuJiuAdHelper.isSsjjInit = false;
        SiSanJiuJiuAdHelper.isInterstitial = 0;
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        helper = SiSanJiuJiuAdHelper.getInstance();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Lets the SDK's init report and then init's three preload reports arrive, then clears them so
     * each test sees only its own events.
     */
    private void startReady() {
        helper.initApp(activity.getApplication());
        idle();
        helper.init(activity, activity, umeng);
        idle();
        events.clear();
    }

    /**
     * Each banner or native show adds its own FrameLayout to the content view, so the newest one
     * is the last child.
     */
    private FrameLayout lastAddedContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private static void assertPlaced(FrameLayout container, int width, int height, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(gravity, params.gravity);
        assertEquals(1, container.getChildCount());
    }

    /**
     * Child 0 is the ad view; its child 1 is the close button, added after the text, so this is
     * the user tapping close.
     */
    private static void userCloses(FrameLayout container) {
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void initAppThenInitPreloadsAndTheRewardVideoPlays() {
        helper.initApp(activity.getApplication());
        idle();
        assertTrue(SiSanJiuJiuAdHelper.isSsjjInit);

        helper.init(activity, activity, umeng);
        idle();
        // Init preloads the reward video, the interstitial video and the interstitial, and their
        // reports arrive in that order.
        assertEquals(Arrays.asList("video:onAdLoadSuccess", "InterstitialVideo:onAdLoadSuccess",
                "Interstitial:onAdLoadSuccess"), events);

        events.clear();
        helper.showRewardAd(reward);
        idle();
        assertEquals(1, rewards);
        assertEquals(Arrays.asList("video:onAdShow", "video:onRewarded", "video:onAdClose"), events);
    }

    @Test
    public void initBeforeTheSdkReportStillPreloadsAndAShownRewardVideoIsReloaded() {
        helper.initApp(activity.getApplication());
        helper.init(activity, activity, umeng); // before the SDK's report
        idle();
        assertEquals(Arrays.asList("video:onAdLoadSuccess", "InterstitialVideo:onAdLoadSuccess",
                "Interstitial:onAdLoadSuccess"), events);
        events.clear();
        helper.showInterstitialAd();
        idle();
        // Showing an interstitial reports its close and at once loads the next one.
        assertEquals(Arrays.asList("Interstitial:onAdClose", "Interstitial:onAdLoadSuccess"), events);

        helper.showRewardAd(reward);
        idle();
        assertEquals(1, rewards);
        helper.showRewardAd(reward); // that video is used up: this call loads a fresh one
        idle();
        assertEquals(1, rewards);
        // The reload reports onAdLoadSuccess and gives no reward; the third call then plays the
        // new video.
        assertEquals("video:onAdLoadSuccess", events.get(events.size() - 1));
        helper.showRewardAd(reward);
        idle();
        assertEquals(2, rewards);
    }

    /**
     * Without initApp the SDK never reports, so the test expects no events and no views. It also
     * expects exactly four "4399 init sdk fail" lines under the tag jill across these six calls.
     */
    @Test
    public void beforeTheSdkIsReadyShowMethodsOnlyLog() {
        helper.init(activity, activity, umeng);
        helper.showBanner(0, 0, 150);
        helper.showInterstitialAd();
        helper.showRewardAd(reward);
        helper.showTemplateAd();
        helper.onDestory();
        idle();

        assertTrue(events.isEmpty());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        int fails = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jill")) {
            if (item.msg.equals("4399 init sdk fail")) {
                fails++;
            }
        }
        assertEquals(4, fails);
    }

    @Test
    public void bannerIsTopCentredAndClosingRemovesIt() {
        startReady();
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // showBanner(0, 0, 150) gives a container half the screen wide and 150 high, at top
        // centre; a 480-pixel-wide screen gives 240 by 150.
        helper.showBanner(0, 0, 150);
        idle();
        FrameLayout container = lastAddedContainer();
        assertPlaced(container, screenWidth / 2, 150, Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        userCloses(container);
        assertEquals(0, container.getChildCount());

        // The next show builds a new container instead of refilling the old one.
        helper.showBanner(0, 0, 150);
        idle();
        FrameLayout again = lastAddedContainer();
        assertNotSame(container, again);
        assertEquals(1, again.getChildCount());
        // Calling onAdClose directly empties the container but reports nothing: the event list
        // ends with the second load.
        helper.onAdClose();
        idle();
        assertEquals(0, again.getChildCount());
        assertEquals(Arrays.asList("banner:onAdLoadSuccess", "banner:onAdClose", "banner:onAdLoadSuccess"), events);
    }

    @Test
    public void interstitialAndItsVideoShareOneRotationAndReloadOnClose() {
        startReady();
        helper.showInterstitialAd();
        idle();
        helper.showInterstitialVideo();
        helper.showInterstitialAd();
        idle();
        // Of these three calls, only the first interstitial reaches the SDK; the video and the
        // second interstitial add no events, as the shared isInterstitial rotation decides.
        assertEquals(Arrays.asList("Interstitial:onAdClose", "Interstitial:onAdLoadSuccess"), events);

        events.clear();
        helper.showInterstitialVideo();
        idle();
        // The next video call plays it: show, close, then a fresh load.
        assertEquals(Arrays.asList("InterstitialVideo:onAdShow", "InterstitialVideo:onAdClose",
                "InterstitialVideo:onAdLoadSuccess"), events);
    }

    @Test
    public void nativeAdIsCentredAndCloseRemovesIt() {
        startReady();
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        helper.showTemplateAd();
        idle();
        FrameLayout container = lastAddedContainer();
        // The native ad sits centred, a third of the screen wide and half of it high; a 480 by 800
        // screen gives 160 by 400.
        assertPlaced(container, screenWidth / 3, screenHeight / 2, Gravity.CENTER);
        assertEquals(Arrays.asList("native:onAdLoadSuccess", "native:onAdShow"), events);

        helper.closeNative();
        idle();
        assertEquals(0, container.getChildCount());

        helper.showTemplateAd();
        idle();
        FrameLayout again = lastAddedContainer();
        userCloses(again);
        assertEquals(0, again.getChildCount());
        assertEquals("native:onAdClose", events.get(events.size() - 1));
    }

    @Test
    public void onDestoryReleasesBannerInterstitialAndNative() {
        startReady();
        helper.showBanner(0, 0, 150);
        idle();
        View banner = lastAddedContainer().getChildAt(0);
        helper.showTemplateAd();
        idle();
        View nativeAd = lastAddedContainer().getChildAt(0);

        // onDestory acts synchronously: both views leave their parents without an idle. The
        // destroyed interstitial makes the next show report onAdLoadFail instead of a close.
        helper.onDestory();
        assertNull(banner.getParent());
        assertNull(nativeAd.getParent());
        events.clear();
        helper.showInterstitialAd();
        idle();
        assertEquals(Arrays.asList("Interstitial:onAdLoadFail"), events);
    }
}
