/*
 * Connects a StaffHolder's photo, name and role fields to views in its item layout; each lookup
 * fails if the view is absent or of another type. unbind nulls those fields and clears the target.
 */
package com.bravirio.simpatiapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravirio.simpatiapp.R;

public class StaffAdapter$StaffHolder_ViewBinding implements Unbinder {
  private StaffAdapter.StaffHolder target;

  public StaffAdapter$StaffHolder_ViewBinding(StaffAdapter.StaffHolder target, View source) {
    this.target = target;

    target.sIvPhoto = Utils.findRequiredViewAsType(source, R.id.s_iv_photo, "field 'sIvPhoto'", RoundedImageView.class);
    target.sTvName = Utils.findRequiredViewAsType(source, R.id.s_tv_name, "field 'sTvName'", TextView.class);
    target.sTvRole = Utils.findRequiredViewAsType(source, R.id.s_tv_role, "field 'sTvRole'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffAdapter.StaffHolder target = this.target;
    // The target is null after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sIvPhoto = null;
    target.sTvName = null;
    target.sTvRole = null;
  }
}
