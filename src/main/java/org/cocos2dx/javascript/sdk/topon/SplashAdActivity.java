/*
 * Startup activity that initialises the ad SDK, requests a splash ad into a full-screen container
 * and then moves on to MyAppActivity. Every exit path goes through jumpToMainActivity: the startup
 * timer, a load failure, ad dismissal, the skip countdown and the skip button. Its hasHandleJump
 * flag lets only the first of these start the main activity and finish this one. Settings come
 * from SdkInfo for a fixed channel, and the instance is stored in a static field so the timer
 * callback can reach it.
 */
package org.cocos2dx.javascript.sdk.topon;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.elsbsxsh.mtx.xx5.R;

import org.cocos2dx.javascript.MyAppActivity;
import org.cocos2dx.javascript.sdk.SdkData;
import org.cocos2dx.javascript.sdk.SdkInfo;

public class SplashAdActivity extends Activity implements ATSplashAdListener {
    public ATSplashAd splashAd;
    /**
     * Set by jumpToMainActivity and never cleared, so any callback after the first jump does
     * nothing.
     */
    boolean hasHandleJump = false;
    public static SdkData sdkData;
    public static SplashAdActivity spActivity;
    public static int inintATSplashAdNum = 3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spActivity = this;
        // This must run before initATSplashAD, which reads appId, toponKey and the splash IDs from
        // sdkData.
        sdkData = SdkInfo.getSdkInfo("xx4");
        setContentView(R.layout.splash_ad_show);
        initATSplashAD();
        // Any tick of this 500 ms timer calls jumpToMainActivity; onFinish does nothing.
        CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                SplashAdActivity.spActivity.jumpToMainActivity();
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    public void initATSplashAD(){
        Log.i("topon_ATSplashAd", "onCreate 初始化开屏广告");
        ATSDK.integrationChecking(getApplicationContext());
        ATSDK.init(this, sdkData.appId, sdkData.toponKey);
        //创建开屏广告展示容器
        FrameLayout splashFrameLayout = findViewById(R.id.splash_ad_container);
        // The container's existing layout params object is resized in place to the screen's width
        // and height in pixels.
        ViewGroup.LayoutParams lp = splashFrameLayout.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = getResources().getDisplayMetrics().heightPixels;
        // The request info combines toponAppStartID and toponStartSplash, with toponAdvertStartID
        // set as its ad source ID, and is passed to ATSplashAd together with the toponSplash
        // placement.
        ATMediationRequestInfo requestInfo = new TTATRequestInfo(sdkData.toponAppStartID, sdkData.toponStartSplash, false);
        requestInfo.setAdSourceId(sdkData.toponAdvertStartID);
        // Because this activity is the listener, load, show, click, tick and dismiss events arrive
        // in the callbacks below.
        splashAd = new ATSplashAd(this,
                splashFrameLayout,
                sdkData.toponSplash, //联盟后台的广告位ID
                requestInfo,
                this);
        Log.i("topon_ATSplashAd", "toponSplash = " + sdkData.toponSplash);
    }
    //广告加载成功回调
    @Override
    public void onAdLoaded() {
        Log.i("topon_ATSplashAd", "onAdLoaded 广告加载成功回调");
    }
    public void jumpToMainActivity(){
        if (!hasHandleJump) {
            hasHandleJump = true;
            Intent intent = new Intent(this, MyAppActivity.class);
            // REORDER_TO_FRONT brings an existing MyAppActivity in the task forward instead of
            // stacking a new one, and finish then removes the splash from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }
    }
    //广告加载失败回调
    @Override
    public void onNoAdError(AdError adError) {
        Log.i("topon_ATSplashAd", "onNoAdError 广告加载失败回调 \n adError: " + adError.printStackTrace());
        // A failed load goes straight to the main activity.
        jumpToMainActivity();
    }
    private void skipViewSetting(){
        TextView skipView = findViewById(R.id.splash_ad_skip);
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 每隔countDownInterval毫秒会回调一次onTick()方法
                skipView.setText(millisUntilFinished / 1000 + " | 跳过");
            }

            @Override
            public void onFinish() {
                // 倒计时完成时被调用
                jumpToMainActivity();
            }
        };
        countDownTimer.start();
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToMainActivity();
            }
        });
    }
    //广告展示回调
    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.i("topon_ATSplashAd", "onAdShow 广告展示回调 \n adError: " + entity.toString());
        // Only ads with network firm ID 22 get this activity's own countdown and skip button.
        if(entity.getNetworkFirmId() == 22){
            skipViewSetting();
        }
    }
    //广告点击回调
    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.i("topon_ATSplashAd", "onAdClick 广告点击回调 \n adError: " + entity.toString());
    }
    //广告倒计时结束回调或者触发了点击跳过回调
    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Log.i("topon_ATSplashAd", "onAdDismiss 广告关闭回调 \n adError: " + entity.toString());
        jumpToMainActivity();
    }
    @Override
    public void onAdTick(long l) {
        Log.i("topon_ATSplashAd", "onAdTick 广告的倒计时回调，用于倒计时秒数的刷新 \n time: "+l);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("topon_ATSplashAd", "onDestroy 关闭Activity");
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent with REORDER_TO_FRONT reaches this activity on KITKAT or newer and the
        // activity is not the task root, its whole task is moved to the foreground.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!isTaskRoot()) {
                    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
                }
            }
        }
    }
}
