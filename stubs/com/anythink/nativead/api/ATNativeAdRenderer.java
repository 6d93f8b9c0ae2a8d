/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): the app's renderer of a native ad.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
