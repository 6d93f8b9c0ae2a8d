/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): a network's own request info.
 */
package com.anythink.core.api;

public class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
