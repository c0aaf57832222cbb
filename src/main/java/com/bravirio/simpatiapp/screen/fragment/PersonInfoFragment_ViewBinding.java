/*
 * Wires PersonInfoFragment to its layout. The constructor finds each of the eight fields by id in
 * the source view and stores it on the fragment, and gives the four picker views click listeners
 * that call onViewClicked. unbind reverses this by nulling the fragment's fields and removing
 * those listeners, and it can run only once per binding.
 */
package com.bravirio.simpatiapp.screen.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravirio.simpatiapp.R;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View dateView;
  private View dateChildView;
  private View genderView;
  private View maritalView;

  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // the view has the wrong type.
    target.tEtName = Utils.findRequiredViewAsType(source, R.id.t_et_name, "field 'tEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.t_et_date, "field 'tEtDate' and method 'onViewClicked'");
    target.tEtDate = Utils.castView(view, R.id.t_et_date, "field 'tEtDate'", TextView.class);
    dateView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_et_date_child, "field 'tEtDateChild' and method 'onViewClicked'");
    target.tEtDateChild = Utils.castView(view, R.id.t_et_date_child, "field 'tEtDateChild'", TextView.class);
    dateChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tEtAge = Utils.findRequiredViewAsType(source, R.id.t_et_age, "field 'tEtAge'", EditText.class);
    target.tEtAddress = Utils.findRequiredViewAsType(source, R.id.t_et_address, "field 'tEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.t_sp_gender, "field 'tSpGender' and method 'onViewClicked'");
    target.tSpGender = Utils.castView(view, R.id.t_sp_gender, "field 'tSpGender'", TextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_sp_marital, "field 'tSpMarital' and method 'onViewClicked'");
    target.tSpMarital = Utils.castView(view, R.id.t_sp_marital, "field 'tSpMarital'", TextView.class);
    maritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tEtWork = Utils.findRequiredViewAsType(source, R.id.t_et_work, "field 'tEtWork'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonInfoFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tEtName = null;
    target.tEtDate = null;
    target.tEtDateChild = null;
    target.tEtAge = null;
    target.tEtAddress = null;
    target.tSpGender = null;
    target.tSpMarital = null;
    target.tEtWork = null;

    // Removing the listeners stops these views, which may outlive the binding, from calling back
    // into the fragment.
    dateView.setOnClickListener(null);
    dateView = null;
    dateChildView.setOnClickListener(null);
    dateChildView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    maritalView.setOnClickListener(null);
    maritalView = null;
  }
}
