/*
 * Shows a bundled HTML page from the app's assets folder in a WebView left at default settings, so
 * JavaScript in that page does not run.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

public class OurServiceActivity extends BaseActivity {

    @BindView(R.id.s_wv_data)
    WebView sWvData;

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_services;
    }

    @Override
    public void setupViews() {
        sWvData.loadUrl("file:///android_asset/html/our_service.html");
    }
}
