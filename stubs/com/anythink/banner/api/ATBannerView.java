/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): loadAd puts a plain placeholder in
 * the view and reports it loaded and shown, or fails for a null or empty unit ID.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String unitId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("ATBannerView", "loadAd unitId = " + unitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    listener.onBannerFailed(new AdError("no fill for placement " + unitId));
                    return;
                }
                TextView ad = new TextView(getContext());
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setPadding(0, 24, 0, 24);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(230, 81, 0));
                removeAllViews();
                addView(ad, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listener.onBannerLoaded();
                // Here onBannerShow follows straight after loading, whether or not the view is on
                // screen; the real SDK reports a show when the banner is displayed.
                listener.onBannerShow(new ATAdInfo(unitId, 0));
            }
        });
    }
}
