package com.norveza.biblekingjames;

import com.norveza.biblekingjames.translations.TranslationManagementActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface TranslationManagementActivitySubcomponent extends AndroidInjector<TranslationManagementActivity> {
	public interface Factory extends AndroidInjector.Factory<TranslationManagementActivity> {
	}
}
