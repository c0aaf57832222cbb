/*
 * Binds MainActivity's menu list view and copies its string array, integer array and colour from
 * the resources of the source view's context. unbind clears only the list view, since the copied
 * values hold no view references, and a second unbind throws.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.m_rv_menu, "field 'mRvMenu'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    target.menu = res.getStringArray(R.array.main_menu);
    target.menu_bg = res.getIntArray(R.array.main_menu_bg);
    // ContextCompat.getColor resolves the colour across API levels, using the theme-aware lookup
    // where the platform offers it.
    target.spanColor = ContextCompat.getColor(context, R.color.text_span);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;

    super.unbind();
  }
}
