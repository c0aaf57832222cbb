/*
 * Base for fragments. onCreateView creates an API client, inflates and binds the subclass layout,
 * runs setupViews and only then builds a validator. setFormSubmitListener stores a callback and
 * starts validation straight away. Passing rules run the callback; failing rules mark EditText
 * fields inline or show a toast. startActivity borrows the host activity's slide-in animation.
 */
package com.bravirio.simpatiapp.screen.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.bravirio.simpatiapp.callback.VoidCallback;
import com.bravirio.simpatiapp.http.ApiCaller;

import java.util.List;

public abstract class BaseFragment extends Fragment {

    public ApiCaller apiClient;
    public Validator validator;
    VoidCallback formSubmitListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        apiClient = new ApiCaller(getContext());

        View view = inflater.inflate(getContentLayoutId(), container, false);
        ButterKnife.bind(this, view);

        setupViews(view);

        // The validator is built after setupViews, so it is null there; setFormSubmitListener
        // needs onCreateView to have run first.
        initValidator();

        return view;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        //pass slide animation to BaseActivity implementation
        ((BaseActivity)getActivity()).slideInTransition();
    }

    public abstract int getContentLayoutId();

    public abstract void setupViews(View view);

    private void initValidator() {

        validator = new Validator(this);

        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // trigger submit listener
                formSubmitListener.invoke();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {

                for (ValidationError error : errors) {
                    View view = error.getView();
                    // Uses the fragment's context, and unlike BaseActivity no custom icon is
                    // passed, so setError shows the default icon.
                    String message = error.getCollatedErrorMessage(getContext());

                    if(view instanceof EditText) {
                        ((EditText) view).setError(message);
                    } else {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Each call replaces the callback and runs validation again; the callback fires only when
     * every rule passes.
     */
    public void setFormSubmitListener(VoidCallback formSubmitListener) {
        this.formSubmitListener = formSubmitListener;
        validator.validate();
    }

}
