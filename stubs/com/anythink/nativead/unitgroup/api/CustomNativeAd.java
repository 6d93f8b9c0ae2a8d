/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): a self-rendered native ad whose
 * texts and image URIs are made from its placement ID; it has no icon or media view.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public class CustomNativeAd {
    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDescriptionText() {
        return "A stand-in native ad for placement " + placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "stand-in";
    }

    public String getIconImageUrl() {
        return "stand-in://" + placementId + "/icon.png";
    }

    public String getMainImageUrl() {
        return "stand-in://" + placementId + "/main.png";
    }

    public String getAdChoiceIconUrl() {
        return "stand-in://" + placementId + "/logo.png";
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(ViewGroup parent, int width) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }
}
