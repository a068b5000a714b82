/*
 * Downloads the Strong number summary and detail sets in parallel through a Fetcher, saves them
 * with a StrongNumberStorage, and reports progress as a flow of integers. Each fetch reports its
 * own percentage into a conflated channel. The two channels are combined into one weighted total
 * that is sent downstream. After both fetches finish, the flow emits 100. After the storage save
 * finishes, it emits 101, and the download and install durations are logged to Analytics. The
 * remaining methods are suspend wrappers around single storage reads.
 */
package app.cache

import app.analytics.Analytics
import app.api.StrongNumberStorage
import app.api.awaitSuspend
import app.pages.StrongNumber
import app.pages.VerseIndex
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import logging.LogDispatcher
import network.Fetcher
import time.TimeProvider

class StrongNumberDownloader
constructor(
    private val dataSource: StrongNumberStorage,
    private val fetcher: Fetcher,
) {
    companion object {
        private val TAG = StrongNumberDownloader::class.java.simpleName
    }

    // Conflated channels keep only the latest percentage, so a slow collector skips stale progress
    // values.
    fun createDownloadFlow(): Flow<Int> {
        return createDownloadFlow(
            Channel(Channel.CONFLATED),
            Channel(Channel.CONFLATED),
        )
    }

    fun createDownloadFlow(
        summaryPercentChannel: Channel<Int>,
        detailPercentChannel: Channel<Int>,
    ) = channelFlow {
        val startTimestamp = TimeProvider.instance.now()
        val logger = LogDispatcher.instance
        logger.debug(TAG, "Start downloading Strong number")
        // Initialize values
        summaryPercentChannel.trySend(0)
        detailPercentChannel.trySend(0)
        // Overall progress: summary weighs 90%, details 10%
        val totalChannels =
            summaryPercentChannel.consumeAsFlow().combine(detailPercentChannel.consumeAsFlow()) { summaryP: Int, detailP: Int ->
                val totalPercent = summaryP * 0.9 + detailP * 0.1
                trySend(totalPercent.toInt())
            }
        // The collector runs as a child of the channelFlow scope, so the flow does not complete
        // until the collector ends.
        totalChannels.launchIn(this)
        val deferredSummary =
            async {
                fetcher.fetchSummarySet(
                    summaryPercentChannel,
                )
            }
        val detailData = fetcher.fetchDetailSet(detailPercentChannel)
        val summaryData = deferredSummary.await()
        logger.debug(TAG, "Strong number downloaded")
        val downloadFinishTimestamp = TimeProvider.instance.now()
        // Closing both channels ends the consumed flows, which lets the combine collector finish.
        summaryPercentChannel.close()
        detailPercentChannel.close()
        trySend(100) // 100%: All has been downloaded
        awaitSuspend<Unit> {
            dataSource.save(
                summaryData.verseNumbers,
                summaryData.meanings,
                detailData.details,
                it,
            )
        }
        logger.debug(TAG, "Strong number saved to database")
        val installFinishTimestamp = TimeProvider.instance.now()
        // 101 is a separate signal meaning the data is saved, distinct from 100, which means the
        // download finished.
        trySend(101) // Install finished event
        // Both durations are differences of TimeProvider.now() readings, so they share its units.
        Analytics.instance.logEvent(
            "download_strong_number",
            mapOf(
                "download_time" to downloadFinishTimestamp - startTimestamp,
                "install_time" to installFinishTimestamp - downloadFinishTimestamp,
            ),
        )
    }

    suspend fun requestNumber(index: VerseIndex) = awaitSuspend<List<StrongNumber>> { dataSource.readNumbers(index, it) }

    suspend fun loadDetails(key: String) = awaitSuspend<StrongNumber?> { dataSource.readNumber(key, it) }

    suspend fun loadSummary(key: String) = awaitSuspend<List<VerseIndex>> { dataSource.readVerses(key, it) }

    suspend fun isInstalled() = awaitSuspend<Boolean> { dataSource.isInstalled(it) }
}
