/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): the splash ad loads at once. A fill
 * puts a plain placeholder in the container, shows it, ticks down and dismisses it; a null or empty
 * placement has no ad.
 */
package com.anythink.splashad.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static final int TICKS = 3;

    /**
     * requestInfo is ignored here, whereas the real SDK falls back to that source when its normal
     * splash request fails or times out.
     */
    public ATSplashAd(final Context context, final ViewGroup container, final String placementId,
                      ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
        Log.i("ATSplashAd", "load placementId = " + placementId);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNoAdError(new AdError("no fill for placement " + placementId));
                    return;
                }
                listener.onAdLoaded();
                TextView ad = new TextView(context);
                ad.setText("Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(106, 27, 154));
                container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final ATAdInfo info = new ATAdInfo(placementId, 0);
                listener.onAdShow(info);
                // The countdown is a fixed three seconds: onAdTick gets 3000, 2000 and 1000 at 0,
                // 1 and 2 seconds, then dismiss fires at 3 seconds.
                for (int i = 0; i < TICKS; i++) {
                    final long left = (TICKS - i) * 1000L;
                    main.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdTick(left);
                        }
                    }, i * 1000L);
                }
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismiss(info);
                    }
                }, TICKS * 1000L);
            }
        });
    }
}
