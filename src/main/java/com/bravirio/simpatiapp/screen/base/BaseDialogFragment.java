/*
 * Base for full-screen dialogs. The no-title DialogTheme style is set in onCreate. onCreateView
 * inflates the shared global_dialog_fragment shell, places the subclass content inside
 * layoutContentDialog, binds views, wires the dismiss area and calls setupViews. onStart stretches
 * the window to fill the screen over a transparent background. show replaces any fragment with the
 * same tag and reports failures to showFailureListener, while dismiss swallows its exceptions.
 */
package com.bravirio.simpatiapp.screen.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.http.ApiCaller;

public abstract class BaseDialogFragment extends DialogFragment {

    @BindView(R.id.layoutDismiss) public View layoutDismiss;
    RelativeLayout dialogContent;

    public ApiCaller apiClient;

    /**
     * Defaults to false, so a tap on layoutDismiss does nothing until a subclass sets it to true.
     */
    boolean dismissable;

    ShowFailureListener showFailureListener;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.global_dialog_fragment, container, false);

        apiClient = new ApiCaller(getContext());

        dialogContent = view.findViewById(R.id.layoutContentDialog);

        // Only positive ids are inflated; 0 or a negative id leaves the content area empty.
        if(getContentLayoutId() > 0) {
            // Inflated without a parent, so the root's layout_ attributes are ignored and addView
            // gives it default layout params.
            View content = inflater.inflate(getContentLayoutId(), null);
            dialogContent.addView(content);
        }

        // The unbinder is kept so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);

        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(dismissable) dismiss();
            }
        });

        setupViews(view);

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog d = getDialog();

        if(d != null && d.getWindow() != null) {
            // Set in onStart, once the dialog window exists, so the dialog fills the screen and
            // only the inflated layout draws a background.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if(dialog.getWindow() != null) {
            // A window feature must be requested before any content view is set, which has not yet
            // happened at this point.
            dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Override
    public void onDestroyView(){
        Dialog dialog = getDialog();

        if (dialog != null && getRetainInstance()) {
            // For a retained instance, clearing the dismiss message keeps the dialog from being
            // dismissed when its view is destroyed on a configuration change.
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();

        // Unbound after super, which clears layoutDismiss.
        unbinder.unbind();
    }

    public abstract int getContentLayoutId();

    public abstract void setupViews(View view);

    public interface ShowFailureListener {
        void onShowFailed();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing an earlier fragment with the same tag in the same transaction leaves at
            // most one dialog under that tag.
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            // fragment open transition
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commit throws IllegalStateException once the host has saved its state; that lands in
            // the catch, which only notifies showFailureListener if one is set.
            ft.add(this, tag).commit();
        } catch (Exception e) {
            if(showFailureListener != null)
                showFailureListener.onShowFailed();
        }

    }

    @Override
    public void dismiss() {
        try {
            // Failures such as dismissing after state loss are ignored.
            super.dismiss();
        } catch (Exception e) {
            //do nothing
        }
    }
}
