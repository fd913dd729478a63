/*
 * Runs one app-wide ad helper on top of the AdUnion SDK. initApp starts SDK init, and its listener
 * sets the static isSsjjInit flag, which the banner, interstitial, reward, full-screen video and
 * native paths check before they touch the SDK. init must run with the activity before any show
 * method, because ad objects, containers and screen sizes all come from it. The reward video,
 * full-screen video and interstitial are preloaded either by init or by the init listener,
 * whichever runs second. Banners and native template ads go into FrameLayouts laid over the
 * activity content on the UI thread, and every SDK callback is reported through UmengEvent as an
 * ad type plus an action name.
 */
package com.jj.ssjjSdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jj.mySdk.RewardAdCallback;
import com.jj.mySdk.UmengCallback;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;

import java.util.HashMap;
import java.util.Map;

public class SiSanJiuJiuAdHelper {
    private static final String TAG = "jill";
    private static SiSanJiuJiuAdHelper instance = null;
    private Context context;
    private Activity activity;


    /**
     * Builds the single instance under the class lock; getInstance checks for null first, so the
     * lock is taken only while no instance exists yet.
     */
    private static SiSanJiuJiuAdHelper create() {
        synchronized (SiSanJiuJiuAdHelper.class) {
            if (instance == null) {
                instance = new SiSanJiuJiuAdHelper();
            }
        }
        return instance;
    }

    //单例模式
    public static SiSanJiuJiuAdHelper getInstance() {
        if (instance == null) {
            return create();
        }
        return instance;
    }

    private FrameLayout adFrameLayout;
    private FrameLayout nativeFrameLayout;
    /**
     * Static, so its value does not depend on any one helper instance. The SDK init listener sets
     * it: it is false until onSucceed and goes back to false on onFailed.
     */
    protected static boolean isSsjjInit=false;//true加载

    /**
     * Filled once by init from the default display, in pixels, and used to size the banner and
     * native containers; a later rotation does not update them.
     */
    private int screenWidth;
    private int screenHeight;
    // 广告
    public void initApp(Application application) {
        // The outcome comes back through onAuInitListener, which sets isSsjjInit and may run the
        // preloads.
        AdUnionSDK.init(application, "4985", onAuInitListener);
    }//end initApp
    private UmengCallback umengCallback;
    /**
     * The reward video, interstitial video and interstitial are preloaded here if SDK init has
     * already succeeded, else by the init callback when it does. umengCallback is assigned only
     * here, and every UmengEvent call dereferences it.
     */
    public void init(Context context, Activity activity, UmengCallback umengCallback) {
        this.umengCallback=umengCallback;
        this.activity = activity;
        this.context = context;
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        if (isSsjjInit==true){
            loadVideo();
            loadInterstitialVideo();
            loadInterstitial();
        }

    }//end init

