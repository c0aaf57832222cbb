/*
 * Dialog fragment that supplies the d_loading layout id to BaseDialogFragment and binds no views
 * in setupViews.
 */
package com.bravirio.simpatiapp.screen.dialog;

import android.view.View;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseDialogFragment;

/**
 * Progress shown while a request is in flight.
 */
public class LoadingDialog extends BaseDialogFragment {

    @Override
    public int getContentLayoutId() {
        return R.layout.d_loading;
    }

    @Override
    public void setupViews(View view) {

    }
}
