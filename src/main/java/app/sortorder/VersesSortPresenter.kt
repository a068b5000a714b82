package app.sortorder

import i8.q0_2
import i8.z_2
import kotlinx.coroutines.launch
import u2.BasePresenter

class VersesSortPresenter constructor(
    private val titleRes: Int,
    config: SortOrderStore,
    scheduler: z_2 = q0_2.c()
) : BasePresenter<SortOrderView, SortOrderStore>(config, scheduler) {

    override fun syncSortOrder() {
        super.syncSortOrder()
        scope.launch {
            // If the view or its toolbar is gone when loading finishes, the loaded order is
            // dropped.
            view?.toolbar?.let { toolbar -> toolbar.sortOrder = store.loadSortOrder() }
        }
    }

    override fun setupToolbar(view: SortOrderView) {
        super.setupToolbar(view)
        view.toolbar.setTitle(titleRes)
        // Each toolbar change launches its own save, and nothing here orders or cancels
        // overlapping saves.
        view.toolbar.setSortOrderUpdated { sortOrder ->
            scope.launch { store.saveSortOrder(sortOrder) }
        }
    }

}
