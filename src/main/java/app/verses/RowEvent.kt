package app.verses

import app.pages.VerseIndex

/**
 * A change to one verse row of the pager: 1 selected, 2 deselected, 3 note saved, 4 note removed,
 * 5 bookmark added, 6 bookmark removed, 7 highlight colour set to [value] (0 = none).
 */
data class RowEvent(val index: VerseIndex, val type: Int, val value: Int? = null)
