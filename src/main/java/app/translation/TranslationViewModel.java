/*
 * View model exposing a UiState through a StateFlow that starts as null. In this class refresh
 * only sets the state to loading with a null argument and starts no work.
 */
package app.translation;

import app.base.BaseViewModel;
import app.state.UiState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TranslationViewModel extends BaseViewModel {
   public final MutableStateFlow<UiState> state = StateFlowKt.MutableStateFlow(null);

   public TranslationViewModel(CoroutineDispatcher dispatcher) {
      super(dispatcher);
   }

   public final StateFlow<UiState> getState() {
      return this.state;
   }

   public final void refresh() {
      this.state.setValue(UiState.Companion.loading(null));
   }
}
