/*
 * Binds IntroActivity's pager and its back and next buttons from the source view, and routes
 * clicks on both buttons to onViewClicked. The button views are also kept in fields here so that
 * unbind can detach their click listeners. unbind then nulls the activity's fields and hands off
 * to the base binding, and a second unbind throws.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class IntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroActivity target;

  private View viewBtnBack;

  private View viewBtnNext;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vpIntro = Utils.findRequiredViewAsType(source, R.id.vp_intro, "field 'vpIntro'", ViewPager.class);
    // The lookup text names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatButton.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap on Next does not skip past a page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpIntro = null;
    target.btnBack = null;
    target.btnNext = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    super.unbind();
  }
}
