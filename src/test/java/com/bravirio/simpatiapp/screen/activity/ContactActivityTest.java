/*
 * Tests that ContactActivity's map shows the marker at the stored coordinates. It also checks that
 * touching the map stops the surrounding scroll view from intercepting touches. The flag is read
 * from ViewGroup's private mGroupFlags by reflection, because the disallow state has no public
 * getter.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravirio.simpatiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /** ViewGroup's flag for a child's requestDisallowInterceptTouchEvent(true). */
    private static final int FLAG_DISALLOW_INTERCEPT = 0x80000;

    /**
     * True once some child has called requestDisallowInterceptTouchEvent(true) on this scroll
     * view.
     */
    private static boolean interceptDisallowed(View scroll) {
        return ((int) ReflectionHelpers.getField(scroll, "mGroupFlags") & FLAG_DISALLOW_INTERCEPT) != 0;
    }

    @Test
    public void mapShowsTheHospitalMarkerAndTouchesKeepTheScrollViewOff() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // This is the view returned by the fragment's onCreateView.
        View map = contact.f_map.getView();
        // The map's text is reached by following child 0 down to the first TextView.
        String shown = findText(map);
        assertTrue(shown, shown.contains("marker Example Hospital at (-6.316214, 106.81138), info window shown"));
        assertTrue(shown, shown.contains("zoom 18.0"));
        // The map view's parent must be the container with id c_f_map.
        assertEquals(R.id.c_f_map, ((View) map.getParent()).getId());

        assertFalse(interceptDisallowed(contact.cScroll));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_MOVE at (10, 10) is enough; no ACTION_DOWN comes before it.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertTrue(interceptDisallowed(contact.cScroll));
    }

    /**
     * Follows only the first child at each level. Reaching a View that is neither a TextView nor a
     * ViewGroup throws ClassCastException, and an empty group gives a null child and a
     * NullPointerException.
     */
    private static String findText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        return findText(((ViewGroup) view).getChildAt(0));
    }
}
