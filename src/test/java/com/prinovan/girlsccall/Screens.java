package com.prinovan.girlsccall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** What the screens' tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    // Frames run only as a test moves the clock; else a running animation carries the clock on
    // as soon as a screen shows.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    // Moves the clock in frame-sized steps, so that animations run as they would.
    static void idle(long millis) {
        // The clock moves in 10 ms steps and rounds up, so idle(1005) runs 1010 ms.
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // Taps the view, then runs the steps that the screens post after the ad stand-in fails.
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(200);
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This is null when nothing was started. getNextStartedActivity also removes the intent,
        // so a second call sees the next one.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
