/*
 * Binds a title_item row: sizes the title from the display options, sets its text, and shows or
 * hides the divider for each item.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di2.Ids;
import app.di2.Layouts;

import app.pages.DisplayOptions;

import java.util.List;

import app.ui.ViewUtils;

public final class TitleItemViewHolder extends ListItemViewHolder {
	public final TextView titleView;
	public final View dividerView;

	public TitleItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(Layouts.title_item, parent, false));
		titleView = (TextView) itemView.findViewById(Ids.title);
		dividerView = itemView.findViewById(Ids.divider);
	}

	public void bindTitle(DisplayOptions fontSettings, TitleItem item, List payloads) {
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from ViewUtils is taken in raw pixels.
		titleView.setTextSize(0, ViewUtils.subtitleSizeFor(fontSettings, titleView.getResources()));
		titleView.setText(item.getTitle());
		// Both branches are set because a recycled holder may keep the previous item's visibility;
		// GONE also frees the divider's space in the layout.
		dividerView.setVisibility(item.getHideDivider() ? View.GONE : View.VISIBLE);
	}

	public void bindItem(DisplayOptions fontSettings, ListItem item, List payloads) {
		bindTitle(fontSettings, (TitleItem) item, payloads);
	}
}
