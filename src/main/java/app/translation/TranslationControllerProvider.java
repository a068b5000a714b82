/*
 * Dagger factory that builds a TranslationController from a Chapters, a TranslationViewModel and a
 * TranslationViewModel2 supplied by three providers. The instance get pulls one value from each
 * provider and hands them to the static provideControllerInstance, which calls
 * TranslationModule.provideController and null-checks the result. Nothing is cached here, so each
 * get returns a new controller.
 */
package app.translation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.pages.Chapters;

public final class TranslationControllerProvider implements Factory {
   public final Provider settingsProvider;
   public final Provider screenProvider;
   public final Provider repositoryProvider;

   public TranslationControllerProvider(Provider settingsProvider, Provider screenProvider, Provider repositoryProvider) {
      this.settingsProvider = settingsProvider;
      this.screenProvider = screenProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static TranslationControllerProvider create(Provider settingsProvider, Provider screenProvider, Provider repositoryProvider) {
      return new TranslationControllerProvider(settingsProvider, screenProvider, repositoryProvider);
   }

   /**
    * Builds a controller from ready values without a factory instance. checkNotNull throws
    * NullPointerException if the module returns null.
    */
   public static TranslationController provideControllerInstance(Chapters translationStore, TranslationViewModel state, TranslationViewModel2 vm) {
      return (TranslationController) Preconditions.checkNotNull(TranslationModule.INSTANCE.provideController(translationStore, state, vm));
   }

   @Override
   public TranslationController get() {
      // Each get queries all three providers in order and builds a new controller. They must yield
      // a Chapters, a TranslationViewModel and a TranslationViewModel2, or the casts
      // throw.
      return provideControllerInstance((Chapters)this.settingsProvider.get(), (TranslationViewModel)this.screenProvider.get(), (TranslationViewModel2)this.repositoryProvider.get());
   }
}
