package verseoftheday

import app.base.BaseViewModel
import app.pages.FetchState
import app.pages.PageRepository
import app.pages.ShortcutHelper
import app.state.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogDispatcher

/**
 * The day's verse: its reference and its text in the current translation, read on every start.
 */
class DailyVerseViewModel @JvmOverloads constructor(
    private val days: ShortcutHelper,
    private val verses: PageRepository,
    books: FetchState,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel(books, dispatcher) {

    private val verse = MutableStateFlow<UiState<Pair<String, String>>?>(null)

    /** Info with the reference and the text, or an error. */
    val state: StateFlow<UiState<Pair<String, String>>?> get() = verse

    override fun start() {
        scope.launch {
            verse.value = try {
                UiState.info(load(days, verses))
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable(logTag, "Failed to load the daily verse", e)
                UiState.error(null)
            }
        }
    }

    companion object {
        /** The day's verse: its reference ("John 3:16") and its text in the current translation. */
        suspend fun load(days: ShortcutHelper, verses: PageRepository): Pair<String, String> {
            val index = days.verseOfDay()
            val translation = verses.observePages().first().orEmpty()
            val bookName = verses.fetchPage(translation).getOrElse(index.bookIndex) { "" }
            val text = verses.syncList(translation, listOf(index))[index]?.message?.text.orEmpty()
            return "$bookName ${index.chapterIndex + 1}:${index.verseIndex + 1}" to text
        }
    }

    /** The day's verse becomes the current one. */
    suspend fun openVerse() {
        verses.saveRecord(days.verseOfDay())
    }
}
