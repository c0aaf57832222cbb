/*
 * Runs the two-page intro pager while looping an intro sound, then marks the intro as seen in Hawk
 * and moves on to MainActivity. Audio setup, playback and teardown share the mediaPlayer,
 * audioManager and headsetReceiver fields. initAudio must run before playRawAudio, and
 * releaseAudio(true) in onDestroy undoes both. The pager listener, the two buttons and the back
 * key all move between pages, with updateButtons keeping the labels in step.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.orhanobut.hawk.Hawk;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.adapter.ScreenPagerAdapter;
import com.bravirio.simpatiapp.screen.base.BaseActivity;
import com.bravirio.simpatiapp.screen.base.BaseFragment;
import com.bravirio.simpatiapp.screen.fragment.IntroOneFragment;
import com.bravirio.simpatiapp.screen.fragment.IntroTwoFragment;

import java.io.IOException;
import java.util.Arrays;

public class IntroActivity extends BaseActivity {

    @BindView(R.id.vp_intro)
    ViewPager vpIntro;
    @BindView(R.id.btn_back)
    AppCompatButton btnBack;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;

    private ScreenPagerAdapter pagerAdapter;

    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private HeadsetReceiver headsetReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.a_intro;
    }

    @Override
    public int getContentLayoutId() {
        return -1;
    }

    @Override
    public void setupViews() {
        initAudio();
        // initAudio has just turned the speaker on; this turns it off, and from then on the
        // registered headset receiver sets the route, getting the current plug state too because
        // the headset broadcast is sticky.
        audioManager.setSpeakerphoneOn(false);
        playRawAudio(R.raw.intro);
        pagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager(), Arrays.<BaseFragment>asList(new IntroOneFragment(), new IntroTwoFragment()));
        vpIntro.setAdapter(pagerAdapter);
        vpIntro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }
        });
        // The listener fires only on page changes, so the first page's buttons are set by hand.
        updateButtons(0);
    }

    public void initAudio() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
        headsetReceiver = new HeadsetReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetReceiver, filter);
    }

    public void playRawAudio(int rawResId) {
        // Stops any playing track but keeps the receiver and audio mode, which only a forced
        // release tears down.
        releaseAudio(false);
        AssetFileDescriptor afd = getResources().openRawResourceFd(rawResId);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(true);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once the player has its data source.
            afd.close();
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts the looping track; onPause and onResume pause and restart it with the activity.
        mediaPlayer.start();
    }

    /**
     * Only positions 0 and 1 are handled, matching the two pages; any other position leaves the
     * buttons as they are.
     */
    public void updateButtons(int position) {
        switch (position) {
            case 0:
                btnBack.setVisibility(View.GONE);
                btnNext.setText("Next");
                break;
            case 1:
                btnBack.setVisibility(View.VISIBLE);
                btnNext.setText("Start");
                break;
        }
    }

    public void showPreviousPage() {
        // Clamps at the first page: from page 1 it goes to 0, from page 0 it stays at 0.
        vpIntro.setCurrentItem((vpIntro.getCurrentItem() - 1) >= 0 ? vpIntro.getCurrentItem() - 1 : 0);
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                showPreviousPage();
                break;
            case R.id.btn_next:
                // With two pages, Next on page 0 moves to page 1. On page 1, 1 + 1 is not below 2,
                // so it stores key_intro and opens MainActivity instead.
                if ((vpIntro.getCurrentItem() + 1) < pagerAdapter.getCount()) {
                    vpIntro.setCurrentItem(vpIntro.getCurrentItem() + 1);
                } else {
                    Hawk.put("key_intro", true);
                    navigateTo(MainActivity.class, true, null);
                }
                break;
        }
    }

    /**
     * A plain call only stops playback. A forced call also releases the player, restores normal
     * audio mode with the speaker off and unregisters the receiver. The unregister is guarded
     * because it throws if the receiver is no longer registered, and that exception is logged.
     */
    public void releaseAudio(boolean forceRelease) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (forceRelease) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(false);
            }
            audioManager = null;
            try {
                unregisterReceiver(headsetReceiver);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    // Routes audio to the speaker only while no headset is plugged in
    class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // The state extra is 0 when unplugged and 1 when plugged; a missing extra gives -1
                // and is treated like plugged.
                switch (intent.getIntExtra("state", -1)) {
                    case 0:
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(true);
                        }
                        break;
                    case 1:
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                        break;
                    default:
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The two volume keys are always consumed, even once audioManager is null, and act on the
        // music stream the player uses with the system volume panel shown; all other keys get the
        // default handling.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back on page 0 leaves the intro; on page 1 it goes to the previous page instead.
        if (vpIntro.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            showPreviousPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a paused track is restarted; a player that is already running is left alone.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseAudio(true);
    }
}
