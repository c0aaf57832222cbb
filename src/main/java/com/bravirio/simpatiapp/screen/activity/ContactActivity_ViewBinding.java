/*
 * Connects ContactActivity's cScroll field to the c_scroll view in the given source hierarchy and
 * clears it again on unbind, passing both steps on to the base binding.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class ContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactActivity target;

  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cScroll = Utils.findRequiredViewAsType(source, R.id.c_scroll, "field 'cScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cScroll = null;

    super.unbind();
  }
}
