/*
 * Connects the search screen's toolbar to the shared session model. Binding installs a query
 * listener, the activity's searchable info and a menu click handler on the toolbar, and unbinding
 * removes the query listener before the base unbind. A submitted query is saved to recent
 * suggestions, posted to the model with postInfo, and hides the keyboard. Each text change goes to
 * postError. The clear-history menu item wipes saved suggestions in the background.
 */
package com.norveza.biblekingjames.search.toolbar

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import base.BasePresenter
import base.HolderContract
import com.norveza.biblekingjames.search.SearchActivity
import app.di2.Ids
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ViewUtils
import app.viewmodel2.SessionViewModel
import viewmodel.ToolbarView

class SearchToolbarPresenter(
    val activity: SearchActivity,
    host: SessionViewModel,
    scheduler: CoroutineDispatcher = Dispatchers.Main
) : BasePresenter<SessionViewModel, ToolbarView>(host, scheduler) {

    /**
     * Created once at construction and shared by the submit handler and the clear-history action.
     */
    private val recentSuggestions = RecentSearchProvider.getSuggestions(activity)

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(s: String): Boolean {
            recentSuggestions.saveRecentQuery(s, null)
            (model as SessionViewModel).postInfo(s)

            getToolbarView()?.toolbar?.let {
                ViewUtils.hideKeyboard(it)
            }
            // Returning false leaves the SearchView's default submit handling in place.
            return false
        }

        override fun onQueryTextChange(s: String): Boolean {
            (model as SessionViewModel).postError(s)
            // Returning true marks the text change as handled by this listener.
            return true
        }
    }

    override fun bind(holder: HolderContract) {
        // A holder that is not a ToolbarView throws ClassCastException here.
        configureToolbar(holder as ToolbarView)
    }

    override fun unbind() {
        // Removes the query listener so the toolbar stops calling into this presenter; the ?.
        // chain skips this when no view is bound.
        getToolbarView()?.toolbar?.setOnQueryTextListener(null)
        super.unbind()
    }

    /**
     * A null view gives null; a non-null view of another type throws.
     */
    private fun getToolbarView() = view as ToolbarView?

    fun configureToolbar(view: ToolbarView) {
        // The base bind runs first so that getToolbarView returns this view once the callbacks
        // start firing.
        super.bind(view)

        val toolbarView = view.toolbar
        toolbarView.setOnQueryTextListener(queryListener)
        toolbarView.setSearchableInfo(
            (activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager)
                .getSearchableInfo(activity.componentName)
        )
        toolbarView.setOnMenuItemClickListener { menuItem -> handleMenuItemClick(menuItem) }
    }

    private fun handleMenuItemClick(menuItem: MenuItem): Boolean {
        val i = menuItem.itemId
        // Only the clear-history item is consumed; other items return false and fall through to
        // other handlers.
        return if (i == Ids.clearHistory) {
            // Runs on Dispatchers.IO within scope; the click is reported handled without waiting
            // for the clear to finish.
            scope.launch(Dispatchers.IO) { recentSuggestions.clearHistory() }
            true
        } else {
            false
        }
    }
}
