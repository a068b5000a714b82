package com.norveza.biblekingjames;

import com.norveza.biblekingjames.annotated.bookmarks.BookmarksActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface BookmarksActivitySubcomponent extends AndroidInjector<BookmarksActivity> {
	public interface Factory extends AndroidInjector.Factory<BookmarksActivity> {
	}
}
