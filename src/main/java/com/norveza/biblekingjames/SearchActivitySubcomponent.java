package com.norveza.biblekingjames;

import com.norveza.biblekingjames.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
	public interface Factory extends AndroidInjector.Factory<SearchActivity> {
	}
}
