/*
 * Holds the display options in a state flow that a background read fills at construction, and
 * observers wait until that read ends. Saving writes to the store first and then updates the flow,
 * so readers see the new options only after the write returned.
 */
package app.cache

import app.api.ConfigApi
import app.api.awaitSuspend
import app.pages.DisplayOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.LogDispatcher

/** The display options as a flow that emits once they are read. */
class FetchRepository @JvmOverloads constructor(
    private val store: ConfigApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Null only until the first read ends; observeOptions filters it out.
     */
    private val options = MutableStateFlow<DisplayOptions?>(null)

    init {
        GlobalScope.launch(dispatcher) {
            options.value = try {
                awaitSuspend { store.loadOptions(it) }
            } catch (e: Exception) {
                // A failed read falls back to default options, so observers still receive a value.
                LogDispatcher.instance.warnWithThrowable("FetchRepository", "Failed to read display options", e)
                DisplayOptions()
            }
        }
    }

    fun observeOptions(): Flow<DisplayOptions?> = options.filterNotNull()

    suspend fun saveOptions(displayOptions: DisplayOptions) {
        awaitSuspend<Unit> { store.saveOptions(displayOptions, it) }
        options.value = displayOptions
    }
}
