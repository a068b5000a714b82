package app.translation;

import com.norveza.biblekingjames.translations.TranslationManagementActivity;

public final class TranslationPresenterFactory implements d7.c_2 {
   public final l7.a_2 activityProvider;
   public final l7.a_2 viewModelProvider;

   public TranslationPresenterFactory(l7.a_2 activityProvider, l7.a_2 viewModelProvider) {
      this.activityProvider = activityProvider;
      this.viewModelProvider = viewModelProvider;
   }

   public static TranslationPresenterFactory create(l7.a_2 activityProvider, l7.a_2 viewModelProvider) {
      return new TranslationPresenterFactory(activityProvider, viewModelProvider);
   }

   public static TranslationPresenter providePresenterInstance(TranslationManagementActivity context, TranslationViewModel2 vm) {
      return (TranslationPresenter) d7.f_2.e(TranslationModule.INSTANCE.provideActivityPresenter(context, vm));
   }

   @Override
   public TranslationPresenter get() {
      // Both providers are queried on every get, activity first, and a new presenter is built each
      // time. Providers yielding other types throw ClassCastException.
      return providePresenterInstance((TranslationManagementActivity)this.activityProvider.get(), (TranslationViewModel2)this.viewModelProvider.get());
   }
}
