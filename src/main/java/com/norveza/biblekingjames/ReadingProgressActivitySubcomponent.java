package com.norveza.biblekingjames;

import com.norveza.biblekingjames.progress.ReadingProgressActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface ReadingProgressActivitySubcomponent extends AndroidInjector<ReadingProgressActivity> {
	public interface Factory extends AndroidInjector.Factory<ReadingProgressActivity> {
	}
}
