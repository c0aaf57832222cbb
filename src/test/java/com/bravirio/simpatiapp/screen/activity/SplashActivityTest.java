/*
 * Checks under Robolectric that the splash screen starts IntroActivity no sooner than a second
 * after the test began, and then finishes itself. Each polling round sleeps in real time, drains
 * the main looper and asks the shadow for the next started activity.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensIntroAfterAboutASecondAndFinishes() throws Exception {
        long started = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = null;
        // Polls every 50 ms for up to 5 s. If nothing has started by then, next stays null and
        // reading its component throws, so the test fails.
        while (next == null && System.currentTimeMillis() - started < 5000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }

        // The clock started before the activity was built, so setup time counts: an intent seen at
        // 1050 ms passes, and one seen at 600 ms fails.
        assertTrue(System.currentTimeMillis() - started >= 1000);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
