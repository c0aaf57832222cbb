/*
 * Checks under Robolectric that the staff screen lists four cards, each with the expected name,
 * role and a set photo, in a grid whose span count follows screen width. At 480dp wide it expects
 * 3 columns of 160dp. At 120dp, narrower than one column, it still expects 1.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravirio.simpatiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class StaffActivityTest {

    @Test
    public void showsTheFourPsychologistsInColumnsOf160dp() {
        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class).setup().get();
        String[][] expected = {
                {"Sari Contoh, S.Psi., M.Psi., Psikolog", "Psikolog"},
                {"Lina Contoh, S.Psi.", "Asisten Psikolog"},
                {"dr. Budi Contoh, Sp.KJ", "Psikiater"},
                {"Tari Contoh, Amd.Kep.", "Perawat Poli Psikiatri"},
        };
        assertEquals(3, ((GridLayoutManager) staff.sRvList.getLayoutManager()).getSpanCount());
        assertEquals(4, staff.sRvList.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View card = staff.sRvList.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i][0], ((TextView) card.findViewById(R.id.s_tv_name)).getText().toString());
            assertEquals(expected[i][1], ((TextView) card.findViewById(R.id.s_tv_role)).getText().toString());
            // This only checks that some drawable is set, not which image.
            assertNotNull(((ImageView) card.findViewById(R.id.s_iv_photo)).getDrawable());
        }

        // New qualifiers apply only to activities built afterwards, so a fresh StaffActivity is
        // built to read the narrow span count.
        RuntimeEnvironment.setQualifiers("w120dp");
        staff = Robolectric.buildActivity(StaffActivity.class).setup().get();
        assertEquals(1, ((GridLayoutManager) staff.sRvList.getLayoutManager()).getSpanCount());
    }
}
