/*
 * Row view holder for highlights: it inflates the highlight row layout and keeps its text view;
 * binding applies the display text style and then sets the item's prebuilt styled text. A click
 * anywhere on the row passes the bound item's verse index to that item's onClick callback.
 */
package app.highlights;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di2.Ids;
import app.di2.Layouts;
import app.list.ListItem;
import app.list.ListItemViewHolder;
import app.pages.DisplayOptions;
import app.ui.ViewUtils;

import java.util.List;

public final class HighlightViewHolder extends ListItemViewHolder {

    public final TextView titleView;

    public HighlightViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(Layouts.highlight_item, parent, false));
        this.titleView = (TextView) this.itemView.findViewById(Ids.highlight_text);
        // Set once per holder; the item is read at click time, so a recycled holder reports
        // whichever item it is bound to now.
        this.itemView.setOnClickListener(view -> handleClick(HighlightViewHolder.this, view));
    }

    @Override
    public void bindItem(DisplayOptions displayOptions, ListItem listItem, List list) {
        bindHighlight(displayOptions, (HighlightItem) listItem, list);
    }

    public void bindHighlight(DisplayOptions displayOptions, HighlightItem item, List list) {
        TextView titleView = this.titleView;
        ViewUtils.applyTextStyle(titleView, displayOptions);
        titleView.setText(item.getText());
    }

    public static final void handleClick(HighlightViewHolder holder, View view) {
        HighlightItem item = (HighlightItem) holder.getItem();
        // Null when no item has been bound yet, in which case the click does nothing.
        if (item != null) {
            item.getOnClick().invoke(item.getPageViewVerseIndex());
        }
    }

}
