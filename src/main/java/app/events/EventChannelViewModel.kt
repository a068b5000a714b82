/*
 * Keeps per-row UI events and an optional detail request in two state flows, and passes reads
 * through to a repository and three paged sources. Each write method first suspends on a source's
 * save or update, then replaces the event flow's value with a RowEvent for that index, so a write
 * that throws emits nothing. Both flows start at null and hold only their latest value, so a slow
 * collector sees just the newest event.
 */
package app.events

import app.pages.ErrorHandler
import app.pages.Highlight
import app.pages.Bookmark
import app.pages.PageRepository
import app.pages.PagedSource
import app.pages.VerseIndex
import app.util.Stamp
import app.verses.RowEvent
import app.verses.VerseDetailRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.base.BaseViewModel

class EventChannelViewModel @JvmOverloads constructor(
    private val repository: PageRepository,
    private val loadUseCase: PagedSource,
    private val saveUseCase: PagedSource,
    private val removeUseCase: PagedSource,
    private val errorHandler: ErrorHandler,
    scheduler: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel(errorHandler, scheduler) {

    private val stateFlow = MutableStateFlow<VerseDetailRequest?>(null)

    /**
     * Setting a value equal to the current one emits nothing, so a repeated event reaches
     * collectors only if RowEvent's equality tells the two apart.
     */
    private val eventFlow = MutableStateFlow<RowEvent?>(null)

    val currentTranslation get() = repository.observePages()

    val currentVerse get() = repository.observeCurrentVerse()

    val parallelTranslations get() = repository.observeParallelTranslations()

    val displayOptions get() = errorHandler.observeDisplayOptions()

    val state: Flow<VerseDetailRequest?> get() = stateFlow

    val events: Flow<RowEvent?> get() = eventFlow

    suspend fun submitRequest(index: VerseIndex) {
        loadUseCase.save(Bookmark(index, Stamp.create()))
        eventFlow.value = RowEvent(index, 5)
    }

    suspend fun loadByKey(index: VerseIndex, page: Int) {
        val stamp = Stamp.create()
        // The Highlight stores the page, and the event repeats that same page as its third
        // argument.
        saveUseCase.save(Highlight(index, page, stamp))
        eventFlow.value = RowEvent(index, 7, page)
    }

    suspend fun refreshData(index: VerseIndex) {
        loadUseCase.update(index)
        eventFlow.value = RowEvent(index, 6)
    }

    suspend fun updateData(item: VerseIndex) {
        saveUseCase.update(item)
        // Unlike loadByKey, this event always carries 0 as its third argument rather than a
        // caller's page.
        eventFlow.value = RowEvent(item, 7, 0)
    }

    fun emitState(state: VerseDetailRequest?) {
        stateFlow.value = state
    }

    suspend fun saveRecord(index: VerseIndex) {
        repository.saveRecord(index)
    }

    suspend fun loadBookmarks(bookIndex: Int, chapterIndex: Int) = loadUseCase.readChapter(bookIndex, chapterIndex)

    /**
     * Passing null resets the flow, which lets an event equal to the previous one be emitted again
     * afterwards.
     */
    fun emitEvent(event: RowEvent?) {
        eventFlow.value = event
    }

    suspend fun loadHighlights(bookIndex: Int, chapterIndex: Int) = saveUseCase.readChapter(bookIndex, chapterIndex)

    suspend fun loadNotes(bookIndex: Int, chapterIndex: Int) = removeUseCase.readChapter(bookIndex, chapterIndex)

    suspend fun loadBookNames(translation: String) = repository.fetchPage(translation)

    suspend fun loadVerses(translation: String, bookIndex: Int, chapterIndex: Int) = repository.fetchRange(translation, bookIndex, chapterIndex)

    suspend fun loadVersesWithParallels(translation: String, parallels: List<String>, bookIndex: Int, chapterIndex: Int) = repository.searchPages(translation, parallels, bookIndex, chapterIndex)

}
