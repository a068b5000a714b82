/*
 * A floating action button with only the XML constructor, so it is built from a layout and adds no
 * behaviour of its own.
 */
package com.norveza.biblekingjames.reading.search;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Starts the audio of the current chapter.
 */
public final class AudioFloatingActionButton extends FloatingActionButton {
	public AudioFloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
