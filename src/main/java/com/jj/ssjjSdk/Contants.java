/*
 * Compile-time settings shared by the SDK code: ad slot ids, app keys, the app name and the class
 * of the activity opened after the splash. LandSplashActivity reads splashId for its splash ad,
 * GuangAppid when it starts the ad SDK, and pkgName when it moves on.
 */
package com.jj.ssjjSdk;

public class Contants {
    /**
     * Unlike the final constants below, this can be changed by code in the same package or by
     * subclasses, and it starts at 0.
     */
    protected static int isLandScape = 0;

    public static final String videoId = "22359";//激励视频广告id
    public static final String interstitialVideoId = "22360";//插屏激励广告id
    public static final String interstitialId = "22357";//插屏广告id
    public static final String native320_210 = "22358";//信息流广告id
    public static final String splashId = "22356";//开屏广告id
    public static final String bannerId = "22355";//Banner位广告ID

    public static final String GAME_KEY = "YOUR_GAME_KEY"; //游戏key
    public static final String GuangAppid = "YOUR_GUANG_APP_ID"; //光族appid
    public static final String appName="火柴人格斗王者";
    /**
     * Despite its name, LandSplashActivity passes this to Intent.setClassName as the fully
     * qualified class name of the activity to start after the splash.
     */
    public static final String pkgName="com.test.UnityPlayerActivity";
    public static final String appid="YOUR_APP_ID"; //开发者appid
    public static final String native512_512= "9416fdea217b4dcca42c0d319b1e8c07"; //512 X 512

}
