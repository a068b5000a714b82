package com.norveza.biblekingjames.chapterlist;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.norveza.biblekingjames.reading.chapter.ChapterListView;

import ads.InterstitialAdHolder;

import app.chapter.ChapterListViewHolder;
import app.chapter.ChapterSelectPresenter;
import app.di2.Ids;
import app.di2.Layouts;

/**
 * Lists the books with their chapters; picking a chapter makes it current and closes the screen.
 */
public final class ChapterListActivity extends InterstitialAdHolder {
	public ChapterSelectPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_chapter_list);
		Toolbar toolbar = (Toolbar) findViewById(Ids.chapter_toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The screen has no drawer of its own.
		presenter.attach(new ChapterListViewHolder(null, (ChapterListView) findViewById(Ids.chapter_list)));
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	@Override
	public void onDestroy() {
		presenter.unbind();
		super.onDestroy();
	}
}
