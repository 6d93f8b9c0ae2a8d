/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): the Pangle adapter's request info.
 */
package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

public class TTATRequestInfo extends ATMediationRequestInfo {
    final String appId;
    final String slotId;

    /**
     * personalTemplate is ignored here, whereas the real adapter keeps it with the app and slot
     * IDs for its request.
     */
    public TTATRequestInfo(String appId, String slotId, boolean personalTemplate) {
        this.appId = appId;
        this.slotId = slotId;
    }
}
