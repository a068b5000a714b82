/*
 * Runs the Bible reading screen: it wires the toolbar, verse pager and verse detail views to their
 * controllers, follows the view model's night mode and audio page, and drives chapter audio
 * through a bound AudioService shown in a bottom sheet. The fields audioService, serviceBound and
 * playbackState are shared by the service connection, the lifecycle callbacks and the playback
 * methods. playAudio loads the current chapter and binds, showNowPlaying starts the service for
 * each page the view model emits, and stopPlayback releases, unbinds and stops it. onStart binds
 * only to a service that is already running, and onStop unbinds. Back presses go to the detail
 * view, then the drawer, and exit only on a second press within two seconds.
 */
package com.norveza.biblekingjames.reading;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import strongnumber.DetailBinder;
import app.strongnumber.ReaderScroller;

import com.norveza.biblekingjames.core.player.AudioService;
import com.norveza.biblekingjames.core.player.PlaybackEvent;
import com.norveza.biblekingjames.reading.chapter.ReadingDrawerLayout;
import com.norveza.biblekingjames.reading.detail.VerseDetailViewLayout;
import com.norveza.biblekingjames.reading.search.AudioFloatingActionButton;
import com.norveza.biblekingjames.reading.toolbar.ReadingToolbar;
import com.norveza.biblekingjames.reading.verse.VerseViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import events.PagerBinder;
import app.events.ContentView;

import app.pages.ActivityPrompts;
import pages.Page;

import app.di2.Ids;
import app.di2.Layouts;
import app.di2.ActivityLauncher;
import app.di2.Strings;
import main.ThemeColors;

import app.ui.AlertDialogHelper;
import app.ui.ToastHelper;

import app.verses.VerseViewModel;

import app.chaptertitles.ChapterView;

import androidx.appcompat.content.res.AppCompatResources;

import logging.LogDispatcher;

import kotlin.collections.CollectionsKt;

import utils.ServiceUtils;
import utils.StartupTracker;
import utils.UsageAccess;

import repository.ToolbarBinder;
import repository.ReaderPresenter;

import base.InterstitialAdProvider;
import base.ViewModelHost;

