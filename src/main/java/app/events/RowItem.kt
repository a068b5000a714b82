package app.events

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di2.Layouts
import app.list.ListItem
import app.pages.Diagnostic
import app.pages.VerseIndex
import app.ui.ViewUtils

/**
 * One row of a chapter page: a verse (with the verses merged into it, [skipped]) and its note
 * ([hasNote]), highlight colour ([highlightColor], 0 = none) and bookmark ([isBookmarked]).
 */
class RowItem(
    val diagnostic: Diagnostic,
    val bookName: String,
    val skipped: Int,
    var hasNote: Boolean,
    var highlightColor: Int,
    var isBookmarked: Boolean,
    val onClick: (Diagnostic) -> Unit,
    val onLongClick: (Diagnostic) -> Unit,
    val onBookmarkClick: (VerseIndex) -> Unit,
    val onNoteClick: (VerseIndex, Boolean) -> Unit,
    val onHighlightClick: (VerseIndex, Int) -> Unit,
    var isSelected: Boolean = false
) : ListItem(Layouts.rowItem, FACTORY) {

    /**
     * Built from the verse on first read; setting it to "" makes the next read build it again, for
     * example with a new highlight colour.
     */
    var title: CharSequence = ""
        get() {
            if (field.isEmpty()) field = buildTitle()
            return field
        }

    private fun buildTitle(): CharSequence {
        val verse = diagnostic.index.verseIndex + 1
        val builder = SpannableStringBuilder(if (skipped > 0) "$verse-${verse + skipped}" else verse.toString())
        builder.setSpan(ViewUtils.createBoldSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(' ')
        val start = builder.length
        if (diagnostic.annotations.isEmpty()) {
            builder.append(diagnostic.message.text)
        } else {
            builder.append(diagnostic.message.label).append(": ").append(diagnostic.message.text)
            for (annotation in diagnostic.annotations) {
                builder.append('\n').append(annotation.label).append(": ").append(annotation.text)
            }
        }
        if (highlightColor != 0) {
            builder.setSpan(BackgroundColorSpan(highlightColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    companion object {
        private val FACTORY: (LayoutInflater, ViewGroup) -> RowViewHolder =
            { inflater, parent -> RowViewHolder(inflater, parent) }
    }
}
