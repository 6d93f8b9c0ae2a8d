/*
 * Wraps a payload in a call to window.bridge.onAndroidCallBack and passes it to SdkBridge, which
 * evaluates it on the GL thread.
 */
package org.cocos2dx.javascript.sdk.topon;

import android.util.Log;

import org.cocos2dx.javascript.sdk.SdkBridge;

public class ToponCallback {
    private static final String pathCls= "window.bridge.";
    private static final String fctReward= "onAndroidCallBack";
    public static void sendRewardCallback(String strCallBack){
        // Double quotes become single quotes so the payload cannot end the JavaScript string
        // early: {"a":1} is sent as {'a':1}.
        strCallBack = (pathCls + fctReward + "(\"" + strCallBack.replaceAll("\"","'") + "\")");
        Log.i("topon_Callback","sendRewardCallback: strCallBack = " + strCallBack);
        SdkBridge.sendJsCallback(strCallBack);
    }
}
