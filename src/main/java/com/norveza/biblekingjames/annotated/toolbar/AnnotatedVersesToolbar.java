/*
 * Toolbar whose menu holds a sort-order spinner fed by a SortAdapter and watched by an
 * ItemSelectedListener. Callers register a ClickAction through setSortOrderUpdated and can move
 * the selection with setSortOrder.
 */
package com.norveza.biblekingjames.annotated.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import app.di2.Ids;
import core.Menus;

import sortorder.ItemSelectedListener;
import sortorder.SortAdapter;

import callbacks.ClickAction;

public final class AnnotatedVersesToolbar extends Toolbar {
	public final ItemSelectedListener itemSelectedListener = new ItemSelectedListener(this);

	/**
	 * Field initializers run after the superclass constructor, so getContext() is already valid
	 * here.
	 */
	public final SortAdapter sortAdapter = new SortAdapter(getContext());

	public ClickAction sortOrderListener;

	public AnnotatedVersesToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The menu must be inflated before the lookup below, or findItem returns null.
		inflateMenu(Menus.annotatedVersesToolbar);

		// The sort item's action view is expected to be a Spinner.
		Spinner sortSpinner = (Spinner) getMenu().findItem(Ids.sortOrder)
				.getActionView();

		sortSpinner.setOnItemSelectedListener(itemSelectedListener);

		sortSpinner.setAdapter(sortAdapter);
	}

	public final ClickAction getSortOrderUpdated() {
		 return sortOrderListener;

	}

	public final void setSortOrderUpdated(ClickAction listener) {
		this.sortOrderListener = listener;
	}

	/**
	 * Looks the spinner up again through the menu rather than keeping a reference; position
	 * indexes the adapter's items.
	 */
	public final void setSortOrder(int position) {
		((Spinner) getMenu().findItem(Ids.sortOrder).getActionView())
				.setSelection(position);
	}

	public static final SortAdapter getSortAdapter(AnnotatedVersesToolbar receiver) {
		return receiver.sortAdapter;
	}
}
