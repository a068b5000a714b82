package com.norveza.biblekingjames;

import com.norveza.biblekingjames.dailyverse.DailyVerseActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface DailyVerseActivitySubcomponent extends AndroidInjector<DailyVerseActivity> {
	public interface Factory extends AndroidInjector.Factory<DailyVerseActivity> {
	}
}
