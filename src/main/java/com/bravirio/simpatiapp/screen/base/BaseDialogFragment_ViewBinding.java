/*
 * Fills and clears BaseDialogFragment's layoutDismiss field. The lookup is required, so it throws
 * when the layout has no R.id.layoutDismiss view. unbind nulls the field and throws if called
 * twice.
 */
package com.bravirio.simpatiapp.screen.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  private BaseDialogFragment target;

  public BaseDialogFragment_ViewBinding(BaseDialogFragment target, View source) {
    this.target = target;

    target.layoutDismiss = Utils.findRequiredView(source, R.id.layoutDismiss, "field 'layoutDismiss'");
  }

  @Override
  public void unbind() {
    BaseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDismiss = null;
  }
}
