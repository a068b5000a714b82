/*
 * A list row showing a single title, registered under the text_item layout type with a shared
 * factory that builds TextItemViewHolder. Two items are equal exactly when their titles are equal,
 * which matches hashCode.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.di2.Layouts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class TextItem extends ListItem {
	public final CharSequence title;

	public TextItem(CharSequence title) {
		super(Layouts.text_item, TextItemViewHolderFactory.instance);
		this.title = title;
	}

	public final CharSequence getTitle() {
		return this.title;
	}

	public String toString() {
		return "TextItem(title=" + this.title + ')';
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TextItem)) {
			return false;
		} else {
			TextItem that = (TextItem) other;
			// Intrinsics.areEqual compares with equals and treats two nulls as equal.
			return Intrinsics.areEqual(this.title, that.title);
		}
	}

	public int hashCode() {
		return this.title.hashCode();
	}

	public static final class TextItemViewHolderFactory extends Lambda implements Function2 {
		public static final TextItemViewHolderFactory instance;

		public TextItemViewHolderFactory() {
			// Arity 2: the factory takes the inflater and the parent view group.
			super(2);
		}

		public final ListItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
			return new TextItemViewHolder(inflater, parent);
		}

		static {
			instance = new TextItemViewHolderFactory();
		}

		@Override
		public Object invoke(Object inflater, Object parent) {
			// The adapter calls this through the raw Function2 interface, hence the casts to the
			// real argument types.
			return this.create((LayoutInflater) inflater, (ViewGroup) parent);
		}
	}
}
