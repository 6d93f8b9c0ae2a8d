/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): called when the user closes a native
 * ad.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
