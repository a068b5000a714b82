package com.norveza.biblekingjames;

import com.norveza.biblekingjames.splashscreen.SplashScreenActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
	public interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {
	}
}
