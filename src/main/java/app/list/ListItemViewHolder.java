/*
 * Base view holder that remembers the last item it was bound to and passes binding on to the
 * subclass's bindItem, with a static helper that fills in an empty payload list when none is
 * given.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pages.DisplayOptions;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListItemViewHolder extends RecyclerView.ViewHolder {

	public ListItem item;

	public ListItemViewHolder(View itemView) {
		super(itemView);
	}

	public final void bind(DisplayOptions fontSettings, ListItem listItem, List payloads) {
		// Stored before bindItem runs, so getItem already returns the new item during binding.
		item = listItem;
		bindItem(fontSettings, listItem, payloads);
	}

	public abstract void bindItem(DisplayOptions fontSettings, ListItem item, List payloads);

	public final ListItem getItem() {
		return item;
	}

	// Bit 4 of mask means the payloads argument was omitted and defaults to an empty list.
	public static void bindDefault(ListItemViewHolder thisRef, DisplayOptions displayOptions, ListItem item, List payloads, int mask, Object reserved) {
		// A non-null last argument is rejected with UnsupportedOperationException before any
		// binding happens.
		if (reserved != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindData");
		}
		if ((mask & 4) != 0) payloads = CollectionsKt.emptyList();
		thisRef.bind(displayOptions, item, payloads);
	}
}
