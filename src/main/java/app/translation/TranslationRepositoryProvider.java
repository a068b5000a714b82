/*
 * Dagger factory that builds a TranslationViewModel2 from a PageRepository, a RemoteSource and a
 * FetchState supplied by three providers. It delegates to TranslationModule.provideRepository and
 * null-checks the result. Nothing is cached, so each get yields a new instance.
 */
package app.translation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.pages.FetchState;
import app.pages.PageRepository;
import app.pages.RemoteSource;

public final class TranslationRepositoryProvider implements Factory {
   public final Provider dataProvider;
   public final Provider translationProvider;
   public final Provider settingsProvider;

   public TranslationRepositoryProvider(Provider dataProvider, Provider translationProvider, Provider settingsProvider) {
      this.dataProvider = dataProvider;
      this.translationProvider = translationProvider;
      this.settingsProvider = settingsProvider;
   }

   public static TranslationRepositoryProvider create(Provider dataProvider, Provider translationProvider, Provider settingsProvider) {
      return new TranslationRepositoryProvider(dataProvider, translationProvider, settingsProvider);
   }

   /**
    * Builds the same object from ready values without a factory instance. checkNotNull throws
    * NullPointerException if the module returns null.
    */
   public static TranslationViewModel2 provideRepositoryInstance(PageRepository dataSource, RemoteSource pref, FetchState translationStore) {
      return (TranslationViewModel2) Preconditions.checkNotNull(TranslationModule.INSTANCE.provideRepository(dataSource, pref, translationStore));
   }

   @Override
   public TranslationViewModel2 get() {
      // Providers are read in constructor order. translationProvider must yield the RemoteSource
      // and settingsProvider the FetchState; any other type throws ClassCastException.
      return provideRepositoryInstance((PageRepository)this.dataProvider.get(), (RemoteSource)this.translationProvider.get(), (FetchState)this.settingsProvider.get());
   }
}
