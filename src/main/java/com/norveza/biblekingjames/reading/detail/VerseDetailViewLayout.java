/*
 * Holds the controls of the verse detail panel and maps between them and plain values.
 * onFinishInflate looks up every child view once, so the other methods work only after inflation.
 * show fills the panel and makes it visible. hide reverses that, dropping the keyboard. The swatch
 * methods turn each swatch's tag into a colour int through Color.parseColor, both for reporting
 * taps and for marking the current highlight.
 */
package com.norveza.biblekingjames.reading.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di2.Ids;
import app.di2.Strings;
import app.ui.ViewUtils;

import kotlin.jvm.functions.Function1;

/**
 * The panel over the verse pager that shows one verse's bookmark, highlight colour, note and
 * Strong's numbers. Each child of the colour row carries its colour as its tag ("#AARRGGBB").
 */
public final class VerseDetailViewLayout extends LinearLayout {
	/**
	 * These fields are null until onFinishInflate assigns them from the inflated layout.
	 */
	public TextView titleView;
	public TextView strongNumbersView;
	public Button bookmarkButton;
	public Button closeButton;
	public ViewGroup colorRow;
	public EditText noteEdit;
	public Button saveNoteButton;

	public VerseDetailViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = findViewById(Ids.detail_title);
		strongNumbersView = findViewById(Ids.detail_strong_numbers);
		bookmarkButton = findViewById(Ids.detail_bookmark);
		closeButton = findViewById(Ids.detail_close);
		colorRow = findViewById(Ids.detail_colors);
		noteEdit = findViewById(Ids.detail_note);
		saveNoteButton = findViewById(Ids.detail_save_note);
	}

	/**
	 * Tells the listener the colour of the tapped swatch (0 for none).
	 */
	public final void setOnColorSelected(Function1<Integer, ?> listener) {
		// Only swatches present when this runs get a listener; children added later do not. Each
		// tag must be a colour string, since a tag like "#FFFF0000" is parsed to the int
		// 0xFFFF0000 (-65536) on each tap.
		for (int i = 0; i < colorRow.getChildCount(); i++) {
			View swatch = colorRow.getChildAt(i);
			swatch.setOnClickListener(view -> listener.invoke(Color.parseColor((String) view.getTag())));
		}
	}

	public final boolean isOpen() {
		return getVisibility() == VISIBLE;
	}

	/**
	 * Content is set before the panel is made visible, and focus is requested only afterwards,
	 * because a view inside a GONE parent cannot take focus.
	 */
	public final void show(CharSequence title, boolean bookmarked, int color, String note, CharSequence strongNumbers, boolean editNote) {
		titleView.setText(title);
		setBookmarked(bookmarked);
		setHighlight(color);
		noteEdit.setText(note);
		strongNumbersView.setText(strongNumbers);
		setVisibility(VISIBLE);
		if (editNote) {
			noteEdit.requestFocus();
		}
	}

	public final void hide() {
		// The keyboard is closed and focus is dropped before the panel is hidden, so no keyboard
		// stays up over a panel that is gone.
		ViewUtils.hideKeyboard(noteEdit);
		noteEdit.clearFocus();
		setVisibility(GONE);
	}

	public final void setBookmarked(boolean bookmarked) {
		bookmarkButton.setText(bookmarked ? Strings.detail_remove_bookmark : Strings.detail_add_bookmark);
	}

	/**
	 * Marks the swatch of the colour as selected.
	 */
	public final void setHighlight(int color) {
		for (int i = 0; i < colorRow.getChildCount(); i++) {
			View swatch = colorRow.getChildAt(i);
			// Exact int comparison: only swatches whose tag parses to this colour are selected. A
			// colour with no swatch leaves all of them unselected, and 0 selects a swatch only if
			// its tag parses to 0.
			swatch.setSelected(Color.parseColor((String) swatch.getTag()) == color);
		}
	}
}
