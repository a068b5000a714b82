/*
 * Reads translation text from the books and verses tables and keeps the reader's choices in the
 * key-value settings table as plain strings. A chapter read pairs each verse with the same
 * position in every parallel translation. Search builds one LIKE clause per word, and the lookup
 * by index runs one query per verse.
 */
package app.settings2

import app.db.AppDatabase
import app.db.KeyValueTable
import app.pages.Diagnostic
import app.pages.VerseIndex

/**
 * Reads books and verses of the stored translations, and keeps the current translation, the
 * parallel translations and the current verse.
 */
class SourceStore(private val database: AppDatabase) {

    private val settings = KeyValueTable(database)

    /**
     * This returns an empty string when no translation has been saved.
     */
    fun currentTranslation(): String = settings.get("current_translation").orEmpty()

    fun saveCurrentTranslation(translation: String) = settings.put("current_translation", translation)

    fun parallelTranslations(): List<String> =
        settings.get("parallel_translations").orEmpty().split(",").filter { it.isNotEmpty() }

    fun saveParallelTranslations(translations: List<String>) =
        settings.put("parallel_translations", translations.joinToString(","))

    /** The current verse; Genesis 1:1 until one is saved. */
    fun currentVerse(): VerseIndex =
        settings.get("current_verse")?.split(":")?.map { it.toInt() }?.let { VerseIndex(it[0], it[1], it[2]) }
            ?: VerseIndex(0, 0, 0)

    /**
     * The index is written zero-based in the "book:chapter:verse" form that currentVerse splits
     * and parses. For example, VerseIndex(42, 2, 15) is stored as "42:2:15".
     */
    fun saveCurrentVerse(index: VerseIndex) =
        settings.put("current_verse", "${index.bookIndex}:${index.chapterIndex}:${index.verseIndex}")

    fun bookNames(translation: String): List<String> = books(translation, "name")

    fun bookShortNames(translation: String): List<String> = books(translation, "short_name")

    /**
     * Names come back in book_index order, so a name's position in the list is its book index.
     */
    private fun books(translation: String, column: String): List<String> =
        strings("books", column, "translation = ?", arrayOf(translation), "book_index")

    /** The verses of a chapter, with the same verses of the parallel translations as annotations. */
    fun verses(translation: String, parallel: List<String>, bookIndex: Int, chapterIndex: Int): List<Diagnostic> {
        val texts = parallel.map { it to chapter(it, bookIndex, chapterIndex) }
        // The verse index is the position in the current translation's list, which is ordered by
        // verse_index. A parallel translation lacking that position gets an empty text, so with 31
        // verses against 30 the last verse has a blank parallel annotation.
        return chapter(translation, bookIndex, chapterIndex).mapIndexed { verse, text ->
            Diagnostic(
                VerseIndex(bookIndex, chapterIndex, verse),
                Diagnostic.Annotation(translation, text),
                texts.map { (label, verses) -> Diagnostic.Annotation(label, verses.getOrElse(verse) { "" }) },
            )
        }
    }

    private fun chapter(translation: String, bookIndex: Int, chapterIndex: Int): List<String> =
        strings(
            "verses", "text", "translation = ? AND book_index = ? AND chapter_index = ?",
            arrayOf(translation, bookIndex.toString(), chapterIndex.toString()), "verse_index"
        )

    /** One column of the rows of a table that match the selection, in the given order. */
    private fun strings(table: String, column: String, selection: String, args: Array<String>, orderBy: String): List<String> =
        database.readableDatabase.query(table, arrayOf(column), selection, args, null, null, orderBy).use { cursor ->
            val values = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0))
            }
            values
        }

    /** The verses of a translation that hold every word of the query, ignoring case, in Bible order. */
    fun search(translation: String, query: String): List<Diagnostic> {
        // Runs of whitespace count as one separator. A blank query returns an empty list without
        // touching the database.
        val words = query.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        val selection = StringBuilder("translation = ?")
        // There is one LIKE clause per word, all joined with AND, so a verse must hold every word
        // somewhere in its text.
        words.forEach { selection.append(" AND text LIKE ? ESCAPE '\\'") }
        // Backslash is escaped first, so the escapes added for % and _ are not doubled. "50%"
        // becomes "%50\%%" and matches a literal percent sign. SQLite's LIKE ignores case only for
        // ASCII letters.
        val args = listOf(translation) + words.map { "%" + it.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%" }
        return database.readableDatabase.query(
            "verses", arrayOf("book_index", "chapter_index", "verse_index", "text"), selection.toString(),
            args.toTypedArray(), null, null, "book_index, chapter_index, verse_index"
        ).use { cursor ->
            val verses = ArrayList<Diagnostic>(cursor.count)
            while (cursor.moveToNext()) {
                verses.add(
                    Diagnostic(
                        VerseIndex(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)),
                        Diagnostic.Annotation(translation, cursor.getString(3)),
                        emptyList(),
                    )
                )
            }
            verses
        }
    }

    /** The given verses of a translation; verses it does not hold are left out. */
    fun verses(translation: String, indexes: List<VerseIndex>): Map<VerseIndex, Diagnostic> {
        // A LinkedHashMap keeps the order of the requested indexes. A repeated index yields one
        // entry, and a verse with no row is left out.
        val verses = LinkedHashMap<VerseIndex, Diagnostic>()
        val db = database.readableDatabase
        for (index in indexes) {
            db.rawQuery(
                "SELECT text FROM verses WHERE translation = ? AND book_index = ? AND chapter_index = ? AND verse_index = ?",
                arrayOf(translation, index.bookIndex.toString(), index.chapterIndex.toString(), index.verseIndex.toString())
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    verses[index] = Diagnostic(index, Diagnostic.Annotation(translation, cursor.getString(0)), emptyList())
                }
            }
        }
        return verses
    }
}
