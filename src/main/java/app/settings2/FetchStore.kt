/*
 * Persists DisplayOptions as one comma-separated value in the key-value settings table and parses
 * it back, on the IO dispatcher.
 */
package app.settings2

import app.api.ConfigApi
import app.api.runSuspend
import app.db.AppDatabase
import app.db.KeyValueTable
import app.pages.DisplayOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Keeps the display options in the settings table. */
class FetchStore(database: AppDatabase) : ConfigApi {

    private val settings = KeyValueTable(database)

    override fun saveOptions(displayOptions: DisplayOptions, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            with(displayOptions) {
                // The field order here must match the positions loadOptions reads. For example,
                // DisplayOptions(120, true, true, false, false) is stored as
                // "120,true,true,false,false".
                settings.put("display_options", listOf(textSize, nightMode, animations, keepScreenOn, simpleReading).joinToString(","))
            }
        }
    }

    /** The saved options, or the defaults. */
    override fun loadOptions(completion: Continuation<DisplayOptions>) = completion.runSuspend {
        withContext(Dispatchers.IO) {
            settings.get("display_options")?.split(",")?.let {
                // toBoolean is true only for "true" in any letter case. A value with fewer than
                // five parts throws, and a missing key gives the defaults.
                DisplayOptions(it[0].toInt(), it[1].toBoolean(), it[2].toBoolean(), it[3].toBoolean(), it[4].toBoolean())
            } ?: DisplayOptions()
        }
    }
}
