/*
 * Stand-in for the Cocos2d-x engine's JS bridge: there is no script engine here, so the script that
 * the game would evaluate is logged with the thread that handed it in.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Returns nothing here, unlike the engine's native evalString, which returns an int.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString on " + Thread.currentThread().getName() + ": " + value);
    }
}
