/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): loaded on fill; show shows and
 * closes the ad and leaves it not ready.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        Log.i("ATInterstitial", "load placementId = " + placementId + ", localExtra = " + localExtra);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onInterstitialAdLoadFail(new AdError("no fill for placement " + placementId));
                } else {
                    ready = true;
                    listener.onInterstitialAdLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Here show fires show and close at once with no ad on screen; the real SDK opens a
     * full-screen ad that the user must close.
     */
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
