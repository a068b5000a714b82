package com.norveza.biblekingjames.reading.chapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import app.chapter.ChapterGridAdapter;
import app.common.Resource;
import app.listener.ChapterSelectListener;
import app.pages.VerseIndex;

import java.util.List;

/**
 * The books of the current translation, each opening to a grid of its chapters.
 */
public final class ChapterListView extends ExpandableListView {
	public ChapterSelectListener listener;
	public final ChapterGridAdapter chapterAdapter;

	public ChapterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		chapterAdapter = new ChapterGridAdapter(context, (bookIndex, chapterIndex) -> {
			if (listener != null) {
				listener.onChapterSelected(bookIndex, chapterIndex);
			}
		});
		setAdapter(chapterAdapter);
	}

	public final void setOnChapterSelectedListener(ChapterSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows the book names once they are loaded and opens the book of the current chapter.
	 */
	public final void update(VerseIndex current, Resource<?> books) {
		if (!(books instanceof Resource.Success) || ((Resource.Success<?>) books).getData() == null) {
			return;
		}
		List<String> names = (List<String>) ((Resource.Success<?>) books).getData();
		chapterAdapter.setChapters(current, names);
		if (current.getBookIndex() < names.size()) {
			expandGroup(current.getBookIndex());
			setSelectedGroup(current.getBookIndex());
		}
	}
}
