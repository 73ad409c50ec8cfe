/*
 * Checks the splash activity's timing by stepping Robolectric's main looper. The title text
 * changes by 900 ms, and the start menu opens about 2500 ms after launch while the splash
 * finishes. Pausing holds the countdown, so resuming waits only the time that was left. Both tests
 * measure with SystemClock.uptimeMillis, which idleFor advances. The measured times are therefore
 * exact apart from the 10 ms polling step.
 */
package com.lorlatra.photoblendeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.lorlatra.photoblendeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Runs every main-thread task due within the next millis of simulated time and moves the clock
     * forward by that much.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Steps the clock until the splash opens the start menu; returns the uptime it did. */
    private static long uptimeWhenMenuOpens(WelcomeActivity activity) {
        // Peeking leaves the intent in place for getNextStartedActivity below to take and check.
        // Because the clock moves in 10 ms steps, the returned uptime can be up to 10 ms after the
        // real start.
        while (shadowOf(activity).peekNextStartedActivity() == null) {
            idle(10);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlphaStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return SystemClock.uptimeMillis();
    }

    @Test
    public void splashOpensStartMenuAfterDelayAndCyclesTitles() {
        long start = SystemClock.uptimeMillis();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("Photo Blender", ((TextView) activity.findViewById(R.id.textview)).getText().toString());
        idle(900);
        assertEquals("Multiple Photo Blender", ((TextView) activity.findViewById(R.id.textview)).getText().toString());
        long opened = uptimeWhenMenuOpens(activity) - start;
        // start is taken before setup, so setup time counts too. The upper bound of 3100 leaves
        // room for the 10 ms polling step and some slack over the expected 2500.
        assertTrue("opened after " + opened, opened >= 2500 && opened < 3100);
    }

    @Test
    public void pauseKeepsTheRemainingDelay() {
        long start = SystemClock.uptimeMillis();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(1000);
        controller.pause();
        // This is the delay still owed at pause: for example 2500 - 1000 = 1500 ms, if setup took
        // no simulated time.
        long left = start + 2500 - SystemClock.uptimeMillis();
        idle(5000);
        // Five seconds is well past the original deadline, so the pause has to hold the timer and
        // not merely let it run.
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        controller.resume();
        long resumed = SystemClock.uptimeMillis();
        long opened = uptimeWhenMenuOpens(controller.get()) - resumed;
        // The 20 ms margin covers the polling step. The resumed wait must therefore match the
        // remaining delay rather than restart the full 2500 ms.
        assertTrue("opened " + opened + " after resuming, " + left + " expected", opened >= left && opened < left + 20);
    }
}
