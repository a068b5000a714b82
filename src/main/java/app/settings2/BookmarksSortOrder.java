/*
 * Builds a SortOrderPreference from the source's bookmarks value and preferences, with the key
 * "bookmarksSortOrder".
 */
package app.settings2;

import sortorder.SortOrderSource;

public final class BookmarksSortOrder extends SortOrderPreference {
	public BookmarksSortOrder(SortOrderSource source) {
		super(source.bookmarks(), source.preferences(), "bookmarksSortOrder");
	}
}
