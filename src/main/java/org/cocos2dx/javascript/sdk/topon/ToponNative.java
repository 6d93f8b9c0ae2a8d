/*
 * Bridges JSON text messages to the AnyThink (TopOn) SDK's ad formats: a native ad, a rewarded
 * video, two interstitial placements (full screen and interstitial) and a banner. msgToponSdk
 * reads the numeric msgType and sends it to one show or close method. The matching init method
 * must have run first, because most show methods use their ad object without a null check. All
 * state lives in static fields. Each *_show flag records a show request that is waiting for a load
 * to finish. Each load callback checks its flag and shows the ad itself, so a request made before
 * the ad is ready is still served.
 */
package org.cocos2dx.javascript.sdk.topon;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.elsbsxsh.mtx.xx5.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.MyAppActivity;
import org.json.JSONException;
import org.json.JSONObject;


public class ToponNative {

    /**
     * Containers found in MyAppActivity's banner layout. Each is assigned only inside the init or
     * show method that first looks it up, and stays null until then.
     */
    static FrameLayout bannerframeLayout;
    static FrameLayout nativeframeLayout;
    static ATBannerView mBannerView ;

    static ATRewardVideoAd mRewardVideoAd;
    static ATInterstitial mFullScreen;
    static ATInterstitial mInterstitial;
    static String toponBanner;

    /**
     * Pending-show flags. One is set when a show is requested, read by the matching load callback,
     * and cleared once the ad is shown. topon_BannerView_show differs: it means a banner load has
     * been issued and not yet failed or been closed. topon_ATNative_load is true between a native
     * load succeeding and the next load failing.
     */
    static boolean topon_Interstitial_show;
    static boolean topon_FullScreen_show;
    static boolean topon_RewardVideoAd_show;
    static boolean topon_BannerView_show;
    static boolean topon_ATNative_show;
    static boolean topon_ATNative_load;

    /**
     * The full raw message of the most recent rewarded-video request. It is passed back unchanged
     * to ToponCallback.sendRewardCallback when a rewarded video closes.
     */
    static String topon_RewardVideoAd_type;
    // Set by onReward, read and cleared when the rewarded video closes.
    static boolean topon_RewardVideoAd_reward;

    /**
     * Values accepted in the msgType field. Each close code is its show code plus 10: native 1→11,
     * banner 4→14.
     */
    private static final int topon_msgType_RewardVideoAd = 2;
    private static final int topon_msgType_Interstitial = 3;
    private static final int topon_msgType_BannerView = 4;
    private static final int topon_msgType_FullScreen = 5;
    private static final int topon_msgType_ATNative = 1;
    private static final int topon_msgType_ATNative_close = 11;
    private static final int topon_msgType_BannerView_close = 14;

