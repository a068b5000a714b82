/*
 * Builds a SortOrderPreference from the source's notes value and preferences, with the key
 * "notesSortOrder".
 */
package app.settings2;

import sortorder.SortOrderSource;

public final class NotesSortOrder extends SortOrderPreference {
	public NotesSortOrder(SortOrderSource source) {
		super(source.notes(), source.preferences(), "notesSortOrder");
	}
}
