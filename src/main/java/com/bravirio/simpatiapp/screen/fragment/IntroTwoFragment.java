/*
 * Static intro page: the base fragment inflates layout f_intro_2, and setupViews leaves its views
 * untouched.
 */
package com.bravirio.simpatiapp.screen.fragment;

import android.view.View;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseFragment;

public class IntroTwoFragment extends BaseFragment {
    @Override
    public int getContentLayoutId() {
        return R.layout.f_intro_2;
    }

    @Override
    public void setupViews(View view) {

    }
}
