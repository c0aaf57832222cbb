/*
 * Binds the test screen's container and two buttons into the activity's fields and sends clicks on
 * both buttons to one onViewClicked handler, which tells them apart by view id. It keeps its own
 * references to the button views so unbind can detach their listeners after the activity's fields
 * are nulled. Each lookup fails with a message naming the field if the id is missing or the type
 * is wrong, and unbind may run only once.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class ScreeningTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScreeningTestActivity target;

  /**
   * These references outlive the activity fields cleared in unbind, and they are what the
   * listeners are removed from.
   */
  private View backButtonView;
  private View nextButtonView;

  public ScreeningTestActivity_ViewBinding(ScreeningTestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tFlQuestion = Utils.findRequiredViewAsType(source, R.id.t_fl_question, "field 'tFlQuestion'", FrameLayout.class);
    View backButton;
    // The description names both the field and the method, so an error for a missing view says
    // what depends on it.
    backButton = Utils.findRequiredView(source, R.id.t_btn_back, "field 'tBtnBack' and method 'onViewClicked'");
    target.tBtnBack = Utils.castView(backButton, R.id.t_btn_back, "field 'tBtnBack'", Button.class);
    backButtonView = backButton;
    // ButterKnife's debouncing listener drops a click that arrives right after another, which
    // lowers the chance of a double tap on Next running the handler twice.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View nextButton;
    nextButton = Utils.findRequiredView(source, R.id.t_btn_next, "field 'tBtnNext' and method 'onViewClicked'");
    target.tBtnNext = Utils.castView(nextButton, R.id.t_btn_next, "field 'tBtnNext'", Button.class);
    nextButtonView = nextButton;
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreeningTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tFlQuestion = null;
    target.tBtnBack = null;
    target.tBtnNext = null;

    // Detaching the listeners drops their references to the cleared target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
