/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): a request fills with a self-rendered
 * ad, handed out once by getNativeAd, or fails for a null or empty placement.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        // localExtra is only logged here, whereas the real SDK passes it on to the ad network's
        // request.
        Log.i("ATNative", "makeAdRequest placementId = " + placementId + ", localExtra = " + localExtra);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onNativeAdLoadFail(new AdError("no fill for placement " + placementId));
                } else {
                    loaded = new NativeAd(context, new CustomNativeAd(placementId), new ATAdInfo(placementId, 0));
                    listener.onNativeAdLoaded();
                }
            }
        });
    }

    /** Hands out the loaded ad once; null until the next fill. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
