/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): a plain
 * coloured view stands for the game's GL view, and a HandlerThread stands for the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private static Handler glHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(16, 24, 48));
        setContentView(gameView);
    }

    /** Queues the task on the GL thread's stand-in; it runs later, not on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        // One static thread serves every activity instance, while the real GL thread belongs to
        // each activity's GL view.
        synchronized (Cocos2dxActivity.class) {
            if (glHandler == null) {
                HandlerThread glThread = new HandlerThread("GLThread");
                glThread.start();
                glHandler = new Handler(glThread.getLooper());
            }
        }
        glHandler.post(runnable);
    }
}
