/*
 * Dagger factory that wraps the TranslationViewModel from its single provider in a new
 * TranslationRefreshBinder through TranslationModule.provideScreen, then null-checks the result.
 * Each get creates a new binder tied to whatever view model the provider returns at that moment.
 */
package app.translation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TranslationPresenterProvider implements Factory {
   public final Provider provider;

   public TranslationPresenterProvider(Provider provider) {
      this.provider = provider;
   }

   public static TranslationPresenterProvider create(Provider provider) {
      return new TranslationPresenterProvider(provider);
   }

   public static TranslationRefreshBinder provideScreenPresenter(TranslationViewModel state) {
      return (TranslationRefreshBinder) Preconditions.checkNotNull(TranslationModule.INSTANCE.provideScreen(state));
   }

   @Override
   public TranslationRefreshBinder get() {
      return provideScreenPresenter((TranslationViewModel)this.provider.get());
   }
}
