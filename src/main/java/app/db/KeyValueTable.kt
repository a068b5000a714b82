/*
 * Reads and writes string settings by key in the settings table, with one value per key.
 */
package app.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** Small values kept by key in the settings table. */
class KeyValueTable(private val database: AppDatabase) {

    fun get(key: String): String? =
        database.readableDatabase.rawQuery("SELECT value FROM settings WHERE key = ?", arrayOf(key)).use {
            // Null when no row has the key.
            if (it.moveToFirst()) it.getString(0) else null
        }

    fun put(key: String, value: String) {
        val values = ContentValues()
        values.put("key", key)
        values.put("value", value)
        // A row that clashes on a uniqueness constraint is replaced by this one.
        database.writableDatabase.insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
