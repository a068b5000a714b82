package app.strongnumber

import app.pages.Bookmark
import app.pages.ErrorPolicy
import app.pages.Highlight
import app.pages.Note
import app.pages.NumberRepository
import app.pages.NumberUseCase
import app.pages.PageRepository
import app.pages.RemoteSource
import app.pages.VerseIndex
import app.common.Resource as UiResult
import app.time.Timestamp
import app.verses.RowEvent
import app.verses.VerseDetailRequest
import app.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.LogDispatcher

/**
 * View model for Strong's number data and for the bookmarks, highlights and notes of verses.
 *
 * Changes to a verse are followed by a [RowEvent] on [resultEvents].
 */
class StrongNumberViewModel @JvmOverloads constructor(
    private val remoteSource: RemoteSource,
    private val dataSource: PageRepository,
    private val uploadUseCase: NumberUseCase<Bookmark>,
    private val deleteUseCase: NumberUseCase<Highlight>,
    private val searchUseCase: NumberUseCase<Note>,
    private val repository: NumberRepository,
    errorPolicy: ErrorPolicy,
    scheduler: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel(errorPolicy, scheduler) {

    /**
     * Both StateFlows start at null so collectors get null until the first post. A StateFlow keeps
     * only the latest value, so a slow collector can miss posts made in quick succession. An event
     * equal to the current value is not re-emitted.
     */
    private val _uiEvents = MutableStateFlow<VerseDetailRequest?>(null)
    private val _resultEvents = MutableStateFlow<RowEvent?>(null)

    /**
     * Selects the translation with the given short name.
     */
    suspend fun clearNumber(number: String) {
        dataSource.selectTranslation(number)
    }

    /**
     * Publishes a detail request to [uiEvents]; null clears it once handled, so the same request
     * can be shown again.
     */
    fun emitEvent(request: VerseDetailRequest?) {
        _uiEvents.value = request
    }

    /** Stream of the latest detail request. */
    val uiEvents: Flow<VerseDetailRequest?>
        get() = _uiEvents

    /**
     * Posts a row event of type 2 for the given verse.
     */
    fun deselect(strongNumber: VerseIndex) {
        _resultEvents.value = RowEvent(strongNumber, 2)
    }

    /**
     * Removes the note of the verse and posts a row event of type 4.
     */
    suspend fun removeNote(strongNumber: VerseIndex) {
        searchUseCase.remove(strongNumber)
        // The event is posted only after remove returns; if remove throws, no row event is posted.
        _resultEvents.value = RowEvent(strongNumber, 4)
    }

    /** Stream of the latest row event. */
    val resultEvents: Flow<RowEvent?>
        get() = _resultEvents

    /**
     * Removes the highlight of the verse and posts a row event of type 7 with value 0.
     */
    suspend fun removeHighlight(strongNumber: VerseIndex) {
        deleteUseCase.remove(strongNumber)
        _resultEvents.value = RowEvent(strongNumber, 7, 0)
    }

    /**
     * first() suspends until the pages flow emits once, then stops collecting. It throws
     * NoSuchElementException if the flow completes without a value.
     */
    suspend fun currentTranslation() = dataSource.observePages().first()

    /**
     * Maps values up to 100 to [UiResult.progress], larger ones (101 once installed) to
     * [UiResult.success], and turns an error of the source into [UiResult.error].
     */
    fun buildErrorAwareFlow(): Flow<UiResult<Int>> = repository.observe()
        .map { if (it <= 100) UiResult.progress(it) else UiResult.success(it) }
        .catch { throwable ->
            LogDispatcher.error(tag, "Failed to download Strong number", throwable)
            // catch sees only errors from observe() and the map above it, not from collectors
            // downstream. After the error result is emitted the flow completes, so no later values
            // arrive.
            emit(UiResult.error(throwable))
        }

    fun observeCurrentVerse() = dataSource.observeCurrentVerse()

    /**
     * Takes only the first value from the remote source, with the same empty-flow rule as
     * currentTranslation.
     */
    suspend fun loadRemoteNumbers() = remoteSource.load().first()

    suspend fun loadBookNames(translation: String) = dataSource.fetchPage(translation)

    suspend fun queryNumbers(
        key: String,
        items: List<*>,
        page: Int,
        sortType: Int
    ) = dataSource.searchPages(key, items, page, sortType)

    suspend fun loadBookmark(item: VerseIndex) = uploadUseCase.read(item)

    suspend fun loadHighlight(item: VerseIndex) = deleteUseCase.read(item)

    suspend fun loadNote(item: VerseIndex) = searchUseCase.read(item)

    suspend fun loadStrongNumbers(strongNumber: VerseIndex) = repository.refresh(strongNumber)

    suspend fun isStrongNumberInstalled() = repository.isInstalled()

    /**
     * Removes the bookmark of the verse and posts a row event of type 6.
     */
    suspend fun removeBookmark(strongNumber: VerseIndex) {
        uploadUseCase.remove(strongNumber)
        _resultEvents.value = RowEvent(strongNumber, 6)
    }

    /**
     * Saves a highlight with the given value for the verse and posts a row event of type 7 carrying it.
     */
    suspend fun saveHighlight(range: VerseIndex, color: Int) {
        deleteUseCase(Highlight(range, color, Timestamp.now()))
        // The row event carries the same color as the saved highlight, so collectors can apply
        // it without reloading.
        _resultEvents.value = RowEvent(range, 7, color)
    }

    /**
     * Saves a note with the given text for the verse and posts a row event of type 3.
     */
    suspend fun saveNote(range: VerseIndex, query: String) {
        val note = Note(range, query, Timestamp.now())
        searchUseCase(note)
        _resultEvents.value = RowEvent(range, 3)
    }

    /**
     * Saves a bookmark for the verse and posts a row event of type 5.
     */
    suspend fun addBookmark(range: VerseIndex) {
        val changeset = Bookmark(range, Timestamp.now())
        uploadUseCase(changeset)
        _resultEvents.value = RowEvent(range, 5)
    }
}
