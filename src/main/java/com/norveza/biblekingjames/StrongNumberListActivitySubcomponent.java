package com.norveza.biblekingjames;

import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface StrongNumberListActivitySubcomponent extends AndroidInjector<StrongNumberListActivity> {
	public interface Factory extends AndroidInjector.Factory<StrongNumberListActivity> {
	}
}
