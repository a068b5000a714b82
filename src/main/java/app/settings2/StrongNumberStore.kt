/*
 * Keeps Strong's data in two tables. strong_words holds each number's meaning and its definition
 * lines as a JSON array, and strong_verses lists the numbers of each verse in their order of
 * appearance. save replaces both tables in one transaction, and the readers join or filter them
 * and rebuild StrongNumber values through details. Each call runs on the IO dispatcher and answers
 * through the continuation.
 */
package app.settings2

import android.database.DatabaseUtils
import app.api.StrongNumberStorage
import app.api.runSuspend
import app.db.AppDatabase
import app.pages.StrongNumber
import app.pages.VerseIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import kotlin.coroutines.Continuation

/** The Strong's number store behind app.cache.StrongNumberDownloader. */
class StrongNumberStore(private val database: AppDatabase) : StrongNumberStorage {

    /** The details of one number, or null if it is not stored. */
    override fun readNumber(number: String, completion: Continuation<StrongNumber?>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            // moveToFirst fails when the number has no row, which gives null.
            database.readableDatabase.rawQuery("SELECT number, meaning, details FROM strong_words WHERE number = ?", arrayOf(number)).use { cursor ->
                if (cursor.moveToFirst()) details(cursor.getString(0), cursor.getString(1), cursor.getString(2)) else null
            }
        }
    }

    /** The numbers of a verse with their details, in the order they stand in the verse. */
    override fun readNumbers(verse: VerseIndex, completion: Continuation<List<StrongNumber>>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            // The inner join drops any number of a verse that has no strong_words row.
            database.readableDatabase.rawQuery(
                "SELECT w.number, w.meaning, w.details FROM strong_verses v JOIN strong_words w ON w.number = v.number " +
                    "WHERE v.book_index = ? AND v.chapter_index = ? AND v.verse_index = ? ORDER BY v.position",
                arrayOf(verse.bookIndex.toString(), verse.chapterIndex.toString(), verse.verseIndex.toString())
            ).use { cursor ->
                val numbers = ArrayList<StrongNumber>(cursor.count)
                while (cursor.moveToNext()) {
                    numbers.add(details(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                }
                numbers
            }
        }
    }

    /**
     * Replaces the stored Strong's data. verseNumbers maps a verse key "book-chapter-verse" (counted
     * from 1) to the numbers in that verse, meanings a number to its short meaning, definitions a
     * number to the lines of its definition.
     */
    override fun save(
        verseNumbers: Map<String, List<String>>,
        meanings: Map<String, String>,
        definitions: Map<String, List<*>>,
        completion: Continuation<Unit>,
    ) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            // The deletes and all inserts share one transaction. A bad key or any failing insert
            // throws before setTransactionSuccessful, so endTransaction rolls back and the old
            // data stays.
            db.beginTransaction()
            try {
                db.delete("strong_verses", null, null)
                db.delete("strong_words", null, null)
                // One compiled statement is reused, and all five values are bound again before
                // each insert.
                val verse = db.compileStatement("INSERT INTO strong_verses (book_index, chapter_index, verse_index, position, number) VALUES (?, ?, ?, ?, ?)")
                for ((key, numbers) in verseNumbers) {
                    // Keys are turned zero-based: "1-2-3" gives book 0, chapter 1, verse 2. A key
                    // with fewer than three parts, or with a part that is not a number, throws.
                    val (book, chapter, verseNumber) = key.split("-").map { it.toLong() - 1 }
                    // position is the index in the list, and readNumbers orders by it.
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
                // The union of both key sets visits each number once, even when it has only a
                // meaning or only a definition.
                for (number in meanings.keys + definitions.keys) {
                    word.bindString(1, number)
                    // A missing meaning is stored as an empty string and missing definitions as
                    // the JSON array [], so details can parse the row.
                    word.bindString(2, meanings[number] ?: "")
                    word.bindString(3, JSONArray(definitions[number].orEmpty().map { it.toString() }).toString())
                    word.executeInsert()
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** The verses in which a number stands. */
    override fun readVerses(number: String, completion: Continuation<List<VerseIndex>>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            // DISTINCT collapses a number that stands at several positions in one verse into one
            // result.
            database.readableDatabase.rawQuery(
                "SELECT DISTINCT book_index, chapter_index, verse_index FROM strong_verses WHERE number = ? ORDER BY book_index, chapter_index, verse_index",
                arrayOf(number)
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
        // The dictionary counts as installed when strong_words holds at least one row.
        withContext(Dispatchers.IO) { DatabaseUtils.queryNumEntries(database.readableDatabase, "strong_words") > 0 }
    }

    private fun details(number: String, meaning: String, details: String): StrongNumber {
        // details is the JSON array written by save, and each element becomes one definition line,
        // so ["a", "b"] gives two lines.
        val lines = JSONArray(details)
        return StrongNumber(number, meaning, List(lines.length()) { lines.getString(it) })
    }
}