    public static void initToponSdk(String msgData) {
        Log.i("topon_bridge", "initToponSdk: msgData: " + msgData);
        try {
            JSONObject msgObj = new JSONObject(msgData);
        } catch (JSONException e) {
            Log.e("topon_bridge", "initToponSdk JSONObject: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Needs msgData to be a JSON object with an integer msgType. Bad JSON or a missing or
     * non-integer msgType throws JSONException, which is only logged, so the message is dropped.
     * An unknown type falls to default and does nothing. The flag is set before each show call so
     * that, if the ad is not ready and a load starts, the load callback finishes the show.
     */
    public static void msgToponSdk(String msgData){
        try {
            JSONObject msgObj = new JSONObject(msgData);
            int msgType = msgObj.getInt("msgType");
            Log.i("topon_bridge", "msgToponSdk: msgType: " + msgObj.getString("msgType"));
            switch (msgType){
                // Saves the whole message text, not just its type, so the reward callback can hand
                // the caller's own data back.
                case topon_msgType_RewardVideoAd:
                    topon_RewardVideoAd_show = true;
                    topon_RewardVideoAd_type = msgData;
                    showRewardVideoAd();
                    break;
                case topon_msgType_Interstitial:
                    topon_Interstitial_show = true;
                    showInterstitial();
                    break;
                case topon_msgType_BannerView:
                    showBannerView();
                    break;
                case topon_msgType_BannerView_close:
                    closeBannerView();
                    break;
                case topon_msgType_FullScreen:
                    topon_FullScreen_show = true;
                    showFullScreen();
                    break;
                // With an ad already loaded it is shown now. Otherwise a load starts, and the show
                // flag set just above makes onNativeAdLoaded show the ad when it arrives.
                case topon_msgType_ATNative:
                    topon_ATNative_show = true;
                    if (topon_ATNative_load){
                        showNativeAd();
                    } else {
                        loadNativeAd();
                        topon_ATNative_load = false;
                    }
                    break;
                case topon_msgType_ATNative_close:
                    removeNativeAd();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            Log.e("topon_bridge", "msgToponSdk JSONObject: " + e.toString());
            e.printStackTrace();
        }

    }

    /*
     *    原生广告部分---
     * */
    static ATNative atNatives;
    /**
     * nativeAd is the ad currently on screen, or null. anyThinkNativeAdView is the view it was
     * rendered into, and removeNativeAd later uses it to take that view out of the container.
     */
    static NativeAd nativeAd;
    static ATNativeAdView anyThinkNativeAdView;
    /**
     * Builds the single ATNative loader for the given placement id and starts the first load at
     * once. Calling it again replaces atNatives, so later loads use the new listener and
     * placement.
     */
    public static void initNativeAd(String nativeAd) {
        Log.i("topon_ATNative","initNativeAd 初始化 nativeAd: " + nativeAd);

        atNatives = new ATNative(MyAppActivity.getActivity(), nativeAd, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i("topon_ATNative", "onNativeAdLoaded 广告加载成功");
                // Set before the show check, so a load with no pending request still leaves the ad
                // ready for the next native message.
                topon_ATNative_load = true;
                if (topon_ATNative_show){
                    // showNativeAd is posted to the UI thread here, because the load callback may
                    // arrive on another thread.
                    MyAppActivity.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("js topon_ATNative", "onNativeAdLoaded 广告加载成功");
                            showNativeAd();
                        }
                    });
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Clearing this makes the next native message start a new load instead of trying
                // to show.
                topon_ATNative_load = false;
                Log.e("topon_ATNative", "onNativeAdLoadFail 广告加载失败 :" + adError.printStackTrace());
            }
        });

        loadNativeAd();
    }

    /**
     * Passes the wanted size to the SDK as local extras before each request. Width is screen width
     * minus a margin on each side. Height is 340 dp minus the same two margins. For example, if
     * dip2px(10) gives 30, dip2px(340) gives 1020 and the screen is 1080 px wide, the request asks
     * for 1020 × 960. Without init this only logs.
     */
    public static void loadNativeAd(){
        Log.i("topon_ATNative", "loadNativeAd 加载广告");
        if (atNatives != null){
            Log.i("topon_ATNative", "atNatives != null");
            int margin = MyAppActivity.dip2px(10);
            int width = MyAppActivity.getDisplayMetrics().widthPixels - 2 * margin;
            int height = MyAppActivity.dip2px(340) - 2 * margin ;
            Map<String, Object> local = new HashMap<String, Object>();
            local.put("key_width", width);
            local.put("key_height", height);
            atNatives.setLocalExtra(local);
            atNatives.makeAdRequest();
        }else {
            Log.i("topon_ATNative", "atNatives == null");
        }
    }

