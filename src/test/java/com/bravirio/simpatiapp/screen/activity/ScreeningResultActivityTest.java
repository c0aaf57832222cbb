/*
 * Tests the screening result screen. It shows the level and advice passed to start, hides the
 * advice and its label when the advice is empty, and plays the clinic video with playback
 * controls.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreeningResultActivityTest {

    /**
     * Builds the screen from the intent that start fires from MainActivity, so the extras are the
     * ones the app really sends.
     */
    private ScreeningResultActivity open(String level, String advice) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreeningResultActivity.start(main, level, advice);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ScreeningResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsLevelAndAdviceAndPlaysTheClinicVideo() {
        ScreeningResultActivity result = open("ABK Ekstrim", "Lebih Banyak Berfikir Positif");
        assertEquals("ABK Ekstrim", result.rTvResult.getText().toString());
        assertEquals("Lebih Banyak Berfikir Positif", result.rTvDesc.getText().toString());
        assertEquals(View.VISIBLE, result.rTvDescLabel.getVisibility());
        ShadowVideoView video = shadowOf(result.rVpPlayer);
        assertEquals("http://www.hospital.example/psikologi/video/1.mp4", video.getVideoURIString());
        // The video starts at once, without user input.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // A media controller must be attached; it is read from VideoView's private field.
        assertNotNull(ReflectionHelpers.getField(result.rVpPlayer, "mMediaController"));

        result = open("Tidak tergolong ABK", "");
        // INVISIBLE rather than GONE, so the empty advice still takes up its space in the layout.
        assertEquals(View.INVISIBLE, result.rTvDesc.getVisibility());
        assertEquals(View.INVISIBLE, result.rTvDescLabel.getVisibility());
    }
}
