/*
 * Stand-in for the ad SDK (an ad service is not rebuilt here): it logs what it is given.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init appId = " + appId + ", appKey = " + appKey);
    }

    /**
     * Only logs the package name here; the real SDK's integrationChecking checks the app's SDK
     * integration and reports the result in the log.
     */
    public static void integrationChecking(Context context) {
        Log.i("ATSDK", "integrationChecking " + context.getPackageName());
    }
}
