/*
 * Serves VerseRanges from StrongNumberDownloader by forwarding each call.
 */
package app.pages

import app.cache.StrongNumberDownloader

class StrongNumberState(private val downloader: StrongNumberDownloader) : VerseRanges {
    override fun observe() = downloader.createDownloadFlow()

    override suspend fun refresh(index: VerseIndex) = downloader.requestNumber(index)

    /**
     * The downloader answers null for an unknown key, and this turns that null into a
     * NoSuchElementException.
     */
    override suspend fun loadDetails(key: String) =
        downloader.loadDetails(key) ?: throw NoSuchElementException("No Strong's number $key")

    override suspend fun loadSummaries(key: String) = downloader.loadSummary(key)

    override suspend fun isInstalled() = downloader.isInstalled()
}
