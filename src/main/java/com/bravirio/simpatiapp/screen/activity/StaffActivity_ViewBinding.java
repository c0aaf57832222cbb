/*
 * Binds the staff screen's RecyclerView into the activity's field and clears it on unbind. The
 * lookup fails if the id is missing or the view has another type, and a second unbind throws.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class StaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StaffActivity target;

  public StaffActivity_ViewBinding(StaffActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sRvList = Utils.findRequiredViewAsType(source, R.id.s_rv_list, "field 'sRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the list view before the base bindings
    // are released.
    target.sRvList = null;

    super.unbind();
  }
}
