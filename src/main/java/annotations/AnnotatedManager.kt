/*
 * Joins the saved items of one list with verse texts and book names from the page repository, and
 * stores a verse picked in the list as the current verse. loadVerses does all its reads on the
 * dispatcher, while the listener methods launch the save and return without waiting for it.
 */
package annotations

import app.annotated.ChapterSelectedListener
import app.pages.Chapters
import app.pages.PageRepository
import app.pages.UseCase
import app.pages.VerseIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bookmarks, highlights or notes of [items] with the text and the book names of their verses
 * in the current translation; a verse chosen in the list becomes the current verse.
 */
open class AnnotatedManager @JvmOverloads constructor(
    private val items: UseCase,
    private val verses: PageRepository,
    books: Chapters,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ChapterSelectedListener {

    suspend fun loadVerses(sortOrder: Int): List<AnnotatedVerse> = withContext(dispatcher) {
        val list = items.loadAll(sortOrder)
        // Waits for the first emitted current translation; a null value becomes an empty name.
        val translation = verses.observePages().first().orEmpty()
        val names = verses.fetchPage(translation)
        val shortNames = verses.fetchDetail(translation)
        // The texts of all listed verses come from one call, keyed by verse index.
        val texts = verses.syncList(translation, list.map { it.verseIndex })
        list.map {
            val book = it.verseIndex.bookIndex
            // A book index outside the name lists gives empty names, and a verse missing from the
            // texts gives empty text, so each item still yields a row.
            AnnotatedVerse(it.verseIndex, names.getOrElse(book) { "" }, shortNames.getOrElse(book) { "" },
                texts[it.verseIndex]?.message?.text.orEmpty(), it)
        }
    }

    override fun onVerseSelected(verseIndex: VerseIndex) {
        GlobalScope.launch(dispatcher) { verses.saveRecord(verseIndex) }
    }

    override fun onChapterSelected(bookIndex: Int, chapterIndex: Int) {
        onVerseSelected(VerseIndex(bookIndex, chapterIndex, 0))
    }
}
