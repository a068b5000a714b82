/*
 * Binds a sort-order toolbar to the store, so syncing pushes the stored order into the toolbar and
 * toolbar changes are saved back.
 */
package app.sortorder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import u2.BasePresenter

class VersesSortPresenter @JvmOverloads constructor(
    private val titleRes: Int,
    config: SortOrderStore,
    scheduler: CoroutineDispatcher = Dispatchers.Main
) : BasePresenter<SortOrderView, SortOrderStore>(config, scheduler) {

    override fun syncSortOrder() {
        super.syncSortOrder()
        scope.launch {
            // The toolbar is captured before the suspending load, so the loaded order is set on
            // that toolbar even if the view is detached meanwhile.
            view?.toolbar?.let { toolbar -> toolbar.setSortOrder(store.loadSortOrder()) }
        }
    }

    override fun setupToolbar(view: SortOrderView) {
        super.setupToolbar(view)
        view.toolbar.setTitle(titleRes)
        view.toolbar.setSortOrderUpdated { sortOrder ->
            scope.launch { store.saveSortOrder(sortOrder) }
        }
    }

}
