/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): why a load failed.
 */
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    /** Returns the description; nothing is printed. */
    public String printStackTrace() {
        return "AdError: " + desc;
    }
}
