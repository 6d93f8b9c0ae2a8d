/*
 * Tests the game screen after a real hand-over. launch resets ToponNative's static flags and ad
 * fields, which would otherwise carry over between tests in the same JVM, then builds
 * SplashAdActivity and starts MyAppActivity from the Intent it produced. The tests send JSON
 * through SdkBridge as the script would. They judge the result by the views in the banner layout
 * and by ShadowLog entries under the ad and bridge tags. idle() must follow any message whose
 * effect is posted, because the stubs report loads and shows through the main looper and script
 * callbacks go through the GL thread.
 */
package org.cocos2dx.javascript.sdk.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.elsbsxsh.mtx.xx5.R;

import org.cocos2dx.javascript.MyAppActivity;
import org.cocos2dx.javascript.sdk.SdkBridge;
import org.cocos2dx.javascript.sdk.SdkInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The game screen as the app reaches it from SplashAdActivity, driven by the script's messages. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    MyAppActivity game;

    @Before
    public void launch() {
        ToponNative.topon_Interstitial_show = false;
        ToponNative.topon_FullScreen_show = false;
        ToponNative.topon_RewardVideoAd_show = false;
        ToponNative.topon_BannerView_show = false;
        ToponNative.topon_ATNative_show = false;
        ToponNative.topon_ATNative_load = false;
        ToponNative.nativeframeLayout = null;
        ToponNative.nativeAd = null;
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // MyAppActivity.onCreate reads SplashAdActivity.sdkData, so the splash is built first.
        game = Robolectric.buildActivity(MyAppActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
    }

    @Test
    public void gameScreenCreatesEveryAdKindWithTheChannelsIds() {
        // Each ad kind loads once at creation; the two ATInterstitial loads are the interstitial
        // and the full-screen ad, in the order they are initialised.
        assertEquals(List.of("load placementId = b5f86d104dc1e1"), logs("ATRewardVideoAd"));
        assertEquals(List.of("load placementId = b5f86d12190eba, localExtra = {}",
                "load placementId = b5f86d12bba1b1, localExtra = {}"), logs("ATInterstitial"));
        assertTrue(logs("ATNative").get(0).startsWith("makeAdRequest placementId = b5f86d0f9d00b8"));
        assertTrue(logs("topon_ATBannerView").contains("initBannerView 初始化横幅广告 strBanner b5f86d110cecae"));
        assertTrue(container(R.id.adview_container).getChildAt(0) instanceof ATBannerView);
        // The start picture stays until the script's initSDK removes it.
        assertTrue(startPictureShown());
    }

    @Test
    public void initSdkRemovesStartPictureOnlyForNumericSdkType() {
        // Malformed JSON, a missing sdkType and a non-numeric sdkType are each logged as received,
        // but they leave the start picture up.
        SdkBridge.initSDK("{sdkType");
        SdkBridge.initSDK("{}");
        SdkBridge.initSDK("{\"sdkType\":\"one\"}");
        idle();
        assertTrue(startPictureShown());
        assertEquals(3, logs("sdk_bridge").stream().filter(m -> m.startsWith("initSDK JSONObject")).count());

        // A numeric sdkType removes the picture; the removal is posted to the UI thread, hence
        // idle() before the check.
        SdkBridge.initSDK("{\"sdkType\":1}");
        idle();
        assertFalse(startPictureShown());
    }

    @Test
    public void msgSdkForwardsSdkType1AndDropsTheRest() {
        // Baseline of ad and callback log lines, so that later activity is measured as a
        // difference.
        int adCalls = adCalls();
        // None of these may reach an ad or the script: sdkType 2, a missing sdkType, malformed
        // JSON, sdkType 1 without msgType, unknown msgType 99, and unparsable input to
        // initToponSdk.
        SdkBridge.msgSdk("{\"sdkType\":2,\"msgType\":4}");
        SdkBridge.msgSdk("{\"msgType\":4}");
        SdkBridge.msgSdk("{sdkType");
        SdkBridge.msgSdk("{\"sdkType\":1}");
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":99}");
        ToponNative.initToponSdk("{msgType");
        idle();
        assertEquals(adCalls, adCalls());
        assertEquals(2, logs("sdk_bridge").stream().filter(m -> m.startsWith("msgSdk JSONObject")).count());
        assertEquals(1, logs("topon_bridge").stream().filter(m -> m.startsWith("msgToponSdk JSONObject")).count());
        assertEquals(1, logs("topon_bridge").stream().filter(m -> m.startsWith("initToponSdk JSONObject")).count());

        // msgType 4 is the banner show, which adds exactly one ATBannerView load line.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        idle();
        assertEquals(adCalls + 1, adCalls());
    }

    @Test
    public void rewardedVideoCloseCallsBackTheScriptOnTheGlThread() throws Exception {
        // The rewarded video cached at launch shows at once; each show ends in one script callback
        // through evalString on the GL thread that echoes sdkType, msgType and any id, written
        // with single quotes.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":2}");
        idle();
        // a fresh ad is not ready yet: it loads, and is shown when loaded
        ToponNative.initRewardVideoAd("b5f86d104dc1e1");
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":2,\"id\":\"b\"}");
        idle();
        assertEquals(List.of(
                "evalString on GLThread: window.bridge.onAndroidCallBack(\"{'sdkType':1,'msgType':2}\")",
                "evalString on GLThread: window.bridge.onAndroidCallBack(\"{'sdkType':1,'msgType':2,'id':'b'}\")"),
                logs("Cocos2dxJavascriptJavaBridge"));

        // the user closes the next video before onReward: no reward goes back
        ATAdInfo info = new ATAdInfo("b5f86d104dc1e1", 0);
        // The listener is read by reflection so the video callbacks can be fired by hand.
        Field listener = ATRewardVideoAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ATRewardVideoListener video = (ATRewardVideoListener) listener.get(ToponNative.mRewardVideoAd);
        video.onRewardedVideoAdPlayStart(info);
        // Closed with no onReward in between: the callback log stays at two entries, so a close
        // alone does not call the script.
        video.onRewardedVideoAdClosed(info);
        idle();
        assertEquals(2, logs("Cocos2dxJavascriptJavaBridge").size());
    }

    @Test
    public void interstitialAndFullScreenShowWhenReadyAndWhenAskedBefore() {
        // The second request of each kind arrives after the first has used up the ready ad. Both
        // still show, the second after the reload that follows the first close, and a further
        // reload leaves an ad ready at the end.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":3}");
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":3}");
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":5}");
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":5}");
        idle();
        for (String tag : new String[]{"topon_ATInterstitial", "topon_initFullScreen"}) {
            assertEquals(tag, 2, logs(tag).stream().filter(m -> m.startsWith("onInterstitialAdShow")).count());
        }
        // reloaded after close, for the next request
        assertTrue(ToponNative.mInterstitial.isAdReady());
        assertTrue(ToponNative.mFullScreen.isAdReady());
    }

    @Test
    public void bannerShowsInItsContainerAndCloseHidesIt() {
        FrameLayout banner = container(R.id.adview_container);
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ToponNative.mBannerView.getChildCount());

        // msgType 14 hides the container synchronously, so no idle() is needed before the check.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":14}");
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerLoadsOncePerShowAndAgainAfterCloseOrFailure() {
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        // A second show while the first load is pending does not load again: one load line.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        idle();
        assertEquals(1, logs("ATBannerView").size());
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":14}");
        // After a close (14), the next show loads again at once.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        assertEquals(2, logs("ATBannerView").size());

        // an unknown channel's banner: its load fails, and the next show loads again
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":14}");
        // A null ID makes the stub's posted load report onBannerFailed.
        ToponNative.initBannerView(null);
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        idle();
        assertTrue(logs("topon_ATBannerView").stream().anyMatch(m -> m.startsWith("onBannerFailed")));
        // After the failure a show loads once more: two earlier loads, the failed one and this one
        // make four.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        assertEquals(4, logs("ATBannerView").size());
    }

    @Test
    public void nativeAdShowsInItsContainerDislikeDetachesAndCloseDestroys() {
        FrameLayout container = container(R.id.nativeAd_container);
        // msgType 1 shows the native ad cached at launch; its title is the stub's "Ad " plus the
        // placement ID.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":1}");
        idle();
        ATNativeAdView adView = (ATNativeAdView) container.getChildAt(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Ad b5f86d0f9d00b8", ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(logs("topon_ATNative").stream().anyMatch(m -> m.startsWith("native ad onAdImpressed")));

        // The render's second child acts as the dislike control; clicking it detaches the ad view
        // from the container.
        adView.getChildAt(1).performClick();
        assertNull(adView.getParent());

        int requests = logs("ATNative").size();
        // msgType 11 hides the container, clears nativeAd and immediately requests the next ad,
        // which adds one ATNative line.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":11}");
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertNull(ToponNative.nativeAd);
        assertEquals(requests + 1, logs("ATNative").size());
    }

    @Test
    public void nativeCloseBeforeAnyShowAndShowWithoutCachedAd() {
        // A close before any show still requests a new ad: the launch request plus this one make
        // two.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":11}");
        idle();
        assertEquals(2, logs("ATNative").size());

        // the first show takes the cached ad, the second has none: it loads and shows when loaded
        FrameLayout container = container(R.id.nativeAd_container);
        // The first show takes the cached ad; the second finds none and starts a load. After
        // idle() the loaded ad replaces the view, the container still holds one child, and the
        // pending-show flag is cleared.
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":1}");
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":1}");
        assertEquals(1, container.getChildCount());
        idle();
        assertEquals(1, container.getChildCount());
        assertFalse(ToponNative.topon_ATNative_show);
    }

    @Test
    public void unknownChannelsNullIdsEndInLoggedLoadFailures() {
        // sdkData is replaced before a second game screen is built, so every init gets null IDs
        // and each stub reports a load failure under its tag.
        SplashAdActivity.sdkData = SdkInfo.getSdkInfo("unknown");
        Robolectric.buildActivity(MyAppActivity.class).setup();
        SdkBridge.msgSdk("{\"sdkType\":1,\"msgType\":4}");
        idle();
        assertTrue(logs("topon_ATRewardVideoAd").stream().anyMatch(m -> m.startsWith("onRewardedVideoAdFailed")));
        assertTrue(logs("topon_ATInterstitial").stream().anyMatch(m -> m.startsWith("onInterstitialAdLoadFail")));
        assertTrue(logs("topon_initFullScreen").stream().anyMatch(m -> m.startsWith("onInterstitialAdLoadFail")));
        assertTrue(logs("topon_ATBannerView").stream().anyMatch(m -> m.startsWith("onBannerFailed")));
        assertTrue(logs("topon_ATNative").stream().anyMatch(m -> m.startsWith("onNativeAdLoadFail")));
    }

    private FrameLayout container(int id) {
        return MyAppActivity.getLayoutBanner().findViewById(id);
    }

    private boolean startPictureShown() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The start picture was added last, so it is still up exactly while an ImageView is the
        // content's last child.
        return content.getChildAt(content.getChildCount() - 1) instanceof ImageView;
    }

    private static int adCalls() {
        // These five tags gain lines only when an ad loads or the script is called back, so their
        // sum measures ad activity.
        return logs("ATRewardVideoAd").size() + logs("ATInterstitial").size() + logs("ATBannerView").size()
                + logs("ATNative").size() + logs("Cocos2dxJavascriptJavaBridge").size();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Runs the main thread until nothing more is due, with the GL thread's work in between. */
    private static void idle() {
        // Three rounds, because work on one thread can post more work to the other: a main-thread
        // callback may queue a GL task that posts back again.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch gl = new CountDownLatch(1);
            MyAppActivity.getC2dActivity().runOnGLThread(gl::countDown);
            try {
                // Fails the test if the GL thread does not reach the marker within five seconds.
                assertTrue(gl.await(5, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
