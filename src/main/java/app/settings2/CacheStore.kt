/*
 * Stores per-chapter reading progress in the reading_progress table. Each operation switches to
 * the IO dispatcher and reports through the given continuation. Reads return rows in book order,
 * then chapter order. saveProgress swaps the whole table, and trackReading adds one reading to a
 * row, creating the row on the first reading. Both writes run inside a transaction, so a failure
 * leaves the table as it was.
 */
package app.settings2

import app.api.ReadingProgressStorage
import app.api.runSuspend
import app.db.AppDatabase
import app.pages.ReadingProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The reading progress store behind app.cache.CacheRepository. */
class CacheStore(private val database: AppDatabase) : ReadingProgressStorage {

    override fun readProgress(completion: Continuation<ReadingProgress>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            database.readableDatabase.rawQuery(
                "SELECT book_index, chapter_index, read_count, time_spent, last_reading_timestamp FROM reading_progress ORDER BY book_index, chapter_index", null
            ).use { cursor ->
                val chapters = ArrayList<ReadingProgress.ChapterProgress>(cursor.count)
                while (cursor.moveToNext()) {
                    // Column indexes follow the SELECT list: book, chapter, count, time,
                    // timestamp.
                    chapters.add(ReadingProgress.ChapterProgress(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getLong(3), cursor.getLong(4)))
                }
                ReadingProgress(chapters)
            }
        }
    }

    /** Replaces all stored progress with the given one. */
    override fun saveProgress(progress: ReadingProgress, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            // The delete and the inserts share one transaction. If any insert throws,
            // setTransactionSuccessful is never reached and endTransaction rolls back, which keeps
            // the old progress.
            db.beginTransaction()
            try {
                db.delete("reading_progress", null, null)
                for (chapter in progress.chapters) {
                    db.execSQL(
                        "INSERT INTO reading_progress (book_index, chapter_index, read_count, time_spent, last_reading_timestamp) VALUES (?, ?, ?, ?, ?)",
                        arrayOf(chapter.bookIndex, chapter.chapterIndex, chapter.readCount, chapter.timeSpentInMillis, chapter.lastReadingTimestamp)
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** Adds one reading of the chapter: its time spent and when it ended. */
    override fun trackReading(bookIndex: Int, chapterIndex: Int, timeSpent: Long, timestamp: Long, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            db.beginTransaction()
            try {
                val update = db.compileStatement(
                    "UPDATE reading_progress SET read_count = read_count + 1, time_spent = time_spent + ?, last_reading_timestamp = ? WHERE book_index = ? AND chapter_index = ?"
                )
                // Bind indexes are 1-based and follow the order of the placeholders: time spent,
                // timestamp, book, chapter.
                update.bindLong(1, timeSpent)
                update.bindLong(2, timestamp)
                update.bindLong(3, bookIndex.toLong())
                update.bindLong(4, chapterIndex.toLong())
                // When no row changes, the chapter was never read, so it is inserted with
                // read_count 1. For example, a row (0, 0, 2, 5000, t1) tracked with 3000 and t2
                // becomes (0, 0, 3, 8000, t2). For an unread chapter 1:2, the insert gives (1, 2,
                // 1, 3000, t2).
                if (update.executeUpdateDelete() == 0) {
                    db.execSQL(
                        "INSERT INTO reading_progress (book_index, chapter_index, read_count, time_spent, last_reading_timestamp) VALUES (?, ?, 1, ?, ?)",
                        arrayOf(bookIndex, chapterIndex, timeSpent, timestamp)
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
