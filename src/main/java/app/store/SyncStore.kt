package app.store

import app.state.UiState
import base.ViewModelHost

/** Keeps the states that app.sync.SyncViewModel hands on; it follows the screen lifecycle. */
interface SyncStore : ViewModelHost {
    suspend fun save(state: UiState<String>)
}
