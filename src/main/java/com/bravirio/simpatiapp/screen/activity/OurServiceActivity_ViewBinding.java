/*
 * Connects OurServiceActivity's WebView field to the s_wv_data view and clears it on unbind. The
 * constructor throws if the layout has no view of that id and type, and a second unbind throws as
 * well.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class OurServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OurServiceActivity target;

  public OurServiceActivity_ViewBinding(OurServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sWvData = Utils.findRequiredViewAsType(source, R.id.s_wv_data, "field 'sWvData'", WebView.class);
  }

  @Override
  public void unbind() {
    OurServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sWvData = null;

    super.unbind();
  }
}
