/*
 * Connects a QuestionHolder's number, text and radio-group fields to views in its item layout;
 * each lookup fails if the view is absent or of another type. unbind nulls those fields and clears
 * the target.
 */
package com.bravirio.simpatiapp.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;

public class QuestionAdapter$QuestionHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.QuestionHolder target;

  public QuestionAdapter$QuestionHolder_ViewBinding(QuestionAdapter.QuestionHolder target,
      View source) {
    this.target = target;

    target.qTvNo = Utils.findRequiredViewAsType(source, R.id.q_tv_no, "field 'qTvNo'", TextView.class);
    target.qTvQuestion = Utils.findRequiredViewAsType(source, R.id.q_tv_question, "field 'qTvQuestion'", TextView.class);
    target.qRgGroup = Utils.findRequiredViewAsType(source, R.id.q_rg_group, "field 'qRgGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    QuestionAdapter.QuestionHolder target = this.target;
    // A null target means the bindings were already released, so a repeated unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qTvNo = null;
    target.qTvQuestion = null;
    target.qRgGroup = null;
  }
}
