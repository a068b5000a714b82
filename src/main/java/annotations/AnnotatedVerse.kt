package annotations

import app.pages.Item
import app.pages.VerseIndex

/** A verse of a list with what its row shows: the book's names, the verse text and the item saved on it. */
data class AnnotatedVerse(
    val verseIndex: VerseIndex,
    val bookName: String,
    val bookShortName: String,
    val verseText: String,
    val item: Item? = null,
)
