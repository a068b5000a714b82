package app.events

import app.pages.Diagnostic

/**
 * A verse row without note and bookmark marks: the verse, the book name, the number of verses of
 * the chapter, the verses merged into it and its highlight colour.
 */
data class RowData(
    val diagnostic: Diagnostic,
    val bookName: String,
    val total: Int,
    val skipped: Int,
    val color: Int,
    val onClick: (Diagnostic) -> Unit,
    val onLongClick: (Diagnostic) -> Unit,
    val isSelected: Boolean = false
)
