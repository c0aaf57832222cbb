/*
 * Binds GenericPageActivity's WebView, swipe layout and menu array from the source view and its
 * resources. On unbind, it nulls the two views before the base binding unbinds.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity_ViewBinding;

public class GenericPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GenericPageActivity target;

  public GenericPageActivity_ViewBinding(GenericPageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the view or it has another type, naming the field in the message.
    target.wvEarly = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wvEarly'", WebView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    target.menu = context.getResources().getStringArray(R.array.main_menu);
  }

  @Override
  public void unbind() {
    GenericPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvEarly = null;
    // The menu array is left in place since it holds no view references.
    target.sw = null;

    super.unbind();
  }
}
