package com.norveza.biblekingjames;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norveza.biblekingjames.core.player.AudioService;
import com.norveza.biblekingjames.core.player.PlaybackEvent;
import com.norveza.biblekingjames.reading.ReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audio button plays the current chapter from the stand-in server in the bottom sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTest.TimedAudioTrack.class)
public class AudioTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ComponentName audio = new ComponentName(app, AudioService.class);

    @Test
    public void theAudioButtonPlaysGenesis1AndStopOrItsEndEndsIt() throws Exception {
        StubServer.start(0);
        ActivityController<ReadingActivity> controller = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup();
        ReadingActivity reading = controller.get();

        // Without usage access the button offers the system settings and plays nothing.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        reading.audioButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.SETTINGS", shadowOf(reading).getNextStartedActivity().getAction());
        assertNull(shadowOf(reading).getNextStartedService());

        // Granted: the button starts the service with Genesis 1 from the server; the sheet shows it playing.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        AudioService service = play(reading);
        assertEquals("Genesis 1", reading.titleView.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(reading.bottomSheet).getState());
        assertTrue(StubServer.requests().contains("/audio/1/1/"));
        assertSame(service.getPlayer(), reading.playerView.getPlayer());

        // Leaving unbinds; coming back binds again to the service still running.
        controller.pause().stop();
        assertNull(reading.audioService);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = audio;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        controller.restart().resume();
        idle();
        assertSame(service, reading.audioService);
        assertTrue(reading.playbackState instanceof PlaybackEvent.PlayingEvent);

        // Stop releases the player, hides the sheet and stops the service.
        reading.stopButton.performClick();
        assertStopped(reading, service);

        // Played again, the end of the chapter ends it the same way.
        service = play(reading);
        service.getPlayer().seekTo(service.getPlayer().getDuration() - 100);
        await(() -> reading.audioService == null);
        assertStopped(reading, service);
    }

    /** Presses the audio button, starts the service as the system would and waits until it plays. */
    private AudioService play(ReadingActivity reading) throws InterruptedException {
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(audio, service.onBind(null));
        reading.audioButton.performClick();
        Intent[] start = new Intent[1];
        await(() -> (start[0] = shadowOf(reading).getNextStartedService()) != null && start[0].hasExtra(AudioService.EXTRA_PAGE));
        service.onStartCommand(start[0], 0, 1);
        await(() -> reading.playbackState instanceof PlaybackEvent.PlayingEvent);
        return service;
    }

    private void assertStopped(ReadingActivity reading, AudioService service) throws InterruptedException {
        idle();
        assertNull(service.player);
        assertNull(reading.audioService);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(reading.bottomSheet).getState());
        assertEquals(audio, shadowOf(reading).getNextStoppedService().getComponent());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Robolectric's AudioTrack has played whatever it is handed at once; a device plays it in time.
     * This one plays it in the time of Robolectric's clock, so a chapter lasts until the test moves on.
     */
    @Implements(AudioTrack.class)
    public static class TimedAudioTrack extends ShadowAudioTrack {
        @RealObject AudioTrack track;
        long playedFrom;

        @Implementation
        protected void play() {
            super.play();
            playedFrom = SystemClock.uptimeMillis();
        }

        @Implementation
        protected int getPlaybackHeadPosition() {
            long due = (SystemClock.uptimeMillis() - playedFrom) * track.getSampleRate() / 1000;
            return (int) Math.min(super.getPlaybackHeadPosition(), due);
        }
    }

    /** Runs the main looper's tasks with the clock 50 ms on and gives the other threads 50 ms. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }
}
