/*
 * Binds a RecyclerView to a SettingsStore. attach sets a linear layout and a fresh adapter, then
 * collects the store's rows in the controller's scope, on the main dispatcher unless another is
 * given. Each settings-and-items pair it receives is pushed into the adapter.
 */
package app.settings

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ListAdapter
import control.BaseController
import files.FileSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Shows the rows of a [SettingsStore] in a list, each time they change. */
class SettingsRepository @JvmOverloads constructor(
    private val store: SettingsStore,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BaseController(dispatcher), FileSource {

    override fun attach(list: RecyclerView) {
        val adapter = ListAdapter(list.context)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        scope.launch {
            // filterNotNull skips the store's initial null, so nothing is shown until show is
            // first called. After that the StateFlow delivers the latest pair.
            store.rows.filterNotNull().collect { (settings, items) ->
                adapter.setSettings(settings)
                adapter.setItems(items)
            }
        }
    }

    override fun detach() {
        unbind()
    }
}
