package com.norveza.biblekingjames.reading.verse;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages through every chapter of the Bible, one page per chapter.
 */
public final class VerseViewPager extends ViewPager {
	public VerseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
