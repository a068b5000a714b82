package app.tracking

import app.state.UiState
import kotlinx.coroutines.flow.Flow

/** Follows the states of a SessionViewModel and emits what follows from them. */
interface SyncTracker {
    suspend fun track(state: UiState<String>)

    fun updates(): Flow<UiState<String>?>
}
