/*
 * Gives saved verse annotations one common shape, so stores can key and sort bookmarks, highlights
 * and notes alike.
 */
package app.pages

/** An annotation saved for one verse: a bookmark, highlight or note. */
interface Item {
    val verseIndex: VerseIndex
    val timestamp: Long
}

data class Bookmark(val index: VerseIndex, override val timestamp: Long) : Item {
    /**
     * Each class exposes its own index under the shared verseIndex name, so code typed as Item can
     * find the verse without knowing which kind it holds.
     */
    override val verseIndex: VerseIndex get() = index
}

data class Highlight(val index: VerseIndex, val color: Int, override val timestamp: Long) : Item {
    override val verseIndex: VerseIndex get() = index
}

data class Note(val index: VerseIndex, val note: String, override val timestamp: Long) : Item {
    override val verseIndex: VerseIndex get() = index
}
