/*
 * AndroidInjector subtype with a nested AndroidInjector.Factory builder; declares nothing else.
 */
package com.norveza.biblekingjames;

import dagger.android.AndroidInjector;

public interface HighlightsSubcomponent extends AndroidInjector {
	public interface Builder extends AndroidInjector.Factory {
	}
}