    /**
     * Takes the ad the loader has ready and renders it into a new ATNativeAdView in the
     * nativeAd_container. When nothing is ready, it starts a load and leaves topon_ATNative_show
     * unchanged, so a request made through msgToponSdk is shown by onNativeAdLoaded later.
     */
    public static void showNativeAd(){
        Log.i("topon_ATNative", "showNativeAd 显示广告");
        if (atNatives == null){return;}

        Log.i("topon_ATNative", "showNativeAd 显示广告 atNatives");
        // getNativeAd hands over the loaded ad. A null result means no load has finished.
        NativeAd newAd = atNatives.getNativeAd();
        if (newAd != null ) {
            // The ad shown before is destroyed here and its view removed below, so only the
            // newest ad stays on screen.
            if (nativeAd != null) { nativeAd.destory(); }
            nativeAd = newAd;
            // A new view is made for each ad, so removeNativeAd always removes the view of the
            // latest ad.
            anyThinkNativeAdView = new ATNativeAdView(MyAppActivity.getActivity());
            anyThinkNativeAdView.setLayoutParams(new FrameLayout.LayoutParams(
                    MyAppActivity.getActivity().getResources().getDisplayMetrics().widthPixels,
                    MyAppActivity.dip2px(240)));

            // These event callbacks only log. Impressions and clicks are not reported back through
            // ToponCallback.
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i("topon_ATNative", "native ad onAdImpressed 广告展示回调 :\n" + atAdInfo.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i("topon_ATNative", "native ad onAdClicked 广告点击回调 :\n" + atAdInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Log.i("topon_ATNative", "native ad onAdVideoStart 广告视频播放开始");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Log.i("topon_ATNative", "native ad onAdVideoEnd 广告视频播放结束");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    Log.i("topon_ATNative", "native ad onAdVideoProgress 广告视频播放进度 :" + i);
                }
            });

            // The close button only detaches the ad view. The ad is not destroyed and the
            // container stays visible until removeNativeAd runs.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    Log.i("topon_ATNative", "setDislikeCallbackListener 关闭广告");
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }
                }
            });

            // Rendering and view-tree changes are posted to the UI thread. This method itself may
            // run from the message bridge or an SDK callback.
            MyAppActivity.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // renderAdView fills the view using NativeRender, then prepare registers the
                    // view with the ad, so rendering has to come first.
                    NativeRender myNativeAdRender = new NativeRender(MyAppActivity.getActivity());
                    nativeAd.renderAdView(anyThinkNativeAdView, myNativeAdRender);
                    nativeAd.prepare(anyThinkNativeAdView);
                    Log.i("topon_ATNative", "showNativeAd 显示广告 atNatives3");

                    int width = MyAppActivity.getActivity().getResources().getDisplayMetrics().widthPixels;

                    // removeAllViews drops any earlier ad view, including one left after a
                    // dislike, before the new one is added across the full screen width.
                    nativeframeLayout = MyAppActivity.getLayoutBanner().findViewById(R.id.nativeAd_container);
                    nativeframeLayout.removeAllViews();
                    nativeframeLayout.addView(anyThinkNativeAdView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    nativeframeLayout.setVisibility(View.VISIBLE);
                }
            });
            // Cleared right after posting, not once the render has run. Any load finishing later
            // is stored but not shown without a new request.
            topon_ATNative_show = false;
        } else {
            loadNativeAd();
            Log.i("topon_ATNative", "showNativeAd 显示广告 nativeAd = null");
        }
    }

    /**
     * Clears the pending flag first, so a load still in progress cannot show an ad after it was
     * closed. On the UI thread it then destroys the current ad, starts a preload for the next
     * show, and hides the container. INVISIBLE keeps the container's layout space, unlike GONE.
     */
    public static void removeNativeAd(){
        topon_ATNative_show = false;
        MyAppActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 释放资源
                if (nativeAd != null) {
                    Log.i("topon_ATNative", "removeNativeAd 删除广告");
                    nativeAd.destory();
                    nativeAd = null;
                }

                // With topon_ATNative_show false, this load only sets topon_ATNative_load when it
                // completes. The next native message can then show at once.
                loadNativeAd();

                if (nativeframeLayout != null){
                    nativeframeLayout.setVisibility(View.INVISIBLE);
                    nativeframeLayout.removeView(anyThinkNativeAdView);
                }
            }
        });
    }

