package com.norveza.biblekingjames;

import com.norveza.biblekingjames.chapterlist.ChapterListActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface ChapterListActivitySubcomponent extends AndroidInjector<ChapterListActivity> {
	public interface Factory extends AndroidInjector.Factory<ChapterListActivity> {
	}
}
