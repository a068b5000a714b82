package com.norveza.biblekingjames;

import com.norveza.biblekingjames.annotated.notes.NotesActivity;

import dagger.android.AndroidInjector;

/**
 * The AndroidInjector of one activity, with the Factory that Dagger maps to its class.
 */
public interface NotesActivitySubcomponent extends AndroidInjector<NotesActivity> {
	public interface Factory extends AndroidInjector.Factory<NotesActivity> {
	}
}
