package app.translation;

import app.base.ScopedViewModel;
import app.state.UiState;

import i8.q0_2;
import i8.z_2;

import z7.g_2;

public final class TranslationViewModel extends ScopedViewModel {
   /**
    * State holds null until refresh first runs.
    */
   public final l8.t_2 state = l8.x_2.a(null);

   public TranslationViewModel(z_2 dispatcher) {
      super(dispatcher);
   }

   // When mask bit 1 is set, the dispatcher from q0_2 is used instead of the argument.
   public TranslationViewModel(z_2 dispatcher, int mask, g_2 marker) {
      this((mask & 1) != 0 ? q0_2.a() : dispatcher);
   }

   public final l8.e_2 getState() {
      return this.state;
   }

   /**
    * This only pushes a loading state with no data. Nothing is fetched here.
    */
   public final void refresh() {
      this.state.i(UiState.Companion.loading(null));
   }
}