import control.BaseController;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ReadingActivity extends InterstitialAdProvider
		implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Built through the marker constructor with null; the marker is ignored.
	 */
	public static final Companion Companion = new Companion( null );

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {}

		/**
		 * The key must stay equal to the one onCreate reads, where a true value makes it call
		 * saveCurrentVerse on the view model.
		 */
		public final Bundle createOpenNoteExtras() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("com.norveza.biblekingjames.KEY_OPEN_NOTE", true);
			return bundle;
		}
	}

	/**
	 * The fields from here to detailController are read in onCreate but never assigned in this
	 * class, so they must be set before onCreate reaches the attach calls.
	 */
	public ActivityLauncher activityLauncher;
	public ActionBarDrawerToggle drawerToggle;
	public ReaderPresenter toolbarController;
	public VerseViewModel readingViewModel;
	public ChapterView screenOnController;
	public ContentView pagerController;
	public ReaderScroller detailController;
	public ReadingDrawerLayout drawerLayout;
	public NavigationView navigationView;
	public AudioFloatingActionButton audioButton;
	public PlayerView playerView;
	/**
	 * Non-null only between onServiceConnected and a disconnect, unbind or stopPlayback.
	 */
	public AudioService audioService;
	/**
	 * Holds the result of bindService and gates unbindService, which must not run for an unbound
	 * connection.
	 */
	public boolean serviceBound;
	/**
	 * Last event the service posted; null when no service is attached, which makes playAudio load
	 * the chapter again.
	 */
	public PlaybackEvent playbackState;
	public ConstraintLayout bottomSheet;
	public ConstraintLayout sheetHandle;
	public TextView titleView;
	public AppCompatImageButton stopButton;

	/**
	 * Set by a back press and cleared by a delayed task 2000 ms later.
	 */
	public boolean backPressedOnce;
	private final class AudioServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// The cast holds only if the service's onBind returns its LocalBinder; any other
			// binder throws ClassCastException.
			AudioService.LocalBinder localBinder = (AudioService.LocalBinder) binder;
			audioService = (localBinder).getService();
			// The player is attached first, so the controls show the service's player before any
			// event arrives.
			playerView.setPlayer(localBinder.getPlayer());
			if (audioService != null) {
				LiveData data = audioService.getEvents();
				if (data != null) {
					// Observing with the activity as lifecycle owner stops delivery once the
					// activity is destroyed. The observer of an earlier connection goes first, so a
					// rebind after a restart handles each event once.
					data.removeObservers(ReadingActivity.this);
					data.observe(ReadingActivity.this,event -> handlePlaybackState((PlaybackEvent) event));
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// serviceBound is left as it is, so onStop still releases the binding; clearing
			// playbackState makes the next playAudio load and bind again.
			audioService = null;
			playbackState = null;
		}
		/**
		 * Every event is kept for playAudio; a cancelled event runs the full stopPlayback path,
		 * which also hides the sheet.
		 */
		void handlePlaybackState(PlaybackEvent event) {
			playbackState = event;
			if (event instanceof PlaybackEvent.CancelledEvent) {
				stopPlayback();
			}
		}
	}

	/**
	 * One instance for the activity's whole life, so unbindService gets the same connection that
	 * bindService was given.
	 */
	public final AudioServiceConnection serviceConnection = new AudioServiceConnection();

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(Layouts.activity_reading);

		ReadingToolbar toolbar = (ReadingToolbar) findViewById(Ids.reading_toolbar);

		drawerLayout = (ReadingDrawerLayout) findViewById(Ids.drawer_layout);
		navigationView = (NavigationView) findViewById(Ids.navigation_view);
		audioButton = (AudioFloatingActionButton) findViewById(Ids.audio_button);

		// Zero is passed for both the open and close description resources.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);

		drawerLayout.addDrawerListener(drawerToggle);

		navigationView.setNavigationItemSelectedListener(this);

		playerView = (PlayerView) findViewById(Ids.player_view);

		// SHEET BINDING
		bottomSheet = (ConstraintLayout) findViewById(Ids.bottom_sheet);
		sheetHandle = (ConstraintLayout) findViewById(Ids.sheet_handle);
		titleView = (TextView) findViewById(Ids.audio_title);
		stopButton = (AppCompatImageButton) findViewById(Ids.stop_button);


		// Each controller gets a binder that wraps its view; this only works after setContentView
		// has inflated those views.
		toolbarController.attach(new ToolbarBinder(toolbar));
		pagerController.attach(new PagerBinder((VerseViewPager) findViewById(Ids.verse_pager)));
		detailController.attach(new DetailBinder((VerseDetailViewLayout) findViewById(Ids.verse_detail)));
		// Set through Companion.createOpenNoteExtras; when the extra is missing, the default is
		// false.
		if (getIntent().getBooleanExtra("com.norveza.biblekingjames.KEY_OPEN_NOTE", false)) {
			VerseViewModel readingViewModel = getReadingViewModel();
			readingViewModel.saveCurrentVerse();
		}
		// The sheet callback is added before the sheet is hidden, so the change to the hidden
		// state reaches it and shows the audio button.
		setupClickListeners();
		observeViewModel();
		setupBottomSheetCallback();
		collapseBottomSheet();
	}

	public final void setupClickListeners() {
		// Assumes the navigation layout has at least one header view.
		View header = navigationView.getHeaderView(0);
		AppCompatTextView captionText = (AppCompatTextView) header.findViewById(Ids.header_title);
		AppCompatTextView descriptionText = (AppCompatTextView) header.findViewById(Ids.header_subtitle);

		captionText.setText(getText(Strings.header_title));
		descriptionText.setText(getText(Strings.header_subtitle));

		AudioFloatingActionButton audioFAB = audioButton;
		// The listeners only forward to static handlers that take the activity explicitly.
		audioFAB.setOnClickListener(view -> onAudioButtonClick(this, view));

		ConstraintLayout sheetHandle = this.sheetHandle;
		sheetHandle.setOnClickListener(view -> onSheetHandleClick(this, view));

		AppCompatImageButton stopBtn = stopButton;
		stopBtn.setOnClickListener(view -> onStopButtonClick(this, view));
	}

	public final void observeViewModel() {
		VerseViewModel readingViewModel = getReadingViewModel();
		LiveData nightMode = readingViewModel.getNightMode();
		// True picks the night colours and a black drawer background.
		nightMode.observe(this, b -> updateNavigationTheme(this, (Boolean) b));

		LiveData audioPage = readingViewModel.getAudioPage();
		// Each page the view model emits changes the sheet title and starts the service with that
		// page.
		audioPage.observe(this, page -> showNowPlaying(this, (Page) page));
	}

	public final void setupBottomSheetCallback() {
		BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View view, int state) {
				// Expanded sheet hides the button, collapsed or hidden sheet shows it again
				if (state == BottomSheetBehavior.STATE_EXPANDED) {
					audioButton.hide();
				} else if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HIDDEN) {
					audioButton.show();
				}
			}

			@Override
			public void onSlide(View view, float offset) {}
		});
	}

	public static void updateNavigationTheme(ReadingActivity activity, Boolean night) {
		// A null flag, posted before the options are read, counts as day.
		boolean isNight = Boolean.TRUE.equals(night);
		// Example: true gives nav_text_night on black, while false or null gives nav_text_day on
		// white.
		int textColor = isNight ? ThemeColors.nav_text_night : ThemeColors.nav_text_day;
		int background = isNight ? android.R.color.black : android.R.color.white;
		NavigationView navigationView = activity.navigationView;
		navigationView.setItemTextColor(AppCompatResources.getColorStateList(activity, textColor));
		// The icon tint is the same in both modes.
		navigationView.setItemIconTintList(AppCompatResources.getColorStateList(activity, ThemeColors.nav_icon_tint));
		navigationView.setBackgroundTintList(AppCompatResources.getColorStateList(activity, background));
	}

	public static void showNowPlaying(ReadingActivity activity, Page page) {
		activity.titleView.setText(page.getTitle());
		// The page goes into the start intent; the bind path passes null, so the page reaches the
		// service only through this call.
		activity.startService(AudioService.companion.createIntent(activity, page));
	}

	public static void onAudioButtonClick(ReadingActivity activity, View view) {
		// Without usage access, the dialog's positive button opens the system Settings screen and
		// the negative button does nothing.
		if (UsageAccess.isAvailable(activity)) {
			activity.playAudio();
		} else {
			AlertDialogHelper.instance.showConfirmDialog(activity, true, Strings.audio_dialog_title,
					Strings.audio_dialog_message, Strings.audio_dialog_positive, Strings.audio_dialog_negative,
					(dialog, which) -> activity.startActivity(new Intent("android.settings.SETTINGS"), null),
					(dialog, which) -> {});
		}
	}

	public static void onSheetHandleClick(ReadingActivity activity, View view) {
		activity.collapseBottomSheet();
	}

	public static void onStopButtonClick(ReadingActivity activity, View view) {
		activity.stopPlayback();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		ActionBarDrawerToggle drawerToggle = this.drawerToggle;
		// Run after the state is restored, so the drawer indicator matches whether the drawer is
		// open.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ActionBarDrawerToggle drawerToggle = this.drawerToggle;
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		ReaderScroller detail = getDetailController();

		// Short-circuit order: if the detail view consumes the press, the drawer is not touched. A
		// press consumed by either one still arms the flag and shows the toast below. Trace: the
		// first plain press sets the flag, and a second press within 2000 ms falls through to
		// super.
		if (!detail.handleBackPressed() && !drawerLayout.closeDrawerIfOpen() && backPressedOnce) {
			super.onBackPressed();
			return;
		}

		backPressedOnce = true;

		ToastHelper.instance.showToast(this, "Please press again to exit");

		// The Handler uses the main thread's looper, so the reset runs on the UI thread.
		new Handler().postDelayed(() -> backPressedOnce = false, 2000);
	}

	@Override
	public void onStart() {
		super.onStart();

		ActivityPrompts.showPrompt(this);

		// Binding only to a running service keeps BIND_AUTO_CREATE from creating one just because
		// the screen appeared.
		boolean isServiceRunning = ServiceUtils.isServiceRunning(getApplicationContext(), AudioService.class.getName());
		if (isServiceRunning) {
			bindAudioService();
		}
		PlayerView playerView = this.playerView;
		playerView.showController();

		// Every start resets the sheet to hidden and reloads the pager, so the screen does not
		// rely on state from before the stop.
		collapseBottomSheet();
		getPagerController().reload();
		FloatingActionButton audioButton = this.audioButton;
		FloatingActionButton fab = audioButton;
		fab.show();

		StartupTracker.track();
	}

	@Override
	public void onPause() {
		// The view model is paused before the base class handles the pause.
		getReadingViewModel().onPause();
		super.onPause();
	}

	@Override
	public void onStop() {
		// Unbinding does not stop a service that startService started; only stopPlayback stops it.
		unbindAudioService();
		super.onStop();
	}

	@Override
	public List getControllers() {
		// The four controllers, in this order: toolbar, screen-on, pager and detail.
		BaseController[] items = new BaseController[]{getToolbarController(), getScreenOnController(), getPagerController(), getDetailController()};
		return CollectionsKt.listOf(items);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		ReadingDrawerLayout drawerLayout = this.drawerLayout;

		// The drawer is closed before any navigation, even for an id that is not handled.
		drawerLayout.closeDrawerIfOpen();

		int itemId = item.getItemId();

		boolean handled = false;

		// Each known id opens a screen with its own error text; any other id returns false.
		if (itemId == Ids.nav_screen_3) {
			openScreen(ActivityLauncher.SCREEN_TRANSLATIONS, Strings.error_screen_3);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_10) {
			openScreen(ActivityLauncher.SCREEN_SEARCH, Strings.error_screen_3);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_4) {
			openScreen(ActivityLauncher.SCREEN_HIGHLIGHTS, Strings.error_screen_4);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_5) {
			openScreen(ActivityLauncher.SCREEN_NOTES, Strings.error_screen_5);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_6) {
			openScreen(ActivityLauncher.SCREEN_PROGRESS, Strings.error_screen_6);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_1) {
			openScreen(ActivityLauncher.SCREEN_BOOKMARKS, Strings.error_screen_1);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_7) {
			openScreen(ActivityLauncher.SCREEN_SETTINGS, Strings.error_screen_7);
			handled = true;
		}
		else if (itemId == Ids.nav_screen_11) {
			openScreen(ActivityLauncher.SCREEN_ABOUT, Strings.error_screen_7);
			handled = true;

		}
		return handled;
	}

	public final void openScreen(int screen, int errorMessage) {
		try {
			// Any exception from the launcher is logged and becomes a dialog instead of crashing
			// the activity.
			getRouter().open(this, screen);
		} catch (Exception e) {
			LogDispatcher.instance.error(getLogTag(), "Failed to open activity", e);
			// Offer to retry opening the same screen
			AlertDialogHelper.instance.showYesNoDialog(this, true, errorMessage,
					(dialog, which) -> openScreen(screen, errorMessage), null);
		}
	}

	public final void bindAudioService() {
		AudioService audioService = this.audioService;
		// Skips binding while a service is connected; otherwise bindService runs and its result
		// replaces serviceBound.
		if (audioService == null) {
			Intent intent = AudioService.companion.createIntent(this, null);
			// BIND_AUTO_CREATE creates the service if it is not running; the intent carries no
			// page.
			serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
		}
	}

	public final void unbindAudioService() {
		// unbindService throws IllegalArgumentException for a connection that is not bound, so it
		// runs only while bound, connected or not: a binding still waiting for its connection, or
		// one whose service has disconnected, is released too.
		if (serviceBound) {
			// The flag is cleared before unbinding, so a second call does nothing.
			serviceBound = false;
			unbindService(serviceConnection);
			playbackState = null;
			audioService = null;
		}
	}

	public final void playAudio() {
		// Example: after stopPlayback the state is null, so the chapter loads and the service
		// binds; while playing or paused, only the sheet opens.
		PlaybackEvent playbackState = this.playbackState;
		// Only load and bind when nothing is already playing or paused
		if (!(playbackState instanceof PlaybackEvent.PlayingEvent)
				&& !(playbackState instanceof PlaybackEvent.PausedEvent)) {
			getReadingViewModel().loadChapter(getToolbarController().getCurrentChapter());
			bindAudioService();
		}
		// The sheet expands in every case, which hides the audio button through the sheet
		// callback.
		expandBottomSheet();
	}

	public final void stopPlayback() {
		// Hiding the sheet first shows the audio button again.
		collapseBottomSheet();
		AudioService audioService = this.audioService;
		if (audioService != null) {
			// Must run before unbindAudioService, because that clears audioService.
			audioService.release();
		}
		unbindAudioService();
		// Stopping by class ends the started service, since unbinding alone leaves it running.
		stopService(new Intent(this, AudioService.class));
		// Cleared here as well, because unbindAudioService changes nothing when serviceBound is
		// already false.
		playbackState = null;
		this.audioService = null;
	}

	/**
	 * The sheet callback shows the audio button again when the hidden state is reached.
	 */
	public final void collapseBottomSheet() {
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		// The sheet must be hideable before it is set hidden, because the behavior does not enter
		// STATE_HIDDEN on a sheet that cannot hide.
		behavior.setHideable(true);
		behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
	}

	/**
	 * Reaching the expanded state hides the audio button.
	 */
	public final void expandBottomSheet() {
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		// With the sheet not hideable, swiping it down collapses it instead of hiding it, and the
		// callback shows the button again.
		behavior.setHideable(false);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	/**
	 * Returns the field as it is, so the result is null when nothing was assigned.
	 */
	public final ActivityLauncher getRouter() {
		ActivityLauncher activityLauncher = this.activityLauncher;
		if (activityLauncher == null) {
			return null;
		}

		return activityLauncher;
	}

	/**
	 * Returns the stored presenter, null when unassigned; onCreate and playAudio use it without a
	 * check.
	 */
	public final ReaderPresenter getToolbarController() {
		ReaderPresenter toolbarController = this.toolbarController;

		if (toolbarController == null) {
			toolbarController = null;
		}

		return toolbarController;
	}

	/**
	 * Returns the stored view model, null when unassigned.
	 */
	public final VerseViewModel getReadingViewModel() {
		VerseViewModel readingViewModel = this.readingViewModel;
		if (readingViewModel == null) {
			return null;
		}
		return readingViewModel;
	}

	/**
	 * Returns the stored controller, null when unassigned.
	 */
	public final ChapterView getScreenOnController() {
		ChapterView controller = this.screenOnController;
		if (controller == null) {
			return null;
		}
		return controller;
	}

	/**
	 * onBackPressed calls this without a null check, so the controller must be set.
	 */
	public final ReaderScroller getDetailController() {
		ReaderScroller controller = this.detailController;
		if (controller == null) {
			return null;
		}
		return controller;
	}

	/**
	 * onStart reloads through this on every start.
	 */
	public final ContentView getPagerController() {
		ContentView controller = this.pagerController;
		if (controller == null) {
			return null;
		}
		return controller;
	}

	@Override
	public ViewModelHost getViewModel() {
		// The reading view model is what the base class receives as its ViewModelHost.
		return getReadingViewModel();
	}
}
