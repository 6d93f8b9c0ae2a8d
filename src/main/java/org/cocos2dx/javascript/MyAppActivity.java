/*
 * Hosts the game: the engine activity is created first, then a layout holding the ad containers,
 * then a full-screen start picture added last so it covers everything. Once the views exist, it
 * starts every ad kind with the IDs that SplashAdActivity stored in its static sdkData, so that
 * field must be set before this activity is created. The instance and the two views are kept in
 * static fields so the ad code and the script bridge can reach them without a reference. All of
 * them are null until onCreate has run.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsbsxsh.mtx.xx5.R;

import org.cocos2dx.javascript.sdk.SdkData;
import org.cocos2dx.javascript.sdk.topon.SplashAdActivity;
import org.cocos2dx.javascript.sdk.topon.ToponNative;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen: the engine's view, the ad containers over it and the start picture on top until
 * the script reports that the game has started. Creates every ad kind with the channel's IDs.
 */
public class MyAppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; getDisplayMetrics, dip2px and removeGameStarView dereference it, so they
     * fail if called before the activity exists.
     */
    private static MyAppActivity app;
    private static View layoutBanner;
    private static ImageView gameStarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //广告容器：横幅和原生广告
        layoutBanner = getLayoutInflater().inflate(R.layout.layout_banner, null);
        addContentView(layoutBanner, fill);
        //启动图，游戏开始后由脚本移除
        gameStarView = new ImageView(this);
        gameStarView.setImageResource(R.drawable.game_start);
        gameStarView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added after the ad layout so it is the content view's last child and draws over it;
        // GameTest's startPictureShown relies on that position.
        addContentView(gameStarView, fill);

        // The channel was chosen by SplashAdActivity before it handed over.
        SdkData sdkData = SplashAdActivity.sdkData;
        ToponNative.initRewardVideoAd(sdkData.toponRewardVideo);
        ToponNative.initInterstitial(sdkData.toponInterstitial);
        ToponNative.initFullScreen(sdkData.toponFullScreen);
        ToponNative.initBannerView(sdkData.toponBannerView);
        ToponNative.initNativeAd(sdkData.toponNative);
    }

    public static Activity getActivity() {
        return app;
    }

    public static Cocos2dxActivity getC2dActivity() {
        return app;
    }

    public static View getLayoutBanner() {
        return layoutBanner;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return app.getResources().getDisplayMetrics();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 50 dp gives 137.5, which rounds to 138.
     */
    public static int dip2px(int dp) {
        return Math.round(dp * getDisplayMetrics().density);
    }

    /**
     * Called by the script from the GL thread, so the view is removed on the UI thread.
     */
    public static void removeGameStarView() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("MyAppActivity", "removeGameStarView 移除启动图");
                // The parent check makes a repeated call harmless: once the view is removed,
                // getParent is null and nothing happens.
                if (gameStarView.getParent() != null) {
                    ((ViewGroup) gameStarView.getParent()).removeView(gameStarView);
                }
            }
        });
    }
}
