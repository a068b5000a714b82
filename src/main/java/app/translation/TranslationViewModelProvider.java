package app.translation;

public final class TranslationViewModelProvider implements d7.c_2 {
   public static TranslationViewModelProvider create() {
      return TranslationViewModelProvider.SingletonHolder.getInstance();
   }

   /**
    * Each call builds a fresh view model. Only the provider itself is shared.
    */
   public static TranslationViewModel createViewModel() {
      return (TranslationViewModel) d7.f_2.e(TranslationModule.INSTANCE.provideViewModel());
   }

   @Override
   public TranslationViewModel get() {
      return createViewModel();
   }

   /**
    * The single provider is created when this holder class is first loaded.
    */
   public abstract static class SingletonHolder {
      public static final TranslationViewModelProvider INSTANCE = new TranslationViewModelProvider();

      public static TranslationViewModelProvider getInstance() {
         return INSTANCE;
      }
   }
}
