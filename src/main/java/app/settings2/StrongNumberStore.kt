package app.settings2

import android.database.DatabaseUtils
import app.api.AccountApi
import app.api.runSuspend
import app.db.AppDatabase
import app.pages.PageDetails
import app.pages.VerseIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import kotlin.coroutines.Continuation

/** The Strong's number store behind app.cache.StrongNumberDownloader. */
class StrongNumberStore(private val database: AppDatabase) : AccountApi {

    /** The details of one number, or null if it is not stored. */
    override fun findAccount(email: String, completion: Continuation<PageDetails?>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            database.readableDatabase.rawQuery("SELECT number, meaning, details FROM strong_words WHERE number = ?", arrayOf(email)).use { cursor ->
                if (cursor.moveToFirst()) details(cursor.getString(0), cursor.getString(1), cursor.getString(2)) else null
            }
        }
    }

    /** The numbers of a verse with their details, in the order they stand in the verse. */
    override fun updateVerse(book: VerseIndex, completion: Continuation<List<PageDetails>>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            database.readableDatabase.rawQuery(
                "SELECT w.number, w.meaning, w.details FROM strong_verses v JOIN strong_words w ON w.number = v.number " +
                    "WHERE v.book_index = ? AND v.chapter_index = ? AND v.verse_index = ? ORDER BY v.position",
                arrayOf(book.bookIndex.toString(), book.chapterIndex.toString(), book.verseIndex.toString())
            ).use { cursor ->
                val numbers = ArrayList<PageDetails>(cursor.count)
                while (cursor.moveToNext()) {
                    numbers.add(details(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                }
                numbers
            }
        }
    }

    /**
     * Replaces the stored Strong's data. bookmarks maps a verse key "book-chapter-verse" (counted
     * from 1) to the numbers in that verse, highlights a number to its short meaning, notes a
     * number to the lines of its definition.
     */
    override fun syncSettings(
        bookmarks: Map<String, List<String>>,
        highlights: Map<String, String>,
        notes: Map<String, List<*>>,
        completion: Continuation<Unit>,
    ) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            db.beginTransaction()
            try {
                db.delete("strong_verses", null, null)
                db.delete("strong_words", null, null)
                val verse = db.compileStatement("INSERT INTO strong_verses (book_index, chapter_index, verse_index, position, number) VALUES (?, ?, ?, ?, ?)")
                for ((key, numbers) in bookmarks) {
                    val (book, chapter, verseNumber) = key.split("-").map { it.toLong() - 1 }
                    numbers.forEachIndexed { position, number ->
                        verse.bindLong(1, book)
                        verse.bindLong(2, chapter)
                        verse.bindLong(3, verseNumber)
                        verse.bindLong(4, position.toLong())
                        verse.bindString(5, number)
                        verse.executeInsert()
                    }
                }
                val word = db.compileStatement("INSERT OR REPLACE INTO strong_words (number, meaning, details) VALUES (?, ?, ?)")
                for (number in highlights.keys + notes.keys) {
                    word.bindString(1, number)
                    word.bindString(2, highlights[number] ?: "")
                    word.bindString(3, JSONArray(notes[number].orEmpty().map { it.toString() }).toString())
                    word.executeInsert()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** The verses in which a number stands. */
    override fun removeAccount(email: String, completion: Continuation<List<VerseIndex>>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            database.readableDatabase.rawQuery(
                "SELECT DISTINCT book_index, chapter_index, verse_index FROM strong_verses WHERE number = ? ORDER BY book_index, chapter_index, verse_index",
                arrayOf(email)
            ).use { cursor ->
                val verses = ArrayList<VerseIndex>(cursor.count)
                while (cursor.moveToNext()) {
                    verses.add(VerseIndex(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)))
                }
                verses
            }
        }
    }

    override fun isInstalled(completion: Continuation<Boolean>) = completion.runSuspend {
        withContext(Dispatchers.IO) { DatabaseUtils.queryNumEntries(database.readableDatabase, "strong_words") > 0 }
    }

    private fun details(number: String, meaning: String, details: String): PageDetails {
        val lines = JSONArray(details)
        return PageDetails(number, meaning, List(lines.length()) { lines.getString(it) })
    }
}
