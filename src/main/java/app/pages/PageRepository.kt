/*
 * Wraps a PageDataSource, passing page reads, fetches, searches, list sync and record saves
 * straight through to it. It also keeps the source's selected translation and parallel-translation
 * list consistent with the remote translations from TranslationRepository. That check is a
 * collection launched in GlobalScope on mainScheduler from the init block. It reruns whenever the
 * remote list or the observed page value emits, and writes any correction back through the source.
 * Its Job is not kept, so this class cannot cancel it.
 */
package app.pages

import app.cache.PageDataSource
import app.cache.TranslationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PageRepository @JvmOverloads constructor(
    private val source: PageDataSource,
    translations: TranslationRepository,
    mainScheduler: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * This collection runs in GlobalScope on mainScheduler and starts once per instance, at
     * construction. It runs again on each change of the current page too, which drops it from the
     * states.
     */
    init {
        GlobalScope.launch(mainScheduler) {
            // combine waits until both flows have emitted once and then reruns on each emission of
            // either. The page value is discarded, so it only serves as a trigger.
            combine(translations.getRemoteTranslations(), source.observePages()) { list, _ -> list }.collect { translations ->
                val available = translations.map { it.shortName }.toSet()
                // With no remote translations, the selection is set to an empty string and the
                // source refreshed. The pass then ends, so translations.first() below never runs
                // on an empty list.
                if (available.isEmpty()) {
                    source.selectTranslation("")
                    source.refresh()
                    return@collect
                }
                // Keep the current page if it is still available, else fall back to the first one
                val translation = source.observePages().first()
                // The selection is written back only when it had to change. For example, if
                // available is {A, B} and the current value is "C", the first remote entry (say A)
                // is chosen and selected.
                val selected = translation?.takeIf { it.isNotEmpty() && it in available }
                    ?: translations.first().shortName.also { source.selectTranslation(it) }
                val current = source.observeParallelTranslations().first()
                // filter keeps order, so the lists differ only if something was dropped. For
                // example, [A, B, C] with selected A and available {A, B} becomes [B], and
                // reconcile is called once.
                val filtered = current
                    .filter { it != selected && it in available }
                if (current != filtered) {
                    source.reconcile(filtered)
                }
            }
        }
    }

    suspend fun refresh() {
        source.refresh()
    }

    fun observePages(): Flow<String?> = source.observePages()

    fun observeCurrentVerse(): Flow<VerseIndex?> = source.observeCurrentVerse()

    fun observeParallelTranslations(): Flow<List<String>> = source.observeParallelTranslations()

    suspend fun fetchPage(type: String): List<String> =
        source.fetchPage(type)

    suspend fun fetchDetail(id: String): List<String> =
        source.fetchDetail(id)

    suspend fun fetchRange(
        type: String,
        from: Int,
        size: Int
    ): List<Diagnostic> =
        source.fetchRange(type, from, size)

    suspend fun searchPages(
        query: String,
        types: List<*>?,
        from: Int,
        size: Int
    ): List<Diagnostic> =
        source.searchPages(query, types, from, size)

    suspend fun searchVerses(translation: String, query: String): List<Diagnostic> =
        source.searchVerses(translation, query)

    suspend fun syncList(
        listId: String,
        items: List<VerseIndex>
    ): Map<VerseIndex, Diagnostic> =
        source.syncList(listId, items)

    suspend fun addParallelTranslation(translation: String) {
        source.addParallelTranslation(translation)
    }

    suspend fun removeParallelTranslation(translation: String) {
        source.removeParallelTranslation(translation)
    }

    suspend fun selectTranslation(translation: String) {
        source.selectTranslation(translation)
    }

    suspend fun saveRecord(record: VerseIndex) {
        source.saveRecord(record)
    }
}
