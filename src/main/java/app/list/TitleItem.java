/*
 * A section title row that can hide its divider, built by a shared factory under the title_item
 * layout type. Both equality and the hash use the title together with the divider flag.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.di2.Layouts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class TitleItem extends ListItem {
	public final CharSequence title;
	public final boolean hideDivider;

	public TitleItem(CharSequence title, boolean hideDivider) {
		super(Layouts.title_item, TitleItemViewHolderFactory.instance);
		this.title = title;
		this.hideDivider = hideDivider;
	}

	public final CharSequence getTitle() {
		return title;
	}

	public final boolean getHideDivider() {
		return hideDivider;
	}

	public String toString() {
		return "TitleItem(title=" + title + ", hideDivider=" + hideDivider + ')';
	}

	public int hashCode() {
		// Example: a title hashing to 10 with hideDivider true gives 10 * 31 + 1 = 311, and the
		// same title with false gives 310.
		return (title.hashCode() * 31 + (hideDivider ? 1 : 0));
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TitleItem)) {
			return false;
		} else {
			TitleItem that = (TitleItem) other;
			// Titles are compared first; the flag decides only when the titles match.
			if (!Intrinsics.areEqual(title, that.title)) {
				return false;
			} else return hideDivider == that.hideDivider;
		}
	}

	public static final class TitleItemViewHolderFactory extends Lambda implements Function2 {
		public static final TitleItemViewHolderFactory instance;

		public TitleItemViewHolderFactory() {
			// Two arguments, the inflater and the parent, as for the text row factory.
			super(2);
		}

		public final ListItemViewHolder create(LayoutInflater inflater, ViewGroup parent) {
			return new TitleItemViewHolder(inflater, parent);
		}

		static {
			instance = new TitleItemViewHolderFactory();
		}

		@Override
		public Object invoke(Object inflater, Object parent) {
			return this.create((LayoutInflater) inflater, (ViewGroup) parent);
		}
	}
}
