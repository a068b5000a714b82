package app.translation;

import app.pages.PageRepository;
import app.pages.RemoteSource;
import app.pages.TranslationState;

public final class TranslationRepositoryProvider implements d7.c_2 {
   public final l7.a_2 dataProvider;
   public final l7.a_2 translationProvider;
   public final l7.a_2 settingsProvider;

   public TranslationRepositoryProvider(l7.a_2 dataProvider, l7.a_2 translationProvider, l7.a_2 settingsProvider) {
      this.dataProvider = dataProvider;
      this.translationProvider = translationProvider;
      this.settingsProvider = settingsProvider;
   }

   public static TranslationRepositoryProvider create(l7.a_2 dataProvider, l7.a_2 translationProvider, l7.a_2 settingsProvider) {
      return new TranslationRepositoryProvider(dataProvider, translationProvider, settingsProvider);
   }

   public static TranslationViewModel2 provideRepositoryInstance(PageRepository dataSource, RemoteSource pref, TranslationState translationStore) {
      return (TranslationViewModel2) d7.f_2.e(TranslationModule.INSTANCE.provideRepository(dataSource, pref, translationStore));
   }

   @Override
   public TranslationViewModel2 get() {
      // Providers are read in constructor order. translationProvider must yield the RemoteSource
      // and settingsProvider the TranslationState; any other type throws ClassCastException.
      return provideRepositoryInstance((PageRepository)this.dataProvider.get(), (RemoteSource)this.translationProvider.get(), (TranslationState)this.settingsProvider.get());
   }
}
