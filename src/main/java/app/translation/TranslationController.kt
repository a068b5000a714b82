package app.translation

import app.common.Resource
import app.pages.StateHolder
import app.state.UiState
import app.ui.ToastHelper
import base.BasePresenter
import com.norveza.biblekingjames.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the translation list in step: the display options go to the list, a pull on the list
 * loads the list from the server again, and the refresh state ends when the list is there or
 * has failed.
 */
class TranslationController @JvmOverloads constructor(
    private val settings: StateHolder,
    private val refreshState: TranslationViewModel,
    translations: TranslationViewModel2,
    scheduler: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<TranslationViewModel2, RefreshHolder>(translations, scheduler) {

    override fun attachView(view: RefreshHolder) {
        super.attachView(view)
        settings.observeDisplayOptions()
            .onEach { options -> options?.let { view.adapter.setSettings(it) } }
            .launchIn(scope)
        refreshState.state
            .filter { it?.status == UiState.LOADING }
            .onEach {
                model.reloadList(true).join()
                // A list that came back unchanged sets no new state below; the refresh is over all the same.
                if (refreshState.state.value?.status == UiState.LOADING) refreshState.state.value = UiState.info(null)
            }
            .launchIn(scope)
        model.getStateFlow()
            .onEach { resource ->
                when (resource) {
                    is Resource.Success -> refreshState.state.value = UiState.info(null)
                    is Resource.Error -> {
                        refreshState.state.value = UiState.error(null)
                        ToastHelper.instance.showToast(view.refreshLayout.context, R.string.translation_list_failed)
                    }
                    else -> Unit
                }
            }.launchIn(scope)
        // The stored list is shown at once; the server is asked only when it is a week old.
        model.reloadList(false)
    }
}
