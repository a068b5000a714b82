/*
 * Holds one UI state for text messages, exposed read-only through getState. postInfo and postError
 * each replace the current value with an info or error state wrapping the given text.
 */
package app.viewmodel2;

import app.base.BaseViewModel;
import app.state.UiState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionViewModel extends BaseViewModel {
    public final MutableStateFlow<UiState<String>> stateFlow;

    public SessionViewModel(CoroutineDispatcher scheduler) {
        super(scheduler);
        // The initial value is null, so collectors see null until the first post.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
    }

    public final StateFlow<UiState<String>> getState() {
        return this.stateFlow;
    }

    public final void postInfo(String str) {
        // Replaces any earlier state. Only the latest message is held.
        this.stateFlow.setValue(UiState.Companion.info(str));
    }

    public final void postError(String str) {
        this.stateFlow.setValue(UiState.Companion.error(str));
    }
}
