package annotations

import app.pages.Chapters
import app.pages.DisplayOptions
import app.settings.SettingsStore
import app.sortorder.SortOrderStore
import base.BasePresenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the annotated verses of a list in its sort order into the rows of the list, again on
 * every change of the sort order while a view is attached.
 */
open class AnnotatedPresenter @JvmOverloads constructor(
    private val books: Chapters,
    private val sortOrders: SortOrderStore,
    private val rows: SettingsStore,
    verses: AnnotatedManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<AnnotatedManager, AnnotatedEditor>(verses, dispatcher) {

    override fun attachView(view: AnnotatedEditor) {
        super.attachView(view)
        scope.launch {
            sortOrders.observeSortOrder().collectLatest { sortOrder ->
                val order = sortOrder ?: 0
                val verses = model.loadVerses(order)
                rows.show(books.flow.first() ?: DisplayOptions(), view.createItems(verses, order))
            }
        }
    }
}
