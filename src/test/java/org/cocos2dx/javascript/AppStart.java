/*
 * Drives the whole app under Robolectric without assertions. The splash activity is set up and the
 * main looper advanced so it can hand over, and the Intent it started builds the game activity.
 * Each scripted bridge call is then invoked by reflection. After every step, run() lets posted
 * main-thread work and the GL thread catch up, so the logs streamed to standard output appear in
 * call order.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.javascript.sdk.SdkBridge;
import org.cocos2dx.javascript.sdk.topon.SplashAdActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would (README): the launcher SplashAdActivity, then the game screen it
 * hands over to; then plays the game's script calls given in -Djs='method json;method json'.
 * Not a test: the normal test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Five simulated seconds let the splash's posted work run; if it has not started the game
        // screen by then, getNextStartedActivity gives null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(splash).getNextStartedActivity();
        System.out.println("---- started " + main.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        Robolectric.buildActivity(MyAppActivity.class, main).setup();
        run();
        String js = System.getProperty("js", "");
        // For a call written as msgSdk {"sdkType":1}, the method is msgSdk and the argument is
        // everything after the first space; an empty property splits into one empty entry, which
        // is skipped.
        for (String call : js.split(";")) {
            call = call.trim();
            if (call.isEmpty()) {
                continue;
            }
            int space = call.indexOf(' ');
            String method = space < 0 ? call : call.substring(0, space);
            // A call with no space passes an empty string as its argument.
            String json = space < 0 ? "" : call.substring(space + 1).trim();
            System.out.println("---- js: SdkBridge." + method + "(" + json + ")");
            // Only public static SdkBridge methods taking one String can be named; any other name
            // throws NoSuchMethodException and ends the run.
            SdkBridge.class.getMethod(method, String.class).invoke(null, json);
            run();
        }
    }

    /** Lets the main thread run what is due within a few seconds, then waits for the GL thread. */
    private static void run() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        final CountDownLatch gl = new CountDownLatch(1);
        // The latch counts down when the GL thread reaches this task, so everything queued there
        // before it has run; await gives up after five seconds without failing.
        MyAppActivity.getC2dActivity().runOnGLThread(gl::countDown);
        gl.await(5, TimeUnit.SECONDS);
        // Idles again for main-thread work that the GL thread's tasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
