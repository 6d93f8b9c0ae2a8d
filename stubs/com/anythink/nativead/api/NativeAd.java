/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): a filled native ad. The app's
 * renderer draws it into an ATNativeAdView, under a close button that calls the dislike listener;
 * prepare reports an impression; destory releases it.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {
    private final Context context;
    private final ATAdInfo info;
    private CustomNativeAd ad;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(Context context, CustomNativeAd ad, ATAdInfo info) {
        this.context = context;
        this.ad = ad;
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void renderAdView(final ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View adView = renderer.createView(context, info.getNetworkFirmId());
        renderer.renderAdView(adView, ad);
        view.removeAllViews();
        view.addView(adView);
        TextView close = new TextView(context);
        close.setText("X");
        close.setPadding(16, 8, 16, 8);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, info);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void prepare(final ATNativeAdView view) {
        // Reports an impression on the next main-thread turn, whatever the view's visibility, and
        // never a click, whereas the real SDK binds the view to track both.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onAdImpressed(view, info);
                }
            }
        });
    }

    public void destory() {
        ad = null;
        eventListener = null;
        dislikeListener = null;
    }
}
