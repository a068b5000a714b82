package app.viewmodel2;

import app.base.BaseViewModel;
import app.base.UiState;
import app.concurrency.DefaultProvider;
import app.concurrency.Scheduler;
import app.state.MutableValue;
import app.state.MutableValues;
import app.state.ObservableValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionViewModel extends BaseViewModel {
    public final MutableValue<UiState<String>> stateFlow;

    // Falls back to the default scheduler when bit 0 of the mask is set.
    public SessionViewModel(Scheduler scheduler, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DefaultProvider.get() : scheduler);
    }

    public SessionViewModel(Scheduler scheduler) {
        super(scheduler);
        // Starts as null, so observers see null until the first post.
        this.stateFlow = MutableValues.create(null);
    }

    public final ObservableValue<UiState<String>> getState() {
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
