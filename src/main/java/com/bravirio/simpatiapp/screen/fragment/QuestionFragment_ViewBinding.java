/*
 * Binds q_rv_list to QuestionFragment.qRvList and fails if the layout lacks a RecyclerView with
 * that id; unbind nulls it and throws if called twice.
 */
package com.bravirio.simpatiapp.screen.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.qRvList = Utils.findRequiredViewAsType(source, R.id.q_rv_list, "field 'qRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // Target is cleared first, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qRvList = null;
  }
}
