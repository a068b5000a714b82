package readingprogress

import app.base.BaseViewModel
import app.pages.FetchState
import app.pages.PageRepository
import app.pages.ProgressTracker
import app.pages.ReadingProgress
import app.pages.VerseIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

/**
 * The reading progress with the book names of the current translation; a chapter chosen in the
 * list becomes the current one.
 */
class ProgressRepository @JvmOverloads constructor(
    private val tracker: ProgressTracker,
    private val verses: PageRepository,
    books: FetchState,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel(books, dispatcher) {

    suspend fun loadProgress(): Pair<List<String>, ReadingProgress> {
        val translation = verses.observePages().first().orEmpty()
        return verses.fetchPage(translation) to tracker.readProgress()
    }

    suspend fun openChapter(index: VerseIndex) {
        verses.saveRecord(index)
    }
}
