/*
 * Exposes a repository's page and current-verse streams with unusable values filtered out, and
 * writes a chosen chapter back. Each private Flow wrapper collects its upstream through a matching
 * collector that forwards only passing values, so filtering happens inside every collection rather
 * than once.
 */
package app.chapter

import app.pages.PageRepository
import app.pages.VerseIndex
import app.base.BaseViewModel as BaseModel
import base.FlowUtils
import app.common.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ChapterDataSource @JvmOverloads constructor(altBus: PageRepository, betaSched: CoroutineDispatcher = Dispatchers.Default) :
        BaseModel(betaSched) {

    private val source = altBus

    /**
     * Null and empty page strings are dropped before the map, so fetchPage runs once per non-empty
     * emission: emissions "a", "", null produce a single fetch for "a".
     */
    fun pagesFlow() = PagesFlow(source.observePages()).map { Resource.of(source.fetchPage(it ?: "")) }
    fun validChapters() = FlowUtils.prepare(ValidChapterFlow(source.observeCurrentVerse()))
    suspend fun loadChapter(verses: VerseIndex) {
        source.saveRecord(verses)
    }

    private class ValidChapterFlow(private val delegate: Flow<VerseIndex?>) : Flow<VerseIndex?> {
        override suspend fun collect(collector: FlowCollector<VerseIndex?>) {
            delegate.collect(ValidChapterCollector(collector))
        }
    }

    private class ValidChapterCollector(private val delegate: FlowCollector<VerseIndex?>) : FlowCollector<VerseIndex?> {
        override suspend fun emit(value: VerseIndex?) {
            // A null index and one whose isValid is false are both dropped; only an explicit true
            // passes.
            if (value?.isValid == true)
                delegate.emit(value)
        }
    }

    private class PagesFlow(private val delegate: Flow<String?>) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            delegate.collect(PagesCollector(collector))
        }
    }

    private class PagesCollector(private val delegate: FlowCollector<String?>) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            if (value?.isNotEmpty() == true)
                delegate.emit(value)
        }
    }
}
