/*
 * Looks up Strong's numbers typed into a field or passed in the intent, and lists the results in a
 * RecyclerView bound to the file source. The list's source lives from onCreate to onDestroy. The
 * presenter is attached to the dialog only between onStart and onStop, so results are delivered
 * while the screen is visible.
 */
package com.norveza.biblekingjames.strongnumber;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.R;

import java.util.Locale;

import ads.InterstitialAdHolder;

import files.FileSource;

import strongs.StrongNumberDialog;
import strongs.StrongNumberPresenter;

/**
 * The Strong's numbers: a number typed in is looked up, and its definition and verses are listed.
 */
public final class StrongNumberListActivity extends InterstitialAdHolder {
	/** The number to look up when the screen opens, e.g. "H430". */
	public static final String KEY_STRONG_NUMBER = "strong_number";

	public StrongNumberPresenter presenter;
	public FileSource fileSource;
	public StrongNumberDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_strong_number_list);
		setupToolbar(R.string.strong_numbers_title);

		fileSource.attach((RecyclerView) findViewById(R.id.strong_number_list));
		EditText query = (EditText) findViewById(R.id.strong_number_query);
		query.setOnEditorActionListener((view, actionId, event) -> {
			// Only the search key is handled. Returning false for other actions leaves them to the
			// default editor behaviour.
			if (actionId != EditorInfo.IME_ACTION_SEARCH) {
				return false;
			}
			// Input is trimmed and upper-cased with Locale.ROOT, so " h430 " becomes "H430"
			// regardless of the device locale's case rules.
			lookUp(view.getText().toString().trim().toUpperCase(Locale.ROOT));
			return true;
		});
		String key = getIntent().getStringExtra(KEY_STRONG_NUMBER);
		// The intent's number is looked up only on first creation. After recreation the field
		// restores its own text, and the lookup is not repeated here. This key is passed as given,
		// without the trimming and upper-casing applied to typed input.
		if (key != null && savedInstanceState == null) {
			query.setText(key);
			lookUp(key);
		}
	}

	public final void lookUp(String key) {
		presenter.lookUp(key);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Attaching on start and unbinding on stop pair up, so each return to the screen attaches
		// the dialog again.
		presenter.attach(dialog);
	}

	@Override
	protected void onStop() {
		presenter.unbind();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		fileSource.detach();
		super.onDestroy();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
