/*
 * Robolectric check that launches the app's launcher activity and reports which activity it opens
 * next.
 */
package com.bravirio.simpatiapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start, as the README's start command runs it: Robolectric creates the
 * Application named in the manifest, this example starts the manifest's launcher activity, lets the
 * splash delay pass and prints which screen the app moved to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows whatever
        // activity is declared there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = null;
        // Polls every 50 ms for up to 5000 ms (100 rounds) and stops as soon as an activity has
        // been started.
        for (int waited = 0; next == null && waited < 5000; waited += 50) {
            Thread.sleep(50);
            // Running the main looper lets tasks posted by the splash, such as its delayed move,
            // execute.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The greedy regex drops everything up to the last dot, so .screen.activity.MainActivity
        // prints as MainActivity.
        System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName() + ", which moved on to "
                + (next == null ? "nothing" : next.getComponent().getShortClassName().replaceFirst(".*\\.", "")) + (splash.isFinishing() ? " and finished" : ""));
    }
}
