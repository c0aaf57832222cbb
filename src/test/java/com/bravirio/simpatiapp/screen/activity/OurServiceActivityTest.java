/*
 * Tests that OurServiceActivity shows the HTML page bundled in the app's assets, not a page from
 * the site.
 */
package com.bravirio.simpatiapp.screen.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OurServiceActivityTest {

    @Test
    public void loadsTheBundledServicePage() throws Exception {
        OurServiceActivity services = Robolectric.buildActivity(OurServiceActivity.class).setup().get();
        assertEquals("file:///android_asset/html/our_service.html", shadowOf(services.sWvData).getLastLoadedUrl());
        try (InputStream page = services.getAssets().open("html/our_service.html")) {
            // The \A delimiter matches only the start of input, so next returns the whole file as
            // one token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("Layanan Kami"));
        }
    }
}
