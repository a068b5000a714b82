package com.norveza.biblekingjames;

import com.norveza.biblekingjames.aboutus.AboutUsActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {

	public interface Factory extends AndroidInjector.Factory<AboutUsActivity> {
	}
}
