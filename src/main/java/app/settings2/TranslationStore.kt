/*
 * Stores the translation catalogue and the downloaded texts in the SQLite tables translations,
 * books and verses, and keeps the list's refresh time in a key-value table. Each method runs its
 * work on the IO dispatcher inside runSuspend with the caller's continuation. Each of the three
 * writing methods works inside one transaction that commits only when setTransactionSuccessful is
 * reached. If a step throws, endTransaction in the finally block rolls back every delete and
 * insert of that call. The downloaded column links them: saveTranslation sets it,
 * removeTranslation clears it, and replaceTranslations deletes only rows where it is 0.
 */
package app.settings2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.api.TranslationStorage
import app.api.runSuspend
import app.db.AppDatabase
import app.db.KeyValueTable
import app.pages.TranslationRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The translation store behind app.cache.TranslationRepository. */
class TranslationStore(private val database: AppDatabase) : TranslationStorage {

    companion object {
        /**
         * The refresh time is kept under this key as a decimal string, which readRefreshTime
         * parses back to a Long.
         */
        private const val REFRESH_KEY = "translation_list_refresh"
    }

    private val settings = KeyValueTable(database)

    /** Saves the time of the last refresh of the translation list. */
    override fun saveRefreshTime(time: Long, completion: Continuation<Unit>) = completion.runSuspend {
        // The Long is stored as text, so 5000 is saved as "5000".
        withContext(Dispatchers.IO) { settings.put(REFRESH_KEY, time.toString()) }
    }

    /** Removes the books and verses of the translation; it stays in the list, not downloaded. */
    override fun removeTranslation(translationRecord: TranslationRecord, completion: Continuation<String>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            val args = arrayOf(translationRecord.shortName)
            // Deleting the books and verses and clearing the flag commit together or not at all.
            db.beginTransaction()
            try {
                db.delete("books", "translation = ?", args)
                db.delete("verses", "translation = ?", args)
                val values = ContentValues()
                values.put("downloaded", 0)
                // The row is updated, not deleted, so readTranslations still returns the
                // translation, now as not downloaded; if no row matches, nothing changes.
                db.update("translations", values, "short_name = ?", args)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // The short name is the value handed back through the continuation.
            translationRecord.shortName
        }
    }

    /** Saves a downloaded translation: its record, book names and short names, and verses. */
    override fun saveTranslation(
        record: TranslationRecord,
        bookNames: List<*>,
        bookShortNames: List<*>,
        chapterVerses: Map<*, List<String>>,
        completion: Continuation<String>,
    ) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            val translation = record.shortName
            db.beginTransaction()
            try {
                // The translation's old books and verses are cleared first, so saving it again
                // replaces them rather than adding duplicates.
                db.delete("books", "translation = ?", arrayOf(translation))
                db.delete("verses", "translation = ?", arrayOf(translation))
                // One compiled statement serves every book row; each pass binds over the previous
                // values before executeInsert.
                val book = db.compileStatement("INSERT INTO books (translation, book_index, name, short_name) VALUES (?, ?, ?, ?)")
                bookNames.forEachIndexed { index, name ->
                    book.bindString(1, translation)
                    book.bindLong(2, index.toLong())
                    book.bindString(3, name.toString())
                    // Short names are read at the same index as the names, so bookShortNames needs
                    // at least as many entries as bookNames; a shorter list throws and the whole
                    // save rolls back.
                    book.bindString(4, bookShortNames[index].toString())
                    book.executeInsert()
                }
                val verse = db.compileStatement("INSERT INTO verses (translation, book_index, chapter_index, verse_index, text) VALUES (?, ?, ?, ?, ?)")
                for ((key, verses) in chapterVerses) {
                    // Each key must be a Pair of Ints with 1-based book and chapter numbers,
                    // stored 0-based: (1, 3) becomes book_index 0 and chapter_index 2. A key of
                    // another type throws a ClassCastException and rolls back the save.
                    val (bookNumber, chapterNumber) = key as Pair<*, *>
                    verses.forEachIndexed { index, text ->
                        verse.bindString(1, translation)
                        verse.bindLong(2, (bookNumber as Int) - 1L)
                        verse.bindLong(3, (chapterNumber as Int) - 1L)
                        // The verse number is the text's 0-based position in its chapter's list.
                        verse.bindLong(4, index.toLong())
                        verse.bindString(5, text)
                        verse.executeInsert()
                    }
                }
                // The record is written flagged as downloaded, and a row that conflicts with it is
                // replaced.
                db.insertWithOnConflict("translations", null, values(record.copy(isDownloaded = true)), SQLiteDatabase.CONFLICT_REPLACE)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            translation
        }
    }

    /** Replaces the list of translations; downloaded ones missing from the list stay. */
    override fun replaceTranslations(list: List<TranslationRecord>, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            val db = database.writableDatabase
            db.beginTransaction()
            try {
                // Only rows that are not downloaded are cleared, so downloaded translations stay
                // even when the new list leaves them out. A listed record that conflicts with a
                // stored row replaces it, downloaded flag included.
                db.delete("translations", "downloaded = ?", arrayOf("0"))
                for (record in list) {
                    db.insertWithOnConflict("translations", null, values(record), SQLiteDatabase.CONFLICT_REPLACE)
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** The time of the last refresh of the translation list, 0 if never. */
    override fun readRefreshTime(completion: Continuation<Long>) = completion.runSuspend {
        // A missing key gives 0; a stored value that is not a number would throw
        // NumberFormatException.
        withContext(Dispatchers.IO) { settings.get(REFRESH_KEY)?.toLong() ?: 0L }
    }

    /** All stored translations, downloaded or not. */
    override fun readTranslations(completion: Continuation<List<TranslationRecord>>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            database.readableDatabase.rawQuery(
                "SELECT short_name, name, language, size, downloaded FROM translations ORDER BY language, short_name", null
            ).use { cursor ->
                val records = ArrayList<TranslationRecord>(cursor.count)
                while (cursor.moveToNext()) {
                    // Columns are read by their position in the SELECT; any non-zero downloaded
                    // value counts as true.
                    records.add(TranslationRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4) != 0))
                }
                records
            }
        }
    }

    /**
     * Maps a record onto the translations columns: remoteSize goes to size, and the flag is stored
     * as 1 or 0.
     */
    private fun values(record: TranslationRecord) = ContentValues().apply {
        put("short_name", record.shortName)
        put("name", record.name)
        put("language", record.language)
        put("size", record.remoteSize)
        put("downloaded", if (record.isDownloaded) 1 else 0)
    }
}
