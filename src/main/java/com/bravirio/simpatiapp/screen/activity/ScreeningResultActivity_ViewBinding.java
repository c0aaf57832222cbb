/*
 * Copies the result screen's five views from the inflated layout into the activity's fields and
 * clears them again on unbind. Each lookup fails if its id is missing or the view has another
 * type.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class ScreeningResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScreeningResultActivity target;

  public ScreeningResultActivity_ViewBinding(ScreeningResultActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.rTvResultLabel = Utils.findRequiredViewAsType(source, R.id.r_tv_result_label, "field 'rTvResultLabel'", TextView.class);
    target.rTvResult = Utils.findRequiredViewAsType(source, R.id.r_tv_result, "field 'rTvResult'", TextView.class);
    target.rTvDescLabel = Utils.findRequiredViewAsType(source, R.id.r_tv_desc_label, "field 'rTvDescLabel'", TextView.class);
    target.rTvDesc = Utils.findRequiredViewAsType(source, R.id.r_tv_desc, "field 'rTvDesc'", TextView.class);
    target.rVpPlayer = Utils.findRequiredViewAsType(source, R.id.r_vp_player, "field 'rVpPlayer'", VideoView.class);
  }

  @Override
  public void unbind() {
    ScreeningResultActivity target = this.target;
    // Because target is nulled below, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTvResultLabel = null;
    target.rTvResult = null;
    target.rTvDescLabel = null;
    target.rTvDesc = null;
    target.rVpPlayer = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
