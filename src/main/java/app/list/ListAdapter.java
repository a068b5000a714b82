/*
 * Feeds a RecyclerView from a list of ListItem objects. Each row's view holder comes from the
 * factory that the item's class registered in ListItem under its view type. Binding hands the
 * current DisplayOptions and the item to the holder. The adapter reports zero rows until settings
 * are set, so no holder is bound with null settings, and setSettings and setItems may be called in
 * either order.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pages.DisplayOptions;

import java.util.Collection;
import java.util.List;

public final class ListAdapter extends RecyclerView.Adapter {
	public final LayoutInflater inflater;
	public final java.util.ArrayList items;
	public DisplayOptions settings;

	public ListAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.items = new java.util.ArrayList();
	}

	public final void setSettings(DisplayOptions settings) {
		this.settings = settings;
		// Skipped for an empty list, since there are no rows to redraw; setting null here hides
		// every row because getItemCount then returns 0.
		if (!this.items.isEmpty()) notifyDataSetChanged();
	}

	public final void setItems(Collection<? extends ListItem> items) {
		this.items.clear();
		this.items.addAll(items);
		// While settings are null the count is 0 anyway, and the later setSettings call triggers
		// the refresh.
		if (this.settings != null) notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return settings != null ? this.items.size() : 0;
	}

	@Override
	public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Throws IllegalStateException if no ListItem of this view type has been constructed yet,
		// because construction is what fills the factory map.
		return (ListItemViewHolder) ListItem.Companion2.getFactory(viewType).invoke(this.inflater, parent);
	}

	@Override
	public int getItemViewType(int position) { return ((ListItem) this.items.get(position)).getViewType(); }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		bindViewHolderWithPayloads((ListItemViewHolder) holder, position, payloads);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((ListItemViewHolder) holder, position);
	}

	public void bindViewHolderWithPayloads(ListItemViewHolder holder, int position, List payloads) {
		holder.bind(this.settings, (ListItem) this.items.get(position), payloads);
	}

	public void bindViewHolder(ListItemViewHolder holder, int position) {
		// Mask 4 makes bindDefault replace the null payloads with an empty list.
		ListItemViewHolder.bindDefault(holder, this.settings, (ListItem) this.items.get(position), null, 4, null);
	}
}