//////////////////////////// 激励视频广告 /////////////////

    public static void initRewardVideoAd(String entity ){
        // Creates the single rewarded-video object for this placement, attaches its listener and
        // starts the first load. showRewardVideoAd dereferences mRewardVideoAd, so this must run
        // first.
        Log.i("topon_ATRewardVideoAd","initRewardVideoAd 初始化激励视频");
        mRewardVideoAd = new ATRewardVideoAd(MyAppActivity.getActivity(), entity);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Ad Loaded（广告加载完成，可在该回调方法中展示广告）
                Log.i("topon_ATRewardVideoAd", "onRewardedVideoAdLoaded 广告加载成功回调");
                // Shows the video only when a request is pending. A load without a request, such
                // as a reload after playback, just waits in the SDK for the next request.
                if (topon_RewardVideoAd_show){
                    mRewardVideoAd.show(MyAppActivity.getActivity());
                    topon_RewardVideoAd_show = false;
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // (广告加载失败，通过AdError输出广告加载失败原因)
                Log.e("topon_ATRewardVideoAd", "onRewardedVideoAdFailed 广告加载失败 : \n adError: " + adError.printStackTrace());
            }

            // A native ad on screen is removed when a rewarded video starts. That also preloads
            // the next native ad.
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Called when the video starts playing.
                // (激励视频开始播放)
                removeNativeAd();
                Log.i("topon_ATRewardVideoAd", "onRewardedVideoAdPlayStart 广告开始播放回调 :\n atAdInfo: " + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                // Called when the video playback has completed.
                if (!mRewardVideoAd.isAdReady()){
                    // Starts the next load straight after playback, so a later request can usually
                    // show at once. Playback failure below does the same.
                    mRewardVideoAd.load();
                }
                Log.i("topon_ATRewardVideoAd", "onRewardedVideoAdPlayEnd 广告播放结束回调 :\n atAdInfo: " + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // Called when the video fails playing.
                // (激励视频广告播放失败的回调)
                if (!mRewardVideoAd.isAdReady()){
                    mRewardVideoAd.load();
                }
                Log.i("topon_ATRewardVideoAd", "onRewardedVideoAdPlayFailed 广告播放失败回调 :\n atAdInfo: " + atAdInfo.toString() + "\n adError: " + adError.printStackTrace());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Called when the video has been closed.
                Log.i("topon_ATRewardVideoAd", "onRewardedVideoAdClosed 广告关闭回调 :\n atAdInfo: " + atAdInfo.toString());

                // Echoes the message saved when the show request arrived, only if onReward was
                // called first: a video closed early earns nothing.
                if (topon_RewardVideoAd_reward){
                    ToponCallback.sendRewardCallback(topon_RewardVideoAd_type);
                }
                // Cleared on every close, rewarded or not, so each video starts with no reward
                // credited.
                topon_RewardVideoAd_reward = false;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                // 视频播放被点击
                Log.i("topon_ATRewardVideoAd", "onRewardedVideoAdPlayClicked 广告点击 :\n atAdInfo: " + atAdInfo.toString());
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // 下发激励的时候会回调该接口
                Log.i("topon_ATRewardVideoAd", "onReward 下发激励的时候会回调该接口 :\n atAdInfo: " + atAdInfo.toString());
                // Only sets the flag. The reward callback is sent from onRewardedVideoAdClosed,
                // after the player is dismissed.
                topon_RewardVideoAd_reward = true;
            }
        });
        mRewardVideoAd.load();
    }

    /**
     * Shows now if the SDK has a video ready. Otherwise it loads, and because
     * topon_RewardVideoAd_show stays true, onRewardedVideoAdLoaded shows the video when the load
     * finishes.
     */
    public static void showRewardVideoAd(){
        Log.i("topon_ATRewardVideoAd","showRewardVideoAd 显示激励视频");
        if ( mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(MyAppActivity.getActivity());
            topon_RewardVideoAd_show = false;
        } else {
            mRewardVideoAd.load();
        }
    }

