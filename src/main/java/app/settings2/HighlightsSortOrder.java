/*
 * Builds a SortOrderPreference from the source's highlights value and preferences, with the key
 * "highlightsSortOrder".
 */
package app.settings2;

import sortorder.SortOrderSource;

public final class HighlightsSortOrder extends SortOrderPreference {
	public HighlightsSortOrder(SortOrderSource source) {
		super(source.highlights(), source.preferences(), "highlightsSortOrder");
	}
}
