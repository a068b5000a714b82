package com.norveza.biblekingjames;

import com.norveza.biblekingjames.settings.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
	public interface Factory extends AndroidInjector.Factory<SettingsActivity> {
	}
}
