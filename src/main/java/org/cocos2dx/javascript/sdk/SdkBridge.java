/*
 * Takes JSON strings from the JavaScript side and sends JavaScript expressions back into the
 * Cocos2d-x engine. initSDK checks that the message has an integer sdkType and then removes the
 * game start view. msgSdk passes the raw message to ToponNative based on sdkType, and
 * sendJsCallback queues a script string for evaluation.
 */
package org.cocos2dx.javascript.sdk;

import android.util.Log;

import org.cocos2dx.javascript.MyAppActivity;
import org.cocos2dx.javascript.sdk.topon.ToponNative;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkBridge {
    public static final int sdk_type_topon = 1;
    static String js_Bridge_topon_path;
    /**
     * JS 调用android initSDK
     * */
    public static void initSDK(String sdkData) {
        Log.i("sdk_bridge", "initSDK: sdkData: " + sdkData);
        try {
            JSONObject obj = new JSONObject(sdkData);//转换为JSONObject
            // getInt throws JSONException when sdkType is missing or not numeric, so
            // removeGameStarView is skipped and the error is only logged.
            obj.getInt("sdkType");//校验sdkType
            MyAppActivity.removeGameStarView();
        } catch (JSONException e) {
            Log.e("sdk_bridge", "initSDK JSONObject: " + e.toString());
            e.printStackTrace();
        }
    }
    public static void msgSdk(String msgData) {
        Log.i("sdk_bridge", "msgSdk: msgData: " + msgData);
        try {
            JSONObject obj = new JSONObject(msgData);
            int sdkType = obj.getInt("sdkType");
            Log.i("sdk_bridge", "msgSdk: sdkType: " + obj.getString("sdkType"));

            // Only type 1 is forwarded, and it is forwarded as the unparsed msgData string; any
            // other type is dropped without a log.
            switch (sdkType) {
                case sdk_type_topon:
                    ToponNative.msgToponSdk(msgData);
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            Log.e("sdk_bridge", "msgSdk JSONObject: " + e.toString());
            e.printStackTrace();
        }
    }

    public static void sendJsCallback(final String strCallback){
        // Wrapping evalString in runOnGLThread lets callers on any thread queue the script for the
        // engine's GL thread instead of running it where they are.
        MyAppActivity.getC2dActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i("sdk_bridge", "sendJsCallback: strCallback = " + strCallback);
                Cocos2dxJavascriptJavaBridge.evalString(strCallback);
            }
        });
    }
}
