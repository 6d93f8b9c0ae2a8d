/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): what an ad that was filled or shown
 * reports. The stand-in's own ads come from network firm 0.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final int networkFirmId;

    public ATAdInfo(String placementId, int networkFirmId) {
        this.placementId = placementId;
        this.networkFirmId = networkFirmId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", networkFirmId=" + networkFirmId + "}";
    }
}
