/*
 * Splash screen that runs a fixed start-up chain before handing off to the activity named by
 * Contants.pkgName. It first shows the privacy dialog, and cancelling it closes the app without
 * going further. Confirming it requests runtime permissions on API 23 and above, or goes straight
 * to SDK init on older devices. A successful init records SiSanJiuJiuAdHelper.isSsjjInit and loads
 * the splash ad into the container. A failed init, denied required permissions, a failed ad load
 * or the ad being dismissed all end in next(), so the game still opens.
 */
package com.jj.ssjjSdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.jj.mySdk.util.PrivicyHelper;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;

import java.util.ArrayList;
import java.util.List;

public class LandSplashActivity extends Activity implements OnAuSplashAdListener {

    public static final String TAG = "mira";
    AdUnionSplash adUnionSplash;
    private ViewGroup container;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Filled by checkAndRequestPermissions with each permission that is not yet granted.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private static int REQ_PERMISSION_CODE = 1001;

    private final static String SPLASH_POS_ID = Contants.splashId;

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The splash ad is loaded only from onSucceed, because loading depends on the SDK having
     * finished initializing.
     */
    private OnAuInitListener onAuInitListener = new OnAuInitListener() {
        @Override
        public void onSucceed() {
            Log.i(TAG, "SDK initialize succeed");
            SiSanJiuJiuAdHelper.isSsjjInit = true;
            //初始化成功后加载开屏广告
            fetchAD();
        }

        @Override
        public void onFailed(String s) {
            Log.i(TAG, "SDK initialize onFailed,error msg = " + s);
            SiSanJiuJiuAdHelper.isSsjjInit = false;
            next();
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at runtime instead of through R constants; a
        // missing name gives 0.
        setContentView(getLayoutResId("ssjjsdk_activity_splash"));
        container = findViewById(getIdResId("layout_sisanjiujiu_splash_container"));

        PrivicyHelper privicyHelper = new PrivicyHelper(LandSplashActivity.this);
        privicyHelper.setCancelClickListener(new PrivicyHelper.OnSweetClickListener() {
                    @Override
                    public void onClick() {
                        // Cancelling finishes the activity without calling next(), so the game
                        // activity is never started.
                        Log.i(TAG, "取消");
                        finish();
                    }
                }).setConfirmClickListener(new PrivicyHelper.OnSweetClickListener() {
                    @Override
                    public void onClick() {
                        // API 23 (Marshmallow) introduced runtime permissions; on older versions
                        // they are granted at install time, so init starts directly.
                        if (Build.VERSION.SDK_INT > 22) {
                            checkAndRequestPermissions();
                        } else {
                            initSDK();
                        }
                    }
                }).check();

    }
    
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // If all three permissions are already granted, no dialog is shown and init starts at
        // once.
        if (mNeedRequestPMSList.size() == 0) {
            initSDK();
        } else {
            String[] reqPermissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(reqPermissions);
            ActivityCompat.requestPermissions(this, reqPermissions, REQUEST_PERMISSIONS_CODE);
        }

    }

    /**
     * 初始化 SDK
     **/
    private void initSDK() {
        AdUnionSDK.init(this, Contants.GuangAppid, onAuInitListener);
        
    }

    /**
     * Only phone state and storage are required here; location is requested but may be denied. For
     * example, granting both and denying location still leads to initSDK.
     */
    private boolean hasNecessaryPMSGranted() {
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                initSDK();
            } else {
                next();
            }
        }
    }



    private void fetchAD() {
        adUnionSplash = new AdUnionSplash();
        // 在container中加载开屏广告，本类接收广告状态回调
        adUnionSplash.loadSplashAd(this, container, SPLASH_POS_ID, this);
    }


    @Override
    public void onSplashExposure() {
        //开屏显示成功
        Log.i(TAG, "Splash ad loaded");
    }

    @Override
    public void onSplashDismissed() {
        //开屏消失
        Log.i(TAG, "Splash ad dismissed");

        // Reached when the ad closes after being shown or skipped, and it moves on to the game.
        next();
    }

    @Override
    public void onSplashLoadFailed(String s) {
        //开屏加载失败
        Log.i(TAG, "Splash ad load failed," + s);
        next();
    }

    @Override
    public void onSplashClicked() {
        //开屏点击
        Log.i(TAG, "Splash ad clicked");
    }

    /**
     * Finishing after startActivity removes the splash from the back stack, so Back does not
     * return to it.
     */
    private void next() {
        Intent intent = new Intent();
        intent.setClassName(this, Contants.pkgName);
        startActivity(intent);
        finish();
    }
    /**
     * getIdentifier returns 0 when no resource matches, and any exception is mapped to 0 as well.
     */
    protected int getLayoutResId(String name) {
        try {
            return getResources().getIdentifier(name, "layout", getPackageName());
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
    protected int getIdResId(String name) {
        try {
            return getResources().getIdentifier(name, "id", getPackageName());
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
}
