package com.norveza.biblekingjames.reading.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import app.di2.Ids;

import core.Menus;

/**
 * Shows the book and chapter as its title and the current translation as a menu item.
 */
public final class ReadingToolbar extends Toolbar {
	public ReadingToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateMenu(Menus.readingToolbar);
	}

	public final void setTranslation(CharSequence shortName) {
		getMenu().findItem(Ids.translation).setTitle(shortName);
	}
}
