/*
 * Tests the launcher screen on its own: a full setup with the looper advanced, direct calls of its
 * ad callbacks, the skip control, and new intents under a shadowed ActivityManager. Every way out
 * must start MyAppActivity exactly once with FLAG_ACTIVITY_REORDER_TO_FRONT and finish the splash.
 * assertHandedOverOnce checks this by taking the started Intent and then requiring no second one.
 */
package org.cocos2dx.javascript.sdk.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.elsbsxsh.mtx.xx5.R;

import org.cocos2dx.javascript.MyAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void launchInitsSdkAndSplashWithChannelXx4AndHandsOverOnce() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Ten simulated seconds let all of the splash's posted and delayed main-thread work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals("xx4", SplashAdActivity.sdkData.platform);
        // The second ATSDK line is init; the stub logs only init and integrationChecking, so the
        // other call comes first.
        assertEquals("init appId = YOUR_TOPON_APP_ID, appKey = YOUR_TOPON_APP_KEY", ShadowLog.getLogsForTag("ATSDK").get(1).msg);
        assertEquals("load placementId = b5f86d135e61f1", ShadowLog.getLogsForTag("ATSplashAd").get(0).msg);
        assertHandedOverOnce(splash);
    }

    @Test
    public void noAdOrDismissHandsOverOnce() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).create().get();
        // Only create() is run, and the callbacks are called directly.
        splash.onNoAdError(new AdError("no fill"));
        assertHandedOverOnce(splash);
        // After the hand-over, a dismiss and a direct jumpToMainActivity start nothing more: a
        // splash hands over at most once.
        splash.onAdDismiss(new ATAdInfo("p", 0));
        splash.jumpToMainActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A fresh splash, where dismiss is the first way out.
        splash = Robolectric.buildActivity(SplashAdActivity.class).create().get();
        splash.onAdDismiss(new ATAdInfo("p", 0));
        assertHandedOverOnce(splash);
    }

    @Test
    public void adFromNetwork22ShowsSkipCountdownWhoseClickHandsOver() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).create().get();
        TextView skip = splash.findViewById(R.id.splash_ad_skip);
        // Network firm 15 keeps the skip control hidden; firm 22 shows it.
        splash.onAdShow(new ATAdInfo("p", 15));
        assertEquals(View.GONE, skip.getVisibility());

        splash.onAdShow(new ATAdInfo("p", 22));
        assertEquals(View.VISIBLE, skip.getVisibility());
        // A click on skip hands over at once.
        skip.performClick();
        assertHandedOverOnce(splash);
        // After one more second the countdown reads 4, so it keeps updating after the hand-over.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("4 | 跳过", skip.getText().toString());
    }

    @Test
    @Config(shadows = RecordingActivityManager.class)
    public void newIntentToFrontMovesTaskOnlyWhenNotTaskRoot() {
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).setup();
        Intent toFront = new Intent().addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        RecordingActivityManager.movedTask = -1;
        // As task root, the splash does not move its task, even for a reorder-to-front intent.
        controller.newIntent(toFront);
        assertEquals(-1, RecordingActivityManager.movedTask);

        shadowOf(controller.get()).setIsTaskRoot(false);
        // When not task root, a plain intent still moves nothing; the reorder flag moves the
        // splash's own task to the front.
        controller.newIntent(new Intent());
        assertEquals(-1, RecordingActivityManager.movedTask);
        controller.newIntent(toFront);
        assertEquals(controller.get().getTaskId(), RecordingActivityManager.movedTask);
    }

    private static void assertHandedOverOnce(SplashAdActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyAppActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** Records the task that the activity asks to move to the front. */
    @Implements(ActivityManager.class)
    public static class RecordingActivityManager extends ShadowActivityManager {
        /**
         * Static so the test can read what the shadow recorded; reset to -1 before use because it
         * outlives each test.
         */
        static int movedTask = -1;

        @Implementation
        protected void moveTaskToFront(int taskId, int flags) {
            movedTask = taskId;
        }
    }
}
