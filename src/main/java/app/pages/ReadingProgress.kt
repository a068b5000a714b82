package app.pages

/** Time spent reading, per chapter read at least once. */
data class ReadingProgress(val chapters: List<ChapterProgress>) {
    data class ChapterProgress(
        val bookIndex: Int,
        val chapterIndex: Int,
        val readCount: Int,
        val timeSpentInMillis: Long,
        val lastReadingTimestamp: Long,
    )
}
