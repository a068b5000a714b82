package com.norveza.biblekingjames.progress;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.R;

import ads.InterstitialAdHolder;

import files.FileSource;

import readingprogress.ProgressDialog;
import readingprogress.ProgressRecord;

/**
 * The reading progress: chapters read and time spent, in all and per book.
 */
public final class ReadingProgressActivity extends InterstitialAdHolder {
	public ProgressRecord record;
	public FileSource source;
	public ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		setupToolbar(R.string.progress_title);
		source.attach((RecyclerView) findViewById(R.id.list));
	}

	/**
	 * The progress is loaded on every start, so what was read meanwhile shows.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		record.attach(dialog);
	}

	@Override
	protected void onStop() {
		record.unbind();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		source.detach();
		super.onDestroy();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
