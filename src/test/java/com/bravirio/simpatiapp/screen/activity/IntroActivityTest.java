/*
 * Tests the two-page intro. It covers navigation with Next, Back and the back key, the key_intro
 * flag stored when the intro is finished, and the looping intro sound with its audio routing.
 * setUp builds and fully starts a fresh IntroActivity for each test and keeps the controller, so
 * later lifecycle steps can be driven.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.bravirio.simpatiapp.R;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private ActivityController<IntroActivity> controller;
    private IntroActivity intro;

    @Before
    public void setUp() {
        // Every media source reports a 100 ms duration and a 0 ms preparation delay, so the player
        // can prepare and start without real media; this must be set before the activity is built.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(IntroActivity.class).setup();
        intro = controller.get();
    }

    @After
    public void tearDown() {
        // Clears the static media provider so it cannot carry over into other test classes.
        ShadowMediaPlayer.resetStaticState();
    }

    /**
     * Idles the main looper after the click, so posted page changes and activity starts have run
     * before anything is asserted.
     */
    private void click(int id) {
        intro.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextThenStartStoresIntroKeyAndOpensMainMenu() {
        assertEquals(2, intro.vpIntro.getAdapter().getCount());
        assertEquals(View.GONE, intro.btnBack.getVisibility());
        assertEquals("Next", intro.btnNext.getText().toString());

        // On the last page Back appears and Next is relabelled Start.
        click(R.id.btn_next);
        assertEquals(1, intro.vpIntro.getCurrentItem());
        assertEquals(View.VISIBLE, intro.btnBack.getVisibility());
        assertEquals("Start", intro.btnNext.getText().toString());

        // Start on the last page stores key_intro as true, opens MainActivity and finishes the
        // intro.
        click(R.id.btn_next);
        assertTrue(Hawk.<Boolean>get("key_intro"));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void backButtonAndBackKeyGoOnePageBackAndLeaveFromTheFirst() {
        // Back from the second page returns to the first and hides the Back button again.
        click(R.id.btn_next);
        click(R.id.btn_back);
        assertEquals(0, intro.vpIntro.getCurrentItem());
        assertEquals(View.GONE, intro.btnBack.getVisibility());

        click(R.id.btn_next);
        // The back key also steps one page back without leaving; only a second press, on the first
        // page, finishes the activity.
        intro.onBackPressed();
        assertEquals(0, intro.vpIntro.getCurrentItem());
        assertFalse(intro.isFinishing());

        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introSoundLoopsPausesInBackgroundHeadsetSwitchesSpeakerAndLeavingRestoresAudio() {
        // The player is private, so it is read by reflection.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(intro, "mediaPlayer");
        ShadowMediaPlayer player = shadowOf(mediaPlayer);
        assertTrue(mediaPlayer.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // A headset-plug broadcast with state 0 (unplugged) turns the speaker on; state 1 turns it
        // off and leaves the communication audio mode set.
        intro.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isSpeakerphoneOn());
        intro.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        // Going to the background pauses the sound, and coming back starts it again.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        controller.restart().resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // The headset is unplugged again so the speaker is on before leaving, which lets the
        // asserts show that destroy turns it off.
        intro.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Destroy releases the player, returns the audio mode to normal, turns the speaker off and
        // unregisters the headset receiver.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}
