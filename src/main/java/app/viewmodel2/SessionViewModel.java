package app.viewmodel2;

import app.base.BaseViewModel;
import app.state.UiState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionViewModel extends BaseViewModel {
    public final MutableStateFlow<UiState<String>> stateFlow;

    // Falls back to the default scheduler when bit 0 of the mask is set.
    public SessionViewModel(CoroutineDispatcher scheduler, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Dispatchers.getDefault() : scheduler);
    }

    public SessionViewModel(CoroutineDispatcher scheduler) {
        super(scheduler);
        // Starts as null, so observers see null until the first post.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
    }

    public final StateFlow<UiState<String>> getState() {
        return this.stateFlow;
    }

    /**
     * Each post replaces the previous state; only the latest message is kept.
     */
    public final void postInfo(String str) {
        this.stateFlow.setValue(UiState.Companion.info(str));
    }

    public final void postError(String str) {
        this.stateFlow.setValue(UiState.Companion.error(str));
    }
}
