/*
 * Base screen for the app's activities, which subclasses fill in with layout ids and a setupViews
 * body. onCreate creates the API client and two permission dialogs, then builds the screen through
 * initLayout and then a form validator through initValidator. initLayout sets the outer layout and
 * optionally inflates an inner content layout into it. It then binds views, installs the toolbar
 * and calls setupViews. The validator runs formSubmitListener when all rules pass and marks each
 * failing field otherwise. Every startActivity, finish and back press is paired with a slide
 * animation, and the base context is wrapped by Calligraphy.
 */
package com.bravirio.simpatiapp.screen.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.VoidCallback;
import com.bravirio.simpatiapp.data.PermissionConstants;
import com.bravirio.simpatiapp.http.ApiCaller;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Bound with an optional lookup, so it stays null when the layout has no R.id.toolbar view;
     * initLayout checks for that.
     */
    @BindView(R.id.toolbar) public Toolbar toolbar;
    public ApiCaller apiClient;
    public Validator validator;
    public RelativeLayout contentLayout;

    /**
     * Run when validation succeeds; it is called without a null check, so it has to be assigned
     * before a validation can pass.
     */
    VoidCallback formSubmitListener;

    private MultiplePermissionsListener permissionListener;
    private PermissionCallback permissionCallback;

    CoordinatorLayout coordinatorLayout;

    private MaterialDialog permissionDialog, deniedDialog;

    static {
        // Runs once when the class loads, before any instance exists, so vector drawable resources
        // can be used through AppCompat on all screens.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Created before initLayout because initLayout ends in setupViews, where subclasses may
        // already use apiClient.
        apiClient = new ApiCaller(this);

        // Only built here; pressing OK starts the permission request through Dexter.
        permissionDialog = new MaterialDialog.Builder(this)
                .title("Need Permission")
                .content("Need permission for video and voice call")
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        requestPermissions();
                    }
                })
                .build();

        // Pressing OK reports a refusal (false) to permissionCallback.
        deniedDialog = new MaterialDialog.Builder(this)
                .title("Permission Denied")
                .content("There's some denied permission")
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        permissionCallback.onPermissionResult(false);
                    }
                })
                .build();

        // Layout comes before the validator, so validator is still null while a subclass's
        // setupViews runs.
        initLayout();
        initValidator();

    }

    public void initLayout() {
        // The outer layout is expected to hold R.id.coordinatorParent and, when a content layout
        // is given, R.id.layoutContent.
        setContentView(getLayoutId());
        coordinatorLayout = findViewById(R.id.coordinatorParent);

        // A content id of -1 means no inner content; any other id is inflated and attached as a
        // child of layoutContent.
        if (getContentLayoutId() != -1) {
            contentLayout = findViewById(R.id.layoutContent);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(getContentLayoutId(), contentLayout);
        }

        // Binding runs after the inner content is inflated, so @BindView fields that live in the
        // content layout resolve too.
        ButterKnife.bind(this);

        if (toolbar != null) {
            //load toolbar
            setSupportActionBar(toolbar);
            // Every screen except the one whose content layout is a_main gets an Up arrow, which
            // onOptionsItemSelected handles by finishing.
            if (getContentLayoutId() != R.layout.a_main) {
                assert getSupportActionBar() != null;
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // Called last, so views are bound and the action bar is set when subclass code runs.
        setupViews();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after finish so the closing screen uses the slide-out animation instead of
        // the default one.
        slideOutTransition();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start goes through here, including navigateTo and BaseFragment.startActivity, so
        // each new screen slides in from the right.
        slideInTransition();
    }

    protected void slideInTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void slideOutTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }



    /**
     * Asks for every permission in PermissionConstants.PERMISSIONS and delivers the outcome to
     * permissionListener.
     */
    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(PermissionConstants.PERMISSIONS)
                .withListener(permissionListener)
                .check();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public interface PermissionCallback {
        void onPermissionResult(boolean isGranted);
    }

    public abstract int getLayoutId();

    /**
     * Return -1 when the screen has no inner content layout.
     */
    public abstract int getContentLayoutId();

    public abstract void setupViews();

    private void initValidator() {

        // The icon is tinted white and given its intrinsic bounds, because EditText.setError with
        // a drawable expects bounds to be set already; if loading fails, null is passed.
        Drawable warningIcon = AppCompatResources.getDrawable(this, R.drawable.ic_warning);

        // set default color warning
        int color = Color.parseColor("#FFFFFF");

        if (warningIcon != null) {
            warningIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            warningIcon.setBounds(0, 0, warningIcon.getIntrinsicWidth(), warningIcon.getIntrinsicHeight());
        }

        // Saripaar validates the rule-annotated fields of this activity.
        validator = new Validator(this);

        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // trigger submit listener
                formSubmitListener.invoke();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {

                // Each error is shown separately: EditText fields get an inline error with the
                // warning icon, and any other view gets its own long toast.
                for (ValidationError error : errors) {
                    View view = error.getView();
                    String message = error.getCollatedErrorMessage(BaseActivity.this);

                    if(view instanceof EditText) {
                        ((EditText) view).setError(message, warningIcon);
                    } else {
                        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
    }

    public void navigateTo(Class<?> targetActivity, Bundle extras) {
        navigateTo(targetActivity, false, extras);
    }

    /**
     * Example: navigateTo(Target.class, true, null) starts Target with no extras and then finishes
     * this screen.
     */
    public void navigateTo(Class<?> targetActivity, boolean shouldFinish, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);

        // If the target is already in the back stack, the activities above it are finished instead
        // of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (extras != null) {
            intent.putExtras(extras);
        }

        // Calls the overridden startActivity, so the slide-in animation applies.
        startActivity(intent);

        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            // The toolbar's Up arrow closes the screen through finish, which plays the slide-out
            // animation.
            case android.R.id.home:
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    // do a slide out transition via hardware button navigation as well
    @Override
    public void onBackPressed() {
        // The hardware back button gets the same slide-out animation as finish.
        super.onBackPressed();
        slideOutTransition();
    }
}
