/*
 * Stores and loads a user's verse marks in one SQLite table named at construction, turning rows
 * into Bookmark, Highlight or Note by that table name. save writes a batch in one transaction and
 * replaces rows that clash. remove, get, chapter and all delete or read by verse, by chapter or
 * across the whole table. The reads go through the shared query and read helpers, which build one
 * Item per cursor row.
 */
package app.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.pages.Bookmark
import app.pages.Highlight
import app.pages.Item
import app.pages.Note
import app.pages.VerseIndex

/**
 * One of the tables bookmarks, highlights and notes: at most one entry per verse, which a new
 * entry of the same verse replaces.
 */
class ItemTable(private val database: AppDatabase, private val table: String) {

    companion object {
        const val BOOKMARKS = "bookmarks"
        const val HIGHLIGHTS = "highlights"
        const val NOTES = "notes"

        /**
         * Selection with three placeholders, which args fills in book, chapter, verse order.
         */
        private const val WHERE_VERSE = "book_index = ? AND chapter_index = ? AND verse_index = ?"
    }

    fun save(items: List<Item>) {
        val db = database.writableDatabase
        // All items land together: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and the whole batch rolls back.
        db.beginTransaction()
        try {
            for (item in items) {
                val values = ContentValues()
                values.put("book_index", item.verseIndex.bookIndex)
                values.put("chapter_index", item.verseIndex.chapterIndex)
                values.put("verse_index", item.verseIndex.verseIndex)
                values.put("timestamp", item.timestamp)
                // A Bookmark carries no column beyond verse and timestamp, so any Item other than
                // Highlight or Note adds nothing here.
                when (item) {
                    is Highlight -> values.put("color", item.color)
                    is Note -> values.put("note", item.note)
                }
                // CONFLICT_REPLACE deletes any row that breaks a uniqueness constraint of the
                // table and inserts this one instead.
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun remove(index: VerseIndex) {
        database.writableDatabase.delete(table, WHERE_VERSE, args(index))
    }

    /**
     * Null when the verse has no entry; otherwise the first row the query returns.
     */
    fun get(index: VerseIndex): Item? = query(WHERE_VERSE, args(index), null).firstOrNull()

    /** The entries of one chapter, by verse. */
    fun chapter(bookIndex: Int, chapterIndex: Int): List<Item> =
        query("book_index = ? AND chapter_index = ?", arrayOf(bookIndex.toString(), chapterIndex.toString()), "verse_index")

    /** All entries: sort order 0 is by position in the Bible, any other by time, newest first. */
    fun all(sortOrder: Int): List<Item> =
        query(null, null, if (sortOrder == 0) "book_index, chapter_index, verse_index" else "timestamp DESC")

    private fun args(index: VerseIndex) =
        arrayOf(index.bookIndex.toString(), index.chapterIndex.toString(), index.verseIndex.toString())

    /**
     * The cursor is closed by use even when read throws, for example on a missing column.
     */
    private fun query(selection: String?, selectionArgs: Array<String>?, orderBy: String?): List<Item> =
        database.readableDatabase.query(table, null, selection, selectionArgs, null, null, orderBy).use { cursor ->
            val items = ArrayList<Item>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(read(cursor))
            }
            items
        }

    private fun read(cursor: Cursor): Item {
        val index = VerseIndex(
            cursor.getInt(cursor.getColumnIndexOrThrow("book_index")),
            cursor.getInt(cursor.getColumnIndexOrThrow("chapter_index")),
            cursor.getInt(cursor.getColumnIndexOrThrow("verse_index")),
        )
        val timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
        // The table name, not the row, picks the type: any table other than highlights or notes
        // yields a Bookmark, and extra columns are ignored.
        return when (table) {
            HIGHLIGHTS -> Highlight(index, cursor.getInt(cursor.getColumnIndexOrThrow("color")), timestamp)
            NOTES -> Note(index, cursor.getString(cursor.getColumnIndexOrThrow("note")), timestamp)
            else -> Bookmark(index, timestamp)
        }
    }
}
