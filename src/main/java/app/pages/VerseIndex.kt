package app.pages

/**
 * Zero-based position of a verse: book 0-65, chapter and verse within it.
 */
data class VerseIndex(val bookIndex: Int, val chapterIndex: Int, val verseIndex: Int) {
    val isValid: Boolean
        get() = bookIndex in 0 until BookCatalog.BOOK_COUNT &&
            chapterIndex in 0 until BookCatalog.chapterCount(bookIndex) && verseIndex >= 0

    companion object {
        fun empty() = VerseIndex(-1, -1, -1)
    }
}
