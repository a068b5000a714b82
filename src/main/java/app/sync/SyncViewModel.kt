/*
 * After the base start, wires two collections into the view model's scope. Each non-null session
 * state goes to the tracker, and each non-null tracker update is saved to the store.
 */
package app.sync

import app.base.BaseViewModel
import app.pages.SavedState
import app.store.SyncStore
import app.tracking.SyncTracker
import app.viewmodel2.SessionViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SyncViewModel(
    handle: SavedState,
    private val repository: SessionViewModel,
    private val store: SyncStore,
    private val tracker: SyncTracker,
    scheduler: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel(handle, listOf(repository, store), scheduler) {

    override fun start() {
        super.start()
        repository.state.onEach { state ->
            if (state != null) {
                tracker.track(state)
            }
        }.launchIn(scope)
        // This collection runs independently of the first, and null updates are skipped rather
        // than saved.
        tracker.updates().onEach { state ->
            if (state != null) {
                store.save(state)
            }
        }.launchIn(scope)
    }
}
