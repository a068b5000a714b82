package com.norveza.biblekingjames;

import com.norveza.biblekingjames.annotated.highlights.HighlightsActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface HighlightsActivitySubcomponent extends AndroidInjector<HighlightsActivity> {
	public interface Factory extends AndroidInjector.Factory<HighlightsActivity> {
	}
}
