/*
 * Item decoration that paints a divider between the visible rows of a RecyclerView, inset by the
 * list's horizontal padding.
 */
package com.bravirio.simpatiapp.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable below every item but the last, across the list's width.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // The bound counts attached child views, so no divider is painted after the last laid-out
        // view, whichever adapter item that is.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // No offsets are reserved here, so the line lands in whatever gap the margins leave; a
            // row ending at y=200 with a 4 px bottom margin and a 2 px drawable gets the line from
            // 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