    /**
     * Holds the latest banner; showBanner replaces it, and bannerDismiss and onDestory destroy it.
     */
    AdUnionBanner adUnionBanner;
    /**
     * Works on the UI thread and only after SDK init has succeeded. The container is created once:
     * half the screen width, the given height in pixels, pinned top centre. For example, a screen
     * 1080 pixels wide with height 150 gives a 540 by 150 slot. It is reused until a close or
     * dismiss sets it to null.
     */
    public void showBanner(final int x, final int y , final int height) {
        if (isSsjjInit==true){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(adFrameLayout==null){
                        adFrameLayout = new FrameLayout(context);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth/2, height);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        activity.addContentView(adFrameLayout,layoutParams);
                    }
                    // Each call builds a new banner; the previous one is destroyed first, so
                    // onDestory and bannerDismiss only need to reach the latest one.
                    if (adUnionBanner != null) {
                        adUnionBanner.onDestroy();
                    }
                    adUnionBanner=new AdUnionBanner(activity,Contants.bannerId,new OnAuBannerAdListener() {
                        //成功通知，用户实现在成功通知中实现展示
                        @Override
                        public void onBannerLoaded(View view) {
                            Log.i(TAG,"banner load:"+view);
                            // A view still attached to another parent must be detached first,
                            // because addView throws if the child already has a parent.
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            adFrameLayout.addView(view);
                            UmengEvent("banner","onAdLoadSuccess");
                        }
                        @Override
                        public void onBannerFailed(String s) {
                            Log.i(TAG,"banner onFail:"+s);
                            UmengEvent("banner","onAdFail");
                        }
                        @Override
                        public void onBannerClicked() {
                            Log.i(TAG, "广告被点击");
                            UmengEvent("banner","onAdClicked");
                        }
                        @Override
                        public void onBannerClosed() {
                            Log.i("AD_DEMO", "广告被关闭");
                            // Nulling the container makes the next showBanner build and attach a
                            // new one.
                            if (adFrameLayout != null) {
                                adFrameLayout.removeAllViews();
                                adFrameLayout = null;
                            }
                            UmengEvent("banner","onAdClose");
                        }
                    });
                    // Nothing is shown until onBannerLoaded puts the banner view into the
                    // container.
                    adUnionBanner.loadAd();
                }
            });
        }else {
            Log.i(TAG,"4399 init sdk fail");
        }

    }//end showBanner

    /**
     * Created by loadInterstitial and replaced by a new one after each close.
     */
    private AdUnionInterstitial adUnionInterstitial;
    /**
     * adUnionInterstitial exists only after this runs. init() calls it when SDK init had already
     * succeeded, else the init callback does.
     */
    public  void loadInterstitial() {
        adUnionInterstitial=new AdUnionInterstitial(activity, Contants.interstitialId, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                Log.e(TAG, "Intertitial loaded and show");
                UmengEvent("Interstitial","onAdLoadSuccess");
            }

            @Override
            public void onInterstitialLoadFailed(String s) {
                Log.e(TAG, s);
                UmengEvent("Interstitial","onAdLoadFail");
            }

            @Override
            public void onInterstitialClicked() {
                Log.e(TAG, "Intertitial clicked");
                UmengEvent("Interstitial","onAdClicked");
            }

            @Override
            public void onInterstitialClosed() {
                Log.e(TAG, "Intertitial closed");
                UmengEvent("Interstitial","onAdClose");
                // A new interstitial is built after each close, so the next showInterstitialAd has
                // one to show.
                loadInterstitial();
            }
        });
    }



    /**
     * Call counter shared by showInterstitialAd and showInterstitialVideo. An ad is tried only
     * when it is 0, and it cycles 0, 1, 2, 0, so one call in three across both methods can show.
     */
    public static int isInterstitial;  //0出插屏广告,其他不出插屏广告
    /**
     * Example starting at 0: call one shows and moves the counter to 1, call two moves it to 2,
     * and call three moves it to 3, which wraps to 0, so call four shows again. The counter
     * advances even when the SDK is not initialised.
     */
    public void showInterstitialAd() {
        if (isInterstitial==0){
            if (isSsjjInit==true){
                adUnionInterstitial.show();
            }else {
                Log.i(TAG,"4399 init sdk fail");
            }
        }
        isInterstitial++;
        if (isInterstitial>2){
            isInterstitial=0;
        }

    }

    /**
     * The single reward video slot; loadVideo and loadReword each replace it with a new instance.
     */
    private AdUnionRewardVideo videoAd;
    /**
     * This loader and loadReword set adLoad from whether the SDK reports the loaded video as ready.
     */
    public void loadVideo() {
        videoAd=null;
        videoAd=new AdUnionRewardVideo(activity, Contants.videoId, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.e(TAG, "VideoAd loaded");
                // isReady is read through the field, so adLoad follows the reward video most
                // recently assigned.
                if (videoAd != null && videoAd.isReady()) {

                    adLoad = true;//加载成功显示，否则重新加载
                    UmengEvent("video","onAdLoadSuccess");
                } else {
                    adLoad =false;
                    UmengEvent("video","onAdLoadFail");
                }
            }

            @Override
            public void onVideoAdShow() {
                Log.e(TAG, "onVideoAdShow");
                UmengEvent("video","onAdShow");
            }

            @Override
            public void onVideoAdFailed(String s) {
                Log.e(TAG, "onVideoAdFailed:" + s);
                UmengEvent("video","onAdFail");
            }

            @Override
            public void onVideoAdClicked() {
                Log.e(TAG, "VideoAd clicked");
                UmengEvent("video","onAdClicked");
            }

            @Override
            public void onVideoAdClosed() {
                Log.e(TAG, "VideoAd closed");
                UmengEvent("video","onAdClose");
            }

            @Override
            public void onVideoAdComplete() {
                Log.e(TAG, "VideoAd complete");
                // rewardAdCallback is whatever showRewardAd last stored, since only showRewardAd
                // assigns it.
                rewardAdCallback.onRewarded();
                UmengEvent("video","onRewarded");
            }
        });
    }//end loadVideo
    private RewardAdCallback rewardAdCallback;
    /**
     * True only between a load whose video reported ready and the next show.
     */
    private boolean adLoad=false;
    /**
     * The callback is stored first, so a later completion, even of a video started by this call's
     * loadReword, rewards this caller.
     */
    public void showRewardAd(RewardAdCallback rewardAdCallback) {
        this.rewardAdCallback=rewardAdCallback;
        if (isSsjjInit==true){

            if (adLoad==true){
                videoAd.show();//播放视频
                adLoad=false;// a shown video is used up, so the next call loads a fresh one
            }else {
                // Not ready: this starts a fresh load instead of showing; once it is ready, the
                // next call plays it.
                loadReword();
            }
        }else {
            Log.i(TAG,"4399 init sdk fail");
        }

    }

    /**
     * Uses the same listener as loadVideo; showRewardAd calls it when no ready video is held.
     */
    private void loadReword( ) {
        videoAd=null;
        videoAd=new AdUnionRewardVideo(activity, Contants.videoId, new OnAuRewardVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.e(TAG, "VideoAd loaded");
                if (videoAd != null && videoAd.isReady()) {
                    adLoad = true;
                    UmengEvent("video","onAdLoadSuccess");
                } else {
                    adLoad =false;
                    UmengEvent("video","onAdLoadFail");
                }
            }

            @Override
            public void onVideoAdShow() {
                Log.e(TAG, "onVideoAdShow");
                UmengEvent("video","onAdShow");
            }

            @Override
            public void onVideoAdFailed(String s) {
                Log.e(TAG, "onVideoAdFailed:" + s);
                UmengEvent("video","onAdFail");
            }

            @Override
            public void onVideoAdClicked() {
                Log.e(TAG, "VideoAd clicked");
                UmengEvent("video","onAdClicked");
            }

            @Override
            public void onVideoAdClosed() {
                Log.e(TAG, "VideoAd closed");
                UmengEvent("video","onAdClose");
            }

            @Override
            public void onVideoAdComplete() {
                Log.e(TAG, "VideoAd complete");
                rewardAdCallback.onRewarded();
                UmengEvent("video","onRewarded");
            }
        });
    }



    // 插屏视频
    private AdUnionFullScreenVideo interstitialVideo;
    /**
     * Builds the full-screen video only after SDK init. The orientation passed is 2 when
     * Contants.isLandScape is 2 and 1 for any other value, so 0 or 3 both give 1.
     */
    public  void loadInterstitialVideo() {
        if (isSsjjInit==true){
            int isLandScape=1;
            if (Contants.isLandScape==2){
                isLandScape=2;
            }else {
                isLandScape=1;
            }
            interstitialVideo =new AdUnionFullScreenVideo(activity, Contants.interstitialVideoId, isLandScape, new OnAuFullScreenVideoAdListener() {
                @Override
                public void onVideoAdLoaded() {
                    Log.e(TAG, "VideoAd loaded");
                    if (interstitialVideo != null && interstitialVideo.isReady()) {
                        UmengEvent("InterstitialVideo","onAdLoadSuccess");
                    } else {
                        UmengEvent("InterstitialVideo","onAdLoadFail");
                    }
                }

                @Override
                public void onVideoAdShow() {
                    UmengEvent("InterstitialVideo","onAdShow");
                }

                @Override
                public void onVideoAdFailed(String s) {
                    Log.e(TAG, "onVideoAdFailed:" + s);
                    UmengEvent("InterstitialVideo","onAdFail");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.e(TAG, "VideoAd clicked");
                    UmengEvent("InterstitialVideo","onAdClicked");
                }

                @Override
                public void onVideoAdClosed() {
                    Log.e(TAG, "VideoAd closed");
                    UmengEvent("InterstitialVideo","onAdClose");
                    // Building a new full-screen video after each close keeps one on hand for the
                    // next showInterstitialVideo.
                    loadInterstitialVideo();
                }

                @Override
                public void onVideoAdComplete(boolean b) {
                    // The flag only picks which log line is written; no reward or state change
                    // follows from it.
                    if (b==true){
                        Log.e(TAG, "VideoAd complete not finish");
                    }else {
                        Log.e(TAG, "VideoAd complete  finish");
                    }
                    Log.e(TAG, "VideoAd complete");
                }
            });
        }else {
            Log.i(TAG,"4399 init sdk fail");
        }

    }
    /**
     * Shares the isInterstitial counter with showInterstitialAd, so calls to either method advance
     * the same three-step cycle. On the showing turn it needs a ready video; otherwise the turn is
     * used up with only a log line.
     */
    public void showInterstitialVideo() {
        if (isInterstitial==0){
            if (interstitialVideo!=null&&interstitialVideo.isReady()){
                interstitialVideo.show();
            }else {
                Log.i(TAG,"插屏视频广告加载失败，请稍后下载");
            }
        }
        isInterstitial++;
        if (isInterstitial>2){
            isInterstitial=0;
        }

    }

    public void loadNative() {
    }//end loadNateive

    /**
     * These three are rebuilt on every showTemplateAd; adUnionNative is destroyed before it is
     * replaced, and again in onDestory.
     */
    private NativeAdSize adSize;
    private AuNativeAdListener listener;
    private AdUnionNative adUnionNative;
    /**
     * On the UI thread, after SDK init, makes a centred container a third of the screen width and
     * half its height (1080 by 1920 gives 360 by 960). It then creates an AdUnionNative sized to
     * fill that container.
     */
    public void showTemplateAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if(isSsjjInit==true){

                  if (nativeFrameLayout == null) {
                      nativeFrameLayout = new FrameLayout(context);
                      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth / 3, screenHeight / 2);
                      layoutParams.gravity = Gravity.CENTER;
                      activity.addContentView(nativeFrameLayout, layoutParams);
                  }

                  adSize = new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);// 广告view的宽高
                  listener = new AuNativeAdListener() {
                      @Override
                      public void onNativeAdLoaded(View view) {
                          if (view != null) {
                              if (nativeFrameLayout != null) {
                                  // Clearing first keeps only the newest ad view in the container.
                                  nativeFrameLayout.removeAllViews();
                                  nativeFrameLayout.addView(view);
                              }
                              Log.i(TAG, "nativeFrameLayout=" + nativeFrameLayout);
                          }
                          Log.i(TAG, "native ad loaded");
                          UmengEvent("native","onAdLoadSuccess");
                      }

                      @Override
                      public void onNativeAdError(String error) {
                          Log.i(TAG, "native ad error," + error);
                          UmengEvent("native","onAdLoadFail");
                      }

                      @Override
                      public void onNativeAdExposure() {
                          Log.i(TAG, "native ad exposure");
                          UmengEvent("native","onAdShow");
                      }

                      @Override
                      public void onNativeAdClicked() {
                          Log.i(TAG, "native ad click");
                          UmengEvent("native","onAdClicked");
                      }

                      @Override
                      public void onNativeAdClosed() {
                          Log.i(TAG, "native ad closed");
                          // Nulling the reference makes the next showTemplateAd create and attach
                          // a new container.
                          if (nativeFrameLayout != null) {
                              nativeFrameLayout.removeAllViews();
                              nativeFrameLayout = null;
                          }
                          UmengEvent("native","onAdClose");
                      }
                  };


                  // The previous native ad is destroyed before the field moves to the new one, so
                  // it is not left without a reference while still live.
                  if (adUnionNative != null) {
                      adUnionNative.onAdDestroy();
                  }
                  adUnionNative = new AdUnionNative(activity,
                          Contants.native320_210, // 广告位ID
                          adSize,
                          listener);

              }else {
                  Log.i(TAG,"4399 init sdk fail");
              }

            }
        });
    }//end showTemplateAd

    /**
     * Looks up a resource by name in the activity's package; getIdentifier gives 0 when none
     * exists. Any exception, such as context not yet set by init, is printed and also gives 0. The
     * layout and id lookups below work the same way.
     */
    protected int getDrawableResId(String resName) {
        try {
            return context.getResources().getIdentifier(
                    resName,
                    "drawable", activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected int getLayoutResId(String resName) {
        try {
            return context.getResources().getIdentifier(
                    resName,
                    "layout", activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected int getIdResId(String resName) {
        try {
            return context.getResources().getIdentifier(
                    resName,
                    "id", activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Only clears and drops the container; the native ad object stays until the next
     * showTemplateAd or onDestory.
     */
    public void closeNative() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeFrameLayout != null) {
                    nativeFrameLayout.removeAllViews();
                    nativeFrameLayout = null;
                }

            }
        });

    }

    /**
     * Same effect as bannerDismiss.
     */
    public void onAdClose() {
        //广告关闭
        bannerDismiss();
    }

    /**
     * Releases the banner, interstitial and native objects that exist. It runs on the calling
     * thread, unlike bannerDismiss.
     */
    public void onDestory() {
        if (adUnionBanner != null) {
            adUnionBanner.onDestroy();
        }
        if (adUnionInterstitial != null) {
            adUnionInterstitial.onDestroy();
        }
        if (adUnionNative != null) {
            adUnionNative.onAdDestroy();
        }

    }

    /**
     * Destroys the banner and drops its container on the UI thread; the next showBanner builds
     * both again.
     */
    public void bannerDismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adUnionBanner != null) {
                    adUnionBanner.onDestroy();
                }
                if (adFrameLayout != null) {
                    adFrameLayout.removeAllViews();
                    adFrameLayout = null;
                }
            }
        });


    }
    /**
     * Sends one event per ad callback: the event id is the ad type, and the map holds the action
     * under key with value 1. For example, banner and onAdClose give event banner with key
     * onAdClose and value 1.
     */
    public void UmengEvent(String adType ,String action) {//onAdLoadSuccess onAdLoadFail onAdShow onAdFail onAdClicked onAdClose onRewarded
        Map<String, Object> params = new HashMap<>();
        params.put("key",action);
        params.put("value", 1);
        umengCallback.umengEvent(adType,params);
    }
    /**
     * Created together with the helper, so it already exists when initApp passes it to the SDK.
     */
    private OnAuInitListener onAuInitListener = new OnAuInitListener() {

        @Override

        public void onSucceed() {
            // If init() already ran before the SDK was ready, it skipped the preload, so it
            // happens here.
            boolean preloadSkipped = isSsjjInit==false && activity != null;
            // Set before the preloads, because loadInterstitialVideo checks it and would otherwise
            // only log.
            isSsjjInit=true;
            Log.i(TAG,"4399 init sdk success");
            if (preloadSkipped){
                loadVideo();
                loadInterstitialVideo();
                loadInterstitial();
            }
        }//end onSucceed
        @Override
        public void onFailed(String failReason) {
            Log.i(TAG,"4399 sdk init fail:"+failReason);
            // After this, every show path logs instead of calling the SDK.
            isSsjjInit=false;
        }
    };

}//end SiSanJiuJiuAdHelper
