/*
 * Builds one SettingsView and attaches it to both the presenter and the preferences, so the two
 * drive the same screen. Picker results are passed straight on to the preferences, and both parts
 * are unbound when the screen is destroyed.
 */
package com.norveza.biblekingjames.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import ads.InterstitialAdHolder;

import app.di2.Ids;
import app.di2.Layouts;
import app.di2.Strings;

import settingsscreen.SettingsPreferences;
import settingsscreen.SettingsPresenter;
import settingsscreen.SettingsView;

/**
 * The settings screen: text size and display flags, the daily-verse reminder, and the export and
 * import of the user's data.
 */
public final class SettingsActivity extends InterstitialAdHolder {
	public SettingsPresenter presenter;
	public SettingsPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_settings);
		((Toolbar) findViewById(Ids.toolbar)).setTitle(Strings.settingsTitle);
		// A single view instance is shared; the presenter and preferences must not each build
		// their own.
		SettingsView view = new SettingsView(this);
		presenter.attach(view);
		preferences.attach(view);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded with its request code and result code unfiltered, so
		// preferences must ignore the codes it did not ask for.
		preferences.onDocumentPicked(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Unbinding precedes super.onDestroy so neither part is left holding the view once the
		// activity goes.
		presenter.unbind();
		preferences.unbind();
		super.onDestroy();
	}
}
