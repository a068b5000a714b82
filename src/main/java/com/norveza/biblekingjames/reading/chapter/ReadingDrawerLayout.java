package com.norveza.biblekingjames.reading.chapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The reading screen's drawer, opened from the start edge.
 */
public final class ReadingDrawerLayout extends DrawerLayout {
	public ReadingDrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void closeDrawer() {
		closeDrawer(GravityCompat.START);
	}

	/**
	 * Returns whether the drawer was open, so a back press it consumed can be told apart.
	 */
	public final boolean closeDrawerIfOpen() {
		if (!isDrawerOpen(GravityCompat.START)) {
			return false;
		}
		closeDrawer();
		return true;
	}
}
