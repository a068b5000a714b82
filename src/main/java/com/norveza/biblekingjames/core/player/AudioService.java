package com.norveza.biblekingjames.core.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import pages.Page;

/**
 * Plays the audio of one chapter. Started with the page to play and bound by the reading screen,
 * which shows the player and follows the events.
 */
public final class AudioService extends Service {
	public static final String EXTRA_PAGE = "com.norveza.biblekingjames.EXTRA_PAGE";
	public static final Companion companion = new Companion();

	public final LocalBinder binder = new LocalBinder();
	public final MutableLiveData<PlaybackEvent> events = new MutableLiveData<>();
	public ExoPlayer player;

	public static final class Companion {
		/**
		 * A null page makes an intent that only binds or stops the service.
		 */
		public final Intent createIntent(Context context, Page page) {
			Intent intent = new Intent(context, AudioService.class);
			if (page != null) {
				intent.putExtra(EXTRA_PAGE, page);
			}
			return intent;
		}
	}

	public final class LocalBinder extends Binder {
		public AudioService getService() {
			return AudioService.this;
		}

		public Player getPlayer() {
			return AudioService.this.getPlayer();
		}
	}

	/**
	 * The player calls back on the main thread (where it was built). setValue hands on every event
	 * in order; postValue would merge the cancel at the end into the pause that follows it.
	 */
	private final Player.Listener playerListener = new Player.Listener() {
		@Override
		public void onIsPlayingChanged(boolean isPlaying) {
			events.setValue(isPlaying ? PlaybackEvent.PlayingEvent.INSTANCE : PlaybackEvent.PausedEvent.INSTANCE);
		}

		@Override
		public void onPlaybackStateChanged(int state) {
			if (state == Player.STATE_ENDED) {
				events.setValue(PlaybackEvent.CancelledEvent.INSTANCE);
			}
		}

		@Override
		public void onPlayerError(PlaybackException error) {
			events.setValue(PlaybackEvent.CancelledEvent.INSTANCE);
		}
	};

	public final ExoPlayer getPlayer() {
		if (player == null) {
			player = new ExoPlayer.Builder(this).build();
			player.addListener(playerListener);
		}
		return player;
	}

	public final LiveData<PlaybackEvent> getEvents() {
		return events;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Page page = intent != null ? (Page) intent.getSerializableExtra(EXTRA_PAGE) : null;
		if (page != null) {
			ExoPlayer exoPlayer = getPlayer();
			exoPlayer.setMediaItem(MediaItem.fromUri(page.getUrl()));
			exoPlayer.prepare();
			exoPlayer.setPlayWhenReady(true);
		}
		return START_NOT_STICKY;
	}

	/**
	 * Frees the player; a later bind or start makes a new one.
	 */
	public final void release() {
		if (player != null) {
			player.removeListener(playerListener);
			player.release();
			player = null;
		}
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}
}
