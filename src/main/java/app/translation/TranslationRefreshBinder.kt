/*
 * Connects a swipe-to-refresh layout to the translation view model. A pull gesture calls the view
 * model's refresh. The spinner follows the view model state, collected in the binder's scope: it
 * shows only while status equals 2, and null states leave it unchanged.
 */
package app.translation

import app.common.BaseBinder
import base.HolderContract
import app.res.Colors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TranslationRefreshBinder(
    viewModel: TranslationViewModel,
    scheduler: CoroutineDispatcher = Dispatchers.Main,
) : BaseBinder(viewModel, scheduler) {
    override fun bindView(holder: HolderContract) {
        // The cast fails with ClassCastException for any holder that is not a RefreshHolder.
        setupRefresh(holder as RefreshHolder)
    }

    fun setupRefresh(holder: RefreshHolder) {
        // The base binding runs first, before the listener is set and the state is collected in
        // scope.
        super.bindView(holder)
        holder.refreshLayout.apply {
            setColorSchemeResources(
                Colors.refreshPrimary,
                Colors.refreshSecondary,
                Colors.refreshTertiary,
                Colors.refreshQuaternary
            )
            // A pull only asks the view model to refresh; the spinner then changes through the
            // state collection below.
            setOnRefreshListener { refreshContent() }
        }
        (viewModel as TranslationViewModel).state
            .onEach { state ->
                state?.let { data ->
                    holder.refreshLayout.isRefreshing = 2 == data.status
                }
            }.launchIn(scope)
    }

    private fun refreshContent() {
        (viewModel as TranslationViewModel).refresh()
    }
}
