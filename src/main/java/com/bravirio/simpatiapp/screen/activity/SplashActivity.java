/*
 * Shows the splash layout, waits about one second on a background thread, then moves to
 * IntroActivity on the UI thread. Back is ignored on this screen.
 */
package com.bravirio.simpatiapp.screen.activity;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.a_splash;
    }

    @Override
    public int getContentLayoutId() {
        return -1;
    }

    @Override
    public void setupViews() {

        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    // Sleeping on a separate thread keeps the UI thread free to draw the splash.
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Because this is in finally, navigation still happens if the sleep is
                    // interrupted. View work must run on the UI thread, hence runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(IntroActivity.class, true, null);
                        }
                    });
                }
            }

        };

        t.start();

    }

    /**
     * The empty body swallows Back, so the user cannot leave before navigation.
     */
    @Override
    public void onBackPressed() {
    }
}
