package app.translation;

import app.pages.TranslationState;

public final class TranslationControllerProvider implements d7.c_2 {
   public final l7.a_2 settingsProvider;
   public final l7.a_2 screenProvider;
   public final l7.a_2 repositoryProvider;

   public TranslationControllerProvider(l7.a_2 settingsProvider, l7.a_2 screenProvider, l7.a_2 repositoryProvider) {
      this.settingsProvider = settingsProvider;
      this.screenProvider = screenProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static TranslationControllerProvider create(l7.a_2 settingsProvider, l7.a_2 screenProvider, l7.a_2 repositoryProvider) {
      return new TranslationControllerProvider(settingsProvider, screenProvider, repositoryProvider);
   }

   public static TranslationController provideControllerInstance(TranslationState translationStore, TranslationViewModel state, TranslationViewModel2 vm) {
      return (TranslationController) d7.f_2.e(TranslationModule.INSTANCE.provideController(translationStore, state, vm));
   }

   @Override
   public TranslationController get() {
      // Each get queries all three providers in order and builds a new controller. They must yield
      // a TranslationState, a TranslationViewModel and a TranslationViewModel2, or the casts
      // throw.
      return provideControllerInstance((TranslationState)this.settingsProvider.get(), (TranslationViewModel)this.screenProvider.get(), (TranslationViewModel2)this.repositoryProvider.get());
   }
}
