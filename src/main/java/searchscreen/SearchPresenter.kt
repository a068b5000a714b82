/*
 * When a SearchFilter is attached, one coroutine follows the SessionViewModel's state. Null states
 * are skipped, and each remaining state becomes its trimmed text, or an empty text when its data
 * is null. For each text, the display options and the rows go to rows.show; the rows come from the
 * filter turning the SearchQuery's results into rows.
 */
package searchscreen

import app.pages.Chapters
import app.pages.DisplayOptions
import app.settings.SettingsStore
import app.viewmodel2.SessionViewModel
import base.BasePresenter
import base.asSearchInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import searchfilter.SearchFilter

/**
 * Searches what is typed or submitted in the toolbar, once the input settles, and puts the found
 * verses into the rows of the result list.
 */
class SearchPresenter @JvmOverloads constructor(
    private val books: Chapters,
    private val queryState: SessionViewModel,
    private val rows: SettingsStore,
    query: SearchQuery,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<SearchQuery, SearchFilter>(query, dispatcher) {

    override fun attachView(view: SearchFilter) {
        super.attachView(view)
        scope.launch {
            // collectLatest cancels the work for an older text once a newer one arrives, so a slow
            // search cannot overwrite the rows of a later query.
            queryState.state.filterNotNull().map { it.data.orEmpty().trim() }.asSearchInput().collectLatest { text ->
                val settings = books.flow.first() ?: DisplayOptions()
                // Input made only of spaces clears the list without searching; for example, "  "
                // trims to an empty text and shows no rows.
                rows.show(settings, if (text.isEmpty()) emptyList() else view.createItems(model.search(text)))
            }
        }
    }
}
