/*
 * Measures how long the reader stays on each valid verse and reports that time through
 * CacheRepository.trackReading. startTracking subscribes to the current verse. Each new valid
 * verse first flushes the time spent on the previous one, then becomes the state and restarts the
 * timer. resetTracking flushes once more and clears the state, timer, collector and flow, so a
 * later startTracking subscribes afresh.
 */
package app.pages

import app.api.awaitSuspend
import app.cache.CacheRepository
import app.cache.PageDataSource
import app.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogDispatcher

class ProgressTracker(
    private val source: PageDataSource,
    private val sink: CacheRepository
) {
    companion object {
        val TAG = ProgressTracker::class.java.simpleName
    }

    private var pageFlow: Flow<VerseIndex?>? = null
    private var collector: Job? = null
    private var lastSampleTime: Long = 0L
    private var state = VerseIndex.empty()

    fun startTracking() {
        // This guard makes startTracking a no-op while a flow is held. resetTracking clears it and
        // stops its collector so tracking can start again.
        if (pageFlow != null) return

        lastSampleTime = Clock.now()

        pageFlow = source.observeCurrentVerse()
        collector = GlobalScope.launch(Dispatchers.Main) {
            pageFlow?.filter { it != null && it.isValid }
                ?.collect { page ->
                    // Record the time spent on the previous page before switching
                    measureProgress()
                    page?.let { state = it }
                    lastSampleTime = Clock.now()
                }
        }
    }

    suspend fun readProgress(): ReadingProgress =
        awaitSuspend { sink.readProgress(it) }

    suspend fun resetTracking() {
        measureProgress()
        state = VerseIndex.empty()
        lastSampleTime = 0L
        collector?.cancel()
        collector = null
        pageFlow = null
    }

    private suspend fun measureProgress() {
        try {
            // Nothing is measured before a valid verse has been seen or after a reset, since
            // resetTracking sets lastSampleTime to 0.
            val page = state.takeIf { it.isValid && lastSampleTime != 0L } ?: return
            // No time is reported while the source's first page value is null or empty.
            if (source.observePages().first().isNullOrEmpty()) return

            val now = Clock.now()
            val millis = now - lastSampleTime
            // Short visits are dropped, not accumulated. For example, 1800 ms on a verse records
            // nothing, and the caller still restarts the timer.
            if (millis < 2500) return

            awaitSuspend<Unit> { sink.trackReading(page.bookIndex, page.chapterIndex, millis, now, it) }
        } catch (e: Exception) {
            LogDispatcher.instance.warnWithThrowable(TAG, "Failed to track reading progress", e)
        }
    }
}
