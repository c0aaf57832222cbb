/*
 * Works out how many fixed-width columns a grid gets from the current screen width.
 */
package com.bravirio.simpatiapp.data;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private static final int COLUMN_WIDTH_DP = 160;

    /**
     * One grid column per 160 dp of the screen's width, at least one.
     */
    public static int getSpanCount(Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        // Example: 1080 px wide at density 3 is 360 dp, and 360 / 160 gives 2 columns; under 160
        // dp the division gives 0, which max raises to 1.
        return Math.max(1, widthDp / COLUMN_WIDTH_DP);
    }

}
