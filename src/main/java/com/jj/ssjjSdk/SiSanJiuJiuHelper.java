/*
 * Wraps the OperateCenter SDK in an app-wide singleton. init stores the context and activity,
 * builds a config with debug off, a fixed game key and the orientation from Contants.isLandScape,
 * and then initialises the SDK with the activity. exit asks the player to confirm on the main
 * thread before finishing the activity, and logout goes through login.
 */
package com.jj.ssjjSdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;

import java.util.HashMap;

public class SiSanJiuJiuHelper {
    private static SiSanJiuJiuHelper instance = null;
    /**
     * Builds the single instance under the class lock; getInstance checks for null first, so the
     * lock is taken only while no instance exists yet.
     */
    private static SiSanJiuJiuHelper create() {
        synchronized (SiSanJiuJiuHelper.class) {
            if (instance == null) {
                instance = new SiSanJiuJiuHelper();
            }
        }
        return instance;
    }
    //单例模式
    public static SiSanJiuJiuHelper getInstance() {
        if (instance == null) {
            return create();
        }
        return instance;
    }

    public Context context;
    public Activity activity;
    /**
     * Set by init; it stays null until init runs.
     */
    private OperateCenter mOpeCenter;

    //所需要的参数
    private String appkey = "";
    private String appSecret = "";
    private int isPush = 1;
    private String registerId = "";
    //end 所需要的参数

    public void pushResId() {

    }//end pushResId
    //初始化sdk
    public void init(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        //聚合SDK接入：基本配置及实例获得
       mOpeCenter = OperateCenter.getInstance();
       OperateCenterConfig config = new OperateCenterConfig.Builder(context)
               .setDebugEnabled(false) //设置是否为调试模式
               .setGameKey("133395") //设置游戏平台Key
               .setOrientation(Contants.isLandScape)//竖屏传1，横屏传2
               .build();
        //聚合SDK接入：初始化
        mOpeCenter.setConfig(config);
        mOpeCenter.init(activity);
    }//end init
    public void submitRoleData(HashMap<String, String> hashMap) {
    }//end submitRoleData


    public void pay(String order) {
    }//end pay

    //登录
    public void login() {

    }//end login
    /**
     * Logging out goes straight to login.
     */
    public void logout() {
       login();
    }//end logout

    public void realName() {

    }//end realName

    public void onResume(Activity activity) {

    }

    private void doGetToken() {

    }

    public void onDestroy() {
    }//end onDestroy


    public void exit(final Context context) {
        showExitDialog(context);
    }
    /**
     * Posted to the main looper so exit can be called from any thread. The dialog is not
     * cancelable, so the back key does not close it; only a button does.
     */
    private void showExitDialog(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setMessage("您确定退出游戏吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // context is cast to Activity here, so exit must be given
                                        // an activity context or this throws ClassCastException.
                                        Activity act = (Activity) context;
                                        act.finish();
                                    }
                                })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancelling only closes the dialog, and the game goes on.
                                dialog.cancel();
                            }
                        }).show();
            }
        });
    }
    public void initApp(Application application) {

    }//end initApp

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }//end onActivityResult


    public void jumpLeisureSubject() {
    }//end jumpLeisureSubject

    public void silentSignIn() {

    }//end silentSignIn
}//end SiSanJiuJiuHelper
