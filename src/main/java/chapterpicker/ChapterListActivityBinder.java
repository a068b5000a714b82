/*
 * Sets the presenter field of a ChapterListActivity to the given ChapterSelectPresenter.
 */
package chapterpicker;

import com.norveza.biblekingjames.chapterlist.ChapterListActivity;

import app.chapter.ChapterSelectPresenter;

public abstract class ChapterListActivityBinder {
	public static void setPresenter(ChapterListActivity instance, ChapterSelectPresenter presenter) {
		instance.presenter = presenter;
	}
}