//////////////////////////// 全屏广告广告 /////////////////

    public static void initFullScreen(String entity){
        // Full-screen placement: an ATInterstitial kept apart from mInterstitial with its own
        // pending flag, so the two placements load and show on their own.
        Log.i("topon_initFullScreen" , "initFullScreen 初始化全屏广告");

        mFullScreen = new ATInterstitial(MyAppActivity.getActivity(), entity);
        mFullScreen.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i("topon_initFullScreen", "onInterstitialAdLoaded 广告加载成功回调");
                // Serves a request made while the ad was not ready. Loads with no request just
                // keep the ad ready.
                if (topon_FullScreen_show){
                    mFullScreen.show(MyAppActivity.getActivity());
                    topon_FullScreen_show = false;
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e("topon_initFullScreen", "onInterstitialAdLoadFail 广告加载失败回调 : \n adError: " + adError.printStackTrace());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i("topon_initFullScreen", "onInterstitialAdClicked 广告点击 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i("topon_initFullScreen", "onInterstitialAdShow 广告展示回调 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i("topon_initFullScreen", "onInterstitialAdClose 广告关闭回调 :\n entity: " + entity.toString());
                // Reloads after each close or video error unless another ad is already ready, so
                // the placement stays filled.
                if (!mFullScreen.isAdReady()) {
                    mFullScreen.load();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i("topon_initFullScreen", "onInterstitialAdVideoStart 视频广告开始播放回调 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i("topon_initFullScreen", "onInterstitialAdVideoEnd 视频广告播放结束回调 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e("topon_initFullScreen", "onInterstitialAdVideoError Interstitial视频广告播放失败回调 :\n entity: " + adError.printStackTrace() );
                if (!mFullScreen.isAdReady()) {
                    mFullScreen.load();
                }
            }
        });

        // An empty local-extra map is set before the first load. No custom parameters are passed.
        HashMap<String, Object> info = new HashMap<>();
        mFullScreen.setLocalExtra(info);
        mFullScreen.load();
    }
    /**
     * Same ready-or-load pattern as showRewardVideoAd. topon_FullScreen_show, set by msgToponSdk,
     * stays true on the load path, so onInterstitialAdLoaded completes the show.
     */
    public static void showFullScreen(){
        if ( mFullScreen.isAdReady()){
            mFullScreen.show(MyAppActivity.getActivity());
            topon_FullScreen_show = false;
        } else {
            mFullScreen.load();
        }
    }

//////////////////////////////插屏广告代码///////////////////////

    public static void initInterstitial(String entity){
        // Second interstitial placement, wired the same way as the full-screen one but using
        // mInterstitial and topon_Interstitial_show.
        Log.i("topon_ATInterstitial","initInterstitial 初始化插屏广告");
        mInterstitial = new ATInterstitial(MyAppActivity.getActivity(), entity);
        mInterstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // (插屏广告加载完成)
                Log.i("topon_ATInterstitial", "onInterstitialAdLoaded 广告加载成功回调");

                // Shows and clears the flag only for a request still pending, so a reload after
                // close does not pop up an ad by itself.
                if (topon_Interstitial_show){
                    mInterstitial.show(MyAppActivity.getActivity());
                    topon_Interstitial_show = false;
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // (插屏广告加载失败，通过AdError输出广告加载失败原因)
                Log.e("topon_ATInterstitial", "onInterstitialAdLoadFail 广告加载失败回调 : \n adError: " + adError.printStackTrace());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // 插屏广告点击
                Log.i("topon_ATInterstitial", "onInterstitialAdClicked 广告点击 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                // 插屏广告展示
                Log.i("topon_ATInterstitial", "onInterstitialAdShow 广告展示回调 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // 插屏广告关闭
                Log.i("topon_ATInterstitial", "onInterstitialAdClose 广告关闭回调 :\n entity: " + entity.toString());
                // Keeps one ad preloaded after each close. The same check runs after a video
                // error.
                if (!mInterstitial.isAdReady()) {
                    mInterstitial.load();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                // Video begins playing. （插屏广告视频开始播放,只针对有视频素材的广告）
                Log.i("topon_ATInterstitial", "onInterstitialAdVideoStart 视频广告开始播放回调 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                // Video plays over.（插屏广告视频播放结束,只针对有视频素材的广告）
                Log.i("topon_ATInterstitial", "onInterstitialAdVideoEnd 视频广告播放结束回调 :\n entity: " + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Video playback fails.（插屏广告视频播放失败，只针对有视频素材的广告）
                Log.e("topon_ATInterstitial", "onInterstitialAdVideoError Interstitial视频广告播放失败回调 :\n entity: " + adError.printStackTrace() );

                if (!mInterstitial.isAdReady()) {
                    mInterstitial.load();
                }

            }
        });

        HashMap<String, Object> info = new HashMap<>();
        mInterstitial.setLocalExtra(info);
        mInterstitial.load();
    }
    /**
     * Shows now if ready. Otherwise the load callback shows it, because topon_Interstitial_show
     * was set by msgToponSdk.
     */
    public static void showInterstitial(){
        if ( mInterstitial.isAdReady()){
            mInterstitial.show(MyAppActivity.getActivity());
            topon_Interstitial_show = false;
        } else {
            mInterstitial.load();
        }
    }


////////////////////////////// 横幅广告代码 ///////////////////////

    public static void  initBannerView(String strBanner){
        // Creates the banner view, sets its placement id and adds it to adview_container across
        // the full screen width. No ad is requested here: loading waits for the first
        // showBannerView. Calling this twice would add a second banner view to the same container.
        Log.i("topon_ATBannerView","initBannerView 初始化横幅广告 strBanner " + strBanner);

        toponBanner = strBanner;

        mBannerView = new ATBannerView(MyAppActivity.getActivity());
        mBannerView.setUnitId(toponBanner);
        bannerframeLayout = MyAppActivity.getLayoutBanner().findViewById(R.id.adview_container);
        bannerframeLayout.setVisibility(View.VISIBLE);
        int width = MyAppActivity.getDisplayMetrics().widthPixels;
        bannerframeLayout.addView(mBannerView,new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 监听banner广告状态变化
        mBannerView.setBannerAdListener(new ATBannerListener() {

            @Override
            public void onBannerLoaded() {
                Log.i("topon_ATBannerView", "onBannerLoaded 广告加载成功回调");

            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Both failure callbacks clear the flag, so the next show message calls loadAd
                // again instead of returning early.
                topon_BannerView_show = false;
                // Called when fails to load BannerAd, adError contains the reason for load failer.
                Log.e("topon_ATBannerView", "onBannerFailed 广告加载失败回调 : \n adError: " + adError.printStackTrace());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // Called when BannerAd is clicked.
                Log.i("topon_ATBannerView", "onBannerClicked 广告点击 :\n atAdInfo: " + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // Called when a ad is shown.
                Log.i("topon_ATBannerView", "onBannerShow 广告展示回调 :\n atAdInfo: " + entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Called when you close AD.（部分广告平台有该回调）
                Log.i("topon_ATBannerView", "onBannerClose 广告关闭回调（部分广告平台有该回调） :\n atAdInfo: " + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                // Called when a ad is auto refreshed.
                Log.i("topon_ATBannerView", "onBannerAutoRefreshed 广告自动刷新回调 :\n atAdInfo: " + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                topon_BannerView_show = false;
                // Failed to refresh the ad.
                Log.e("topon_ATBannerView", "onBannerAutoRefreshFail 广告自动刷新失败回调 :\n entity: " + adError.printStackTrace());
            }
        });
    }

    /**
     * Issues one loadAd and shows the container. Repeated show messages return early while the
     * flag is set. The flag is cleared only by a load or refresh failure or by closeBannerView.
     */
    public static void showBannerView(){
        Log.i("topon_ATBannerView","showBannerView 显示横幅广告 toponBanner = " + toponBanner);

        if (topon_BannerView_show){ return;}

        mBannerView.loadAd();
        bannerframeLayout.setVisibility(View.VISIBLE);
        topon_BannerView_show = true;
    }
    /**
     * Only hides the container and clears the flag. The banner view stays attached, and the next
     * show reloads it.
     */
    public static void closeBannerView(){
        Log.i("topon_ATBannerView","showBannerView 隐藏横幅广告 toponBanner = " + toponBanner);
        topon_BannerView_show = false;
        bannerframeLayout.setVisibility(View.INVISIBLE);
    }
}
