/*
 * Runs verse searches and records a chosen verse through one PageRepository. search moves to the
 * dispatcher, which is IO by default, and takes the first emitted translation. It loads that
 * translation's book names and short names and attaches them to each found verse.
 */
package searchscreen

import annotations.AnnotatedVerse
import app.annotated.ChapterSelectedListener
import app.pages.PageRepository
import app.pages.VerseIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Searches the verses of the current translation; a verse chosen in the results becomes the
 * current verse.
 */
class SearchQuery @JvmOverloads constructor(
    private val verses: PageRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ChapterSelectedListener {

    suspend fun search(query: String): List<AnnotatedVerse> = withContext(dispatcher) {
        val translation = verses.observePages().first().orEmpty()
        val names = verses.fetchPage(translation)
        val shortNames = verses.fetchDetail(translation)
        verses.searchVerses(translation, query).map {
            val book = it.index.bookIndex
            // A book index beyond either name list gets an empty name instead of throwing.
            AnnotatedVerse(it.index, names.getOrElse(book) { "" }, shortNames.getOrElse(book) { "" }, it.message.text)
        }
    }

    override fun onVerseSelected(verseIndex: VerseIndex) {
        // GlobalScope keeps the save from being cancelled when the search screen closes, and the
        // caller does not wait for it to finish.
        GlobalScope.launch(dispatcher) { verses.saveRecord(verseIndex) }
    }

    override fun onChapterSelected(bookIndex: Int, chapterIndex: Int) {
        // A chapter is recorded as its first verse; for example, book 2, chapter 5 becomes
        // VerseIndex(2, 5, 0).
        onVerseSelected(VerseIndex(bookIndex, chapterIndex, 0))
    }
}
