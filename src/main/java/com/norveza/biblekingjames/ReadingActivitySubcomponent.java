package com.norveza.biblekingjames;

import com.norveza.biblekingjames.reading.ReadingActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface ReadingActivitySubcomponent extends AndroidInjector<ReadingActivity> {
	public interface Factory extends AndroidInjector.Factory<ReadingActivity> {
	}
}
