/*
 * The callback is read from the toolbar on each selection rather than kept here, so a callback set
 * after this listener still receives positions. When no callback is set, the selection is dropped.
 */
package sortorder;

import android.view.View;
import android.widget.AdapterView;

import com.norveza.biblekingjames.annotated.toolbar.AnnotatedVersesToolbar;

import callbacks.ClickAction;

/**
 * Hands the chosen sort order of the toolbar's spinner on to the toolbar's listener.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	public final AnnotatedVersesToolbar toolbar;

	public ItemSelectedListener(AnnotatedVersesToolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ClickAction listener = toolbar.getSortOrderUpdated();
		if (listener != null) {
			// The spinner position itself is passed on as the sort order; the row id is not used.
			listener.invoke(position);
		}
	}

	/**
	 * Clearing the selection leaves the sort order as it was.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
