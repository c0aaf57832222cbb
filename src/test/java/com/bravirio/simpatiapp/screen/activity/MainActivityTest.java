/*
 * Tests the main menu grid. There is one card for each entry of main_menu, with its icon and its
 * main_menu_bg colour, and each card opens its own screen.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravirio.simpatiapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000 dp screen height lets all ten cards be laid out, so every position has a view holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the card at the position, runs the work the click posted and returns the activity it
     * started, or null if none.
     */
    private Intent tap(int position) {
        RecyclerView.ViewHolder holder = main.mRvMenu.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsOneCardPerTitleWithItsIconAndColourAndATapOpensItsPage() {
        String[] titles = main.getResources().getStringArray(R.array.main_menu);
        int[] colours = main.getResources().getIntArray(R.array.main_menu_bg);
        // Ten cards are expected, and the loop below checks as many positions as main_menu has
        // titles.
        assertEquals(10, main.mRvMenu.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            RecyclerView.ViewHolder holder = main.mRvMenu.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) holder.itemView.findViewById(R.id.m_tv_menu)).getText().toString());
            assertNotNull(((ImageView) holder.itemView.findViewById(R.id.m_iv_icon)).getDrawable());
            // The card's background view must hold a plain ColorDrawable, or the cast fails.
            assertEquals(colours[i], ((ColorDrawable) holder.itemView.findViewById(R.id.v_bg).getBackground()).getColor());
        }

        Intent page = tap(0);
        assertEquals(GenericPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getString(R.string.menu_early_abk), page.getStringExtra("title"));
        assertEquals("deteksidini", page.getStringExtra("url"));
    }

    @Test
    public void eachTitleRoutesToItsPageTheBrowserOrTheDialer() {
        // Positions 0 to 7 each open a page screen with the card's title and this relative url.
        String[] urls = {"deteksidini", "screnningdepresi", "kie", "consultation", "registrasi", "ourservice", "contact", "games"};
        for (int i = 0; i < urls.length; i++) {
            Intent page = tap(i);
            assertEquals(GenericPageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(main.getResources().getStringArray(R.array.main_menu)[i], page.getStringExtra("title"));
            assertEquals(urls[i], page.getStringExtra("url"));
        }

        // Position 8 opens the dialer with the number filled in, without placing the call.
        Intent dial = tap(8);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getData().toString());

        // Position 9 opens the privacy policy in the browser.
        Intent browser = tap(9);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://privacy.example/privacy.html", browser.getData().toString());
    }
}
