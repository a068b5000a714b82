package app.cache

import app.pages.Diagnostic
import app.pages.VerseIndex
import app.settings2.SourceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

typealias PageDataSource = SourceRepository

/**
 * Books and verses of the stored translations, and the current translation, parallel translations
 * and current verse as flows. The flows emit once the stored values are read.
 */
class SourceRepository @JvmOverloads constructor(
    private val store: SourceStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val currentTranslation = MutableStateFlow<String?>(null)
    private val parallelTranslations = MutableStateFlow<List<String>?>(null)
    private val currentVerse = MutableStateFlow<VerseIndex?>(null)

    init {
        GlobalScope.launch(dispatcher) { refresh() }
    }

    suspend fun refresh() = withContext(dispatcher) {
        currentTranslation.value = store.currentTranslation()
        parallelTranslations.value = store.parallelTranslations()
        currentVerse.value = store.currentVerse()
    }

    /** The current translation, "" if none. */
    fun observePages(): Flow<String?> = currentTranslation.filterNotNull()

    /** The current verse. */
    fun observeCurrentVerse(): Flow<VerseIndex?> = currentVerse.filterNotNull()

    /** The parallel translations. */
    fun observeParallelTranslations(): Flow<List<String>> = parallelTranslations.filterNotNull()

    /** Selects the current translation. */
    suspend fun selectTranslation(translation: String) = withContext(dispatcher) {
        store.saveCurrentTranslation(translation)
        currentTranslation.value = translation
    }

    /** Replaces the parallel translations. */
    suspend fun reconcile(translations: List<String>) = withContext(dispatcher) {
        store.saveParallelTranslations(translations)
        parallelTranslations.value = translations
    }

    /** Adds a parallel translation. */
    suspend fun addParallelTranslation(translation: String) {
        val current = parallelTranslations.filterNotNull().first()
        if (translation !in current) reconcile(current + translation)
    }

    /** Removes a parallel translation. */
    suspend fun removeParallelTranslation(translation: String) {
        reconcile(parallelTranslations.filterNotNull().first() - translation)
    }

    /** Selects the current verse. */
    suspend fun saveRecord(index: VerseIndex) = withContext(dispatcher) {
        store.saveCurrentVerse(index)
        currentVerse.value = index
    }

    /** The book names of a translation. */
    suspend fun fetchPage(translation: String): List<String> = withContext(dispatcher) { store.bookNames(translation) }

    /** The book short names of a translation. */
    suspend fun fetchDetail(translation: String): List<String> = withContext(dispatcher) { store.bookShortNames(translation) }

    /** The verses of a chapter. */
    suspend fun fetchRange(translation: String, bookIndex: Int, chapterIndex: Int): List<Diagnostic> =
        withContext(dispatcher) { store.verses(translation, emptyList(), bookIndex, chapterIndex) }

    /** The verses of a chapter with the given parallel translations. */
    suspend fun searchPages(translation: String, parallel: List<*>?, bookIndex: Int, chapterIndex: Int): List<Diagnostic> =
        withContext(dispatcher) { store.verses(translation, parallel.orEmpty().map { it.toString() }, bookIndex, chapterIndex) }

    /** The verses of a translation that hold every word of the query, in Bible order. */
    suspend fun searchVerses(translation: String, query: String): List<Diagnostic> =
        withContext(dispatcher) { store.search(translation, query) }

    /** The given verses of a translation. */
    suspend fun syncList(translation: String, indexes: List<VerseIndex>): Map<VerseIndex, Diagnostic> =
        withContext(dispatcher) { store.verses(translation, indexes) }
}
