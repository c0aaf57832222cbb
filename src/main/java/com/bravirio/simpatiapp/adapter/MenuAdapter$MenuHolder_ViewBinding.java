/*
 * Connects a MenuHolder's text, card, icon and background fields to views in its item layout, and
 * sends card clicks to onMenuClicked. Each lookup fails at once if the view is missing or of the
 * wrong type. unbind reverses all of this: it nulls the fields, detaches the click listener and
 * clears the target, so it can run only once.
 */
package com.bravirio.simpatiapp.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;

public class MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MenuHolder target;

  /**
   * Kept so unbind can take the click listener off the same view it was set on.
   */
  private View viewWrapCard;

  public MenuAdapter$MenuHolder_ViewBinding(final MenuAdapter.MenuHolder target, View source) {
    this.target = target;

    View view;
    target.mTvMenu = Utils.findRequiredViewAsType(source, R.id.m_tv_menu, "field 'mTvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wrap_card, "field 'wrapCard' and method 'onMenuClicked'");
    target.wrapCard = Utils.castView(view, R.id.wrap_card, "field 'wrapCard'", CardView.class);
    viewWrapCard = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession into a single
    // doClick, so a double tap selects the menu entry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.m_iv_icon, "field 'mIvIcon'", AppCompatImageView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
  }

  @Override
  public void unbind() {
    MenuAdapter.MenuHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMenu = null;
    target.wrapCard = null;
    target.mIvIcon = null;
    target.vBg = null;

    viewWrapCard.setOnClickListener(null);
    viewWrapCard = null;
  }
}
