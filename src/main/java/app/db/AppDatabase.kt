/*
 * Creates the SQLite schema on first open and hands out table wrappers for the three annotation
 * lists and the settings table. Each of bookmarks(), highlights() and notes() returns a new
 * ItemTable over this helper, differing only in the table constant passed.
 */
package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import sortorder.SortOrderSource

/**
 * The one database of the app: translations with their books and verses, bookmarks, highlights,
 * notes, reading progress, Strong's numbers, and small values (sort orders, the current
 * translation and verse) in the settings table. Indexes of books, chapters and verses are
 * zero-based.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "bible.db", null, 1), SortOrderSource {

    /**
     * Runs only when the database file does not exist yet, so changes made here do not reach
     * databases already created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE translations (short_name TEXT PRIMARY KEY, name TEXT NOT NULL, language TEXT NOT NULL, size INTEGER NOT NULL, downloaded INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE books (translation TEXT NOT NULL, book_index INTEGER NOT NULL, name TEXT NOT NULL, short_name TEXT NOT NULL, PRIMARY KEY (translation, book_index))")
        // Each verse row is keyed by translation, book, chapter and verse, so inserting the same
        // verse of a translation twice conflicts on the primary key.
        db.execSQL("CREATE TABLE verses (translation TEXT NOT NULL, book_index INTEGER NOT NULL, chapter_index INTEGER NOT NULL, verse_index INTEGER NOT NULL, text TEXT NOT NULL, PRIMARY KEY (translation, book_index, chapter_index, verse_index))")
        // The annotation tables key on the verse alone, with no translation column, so one
        // bookmark, highlight or note per verse is shared by all translations.
        db.execSQL("CREATE TABLE bookmarks (book_index INTEGER NOT NULL, chapter_index INTEGER NOT NULL, verse_index INTEGER NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY (book_index, chapter_index, verse_index))")
        db.execSQL("CREATE TABLE highlights (book_index INTEGER NOT NULL, chapter_index INTEGER NOT NULL, verse_index INTEGER NOT NULL, color INTEGER NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY (book_index, chapter_index, verse_index))")
        db.execSQL("CREATE TABLE notes (book_index INTEGER NOT NULL, chapter_index INTEGER NOT NULL, verse_index INTEGER NOT NULL, note TEXT NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY (book_index, chapter_index, verse_index))")
        db.execSQL("CREATE TABLE reading_progress (book_index INTEGER NOT NULL, chapter_index INTEGER NOT NULL, read_count INTEGER NOT NULL, time_spent INTEGER NOT NULL, last_reading_timestamp INTEGER NOT NULL, PRIMARY KEY (book_index, chapter_index))")
        // Position orders the numbers within a verse; the index on number serves lookups of the
        // verses that carry a given number.
        db.execSQL("CREATE TABLE strong_verses (book_index INTEGER NOT NULL, chapter_index INTEGER NOT NULL, verse_index INTEGER NOT NULL, position INTEGER NOT NULL, number TEXT NOT NULL, PRIMARY KEY (book_index, chapter_index, verse_index, position))")
        db.execSQL("CREATE INDEX strong_verses_number ON strong_verses (number)")
        db.execSQL("CREATE TABLE strong_words (number TEXT PRIMARY KEY, meaning TEXT NOT NULL, details TEXT NOT NULL)")
        db.execSQL("CREATE TABLE settings (key TEXT PRIMARY KEY, value TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun bookmarks() = ItemTable(this, ItemTable.BOOKMARKS)

    override fun highlights() = ItemTable(this, ItemTable.HIGHLIGHTS)

    override fun notes() = ItemTable(this, ItemTable.NOTES)

    /**
     * The settings table is read and written through a new KeyValueTable over this helper.
     */
    override fun preferences() = KeyValueTable(this)
}
