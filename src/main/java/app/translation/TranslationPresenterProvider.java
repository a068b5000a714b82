package app.translation;

public final class TranslationPresenterProvider implements d7.c_2 {
   public final l7.a_2 provider;

   public TranslationPresenterProvider(l7.a_2 provider) {
      this.provider = provider;
   }

   public static TranslationPresenterProvider create(l7.a_2 provider) {
      return new TranslationPresenterProvider(provider);
   }

   /**
    * Each call creates a new refresh binder.
    */
   public static TranslationRefreshBinder provideScreenPresenter(TranslationViewModel state) {
      return (TranslationRefreshBinder) d7.f_2.e(TranslationModule.INSTANCE.provideScreen(state));
   }

   @Override
   public TranslationRefreshBinder get() {
      // The view model is pulled from the provider on every get, not kept.
      return provideScreenPresenter((TranslationViewModel)this.provider.get());
   }
}
