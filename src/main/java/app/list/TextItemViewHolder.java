/*
 * Holds a text_item row's title view, and on bind applies the display text style and sets the
 * TextItem's title; payloads are ignored.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di2.Ids;
import app.di2.Layouts;

import app.pages.DisplayOptions;

import java.util.List;

import app.ui.ViewUtils;

public final class TextItemViewHolder extends ListItemViewHolder {
	public final TextView titleView;

	public TextItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		super(inflater.inflate(Layouts.text_item, parent, false));
		titleView = (TextView) itemView.findViewById(Ids.title);
	}

	public void bindTitle(DisplayOptions fontSettings, TextItem item, List payloads) {
		// Reapplied on each bind because a recycled holder may still carry styling from older
		// settings.
		ViewUtils.applyTextStyle(titleView, fontSettings);
		titleView.setText(item.getTitle());
	}

	public void bindItem(DisplayOptions fontSettings, ListItem item, List payloads) {
		bindTitle(fontSettings, (TextItem) item, payloads);
	}
}
