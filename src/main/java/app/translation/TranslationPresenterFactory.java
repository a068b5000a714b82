/*
 * Dagger factory for TranslationPresenter. get reads the activity and a TranslationViewModel2 from
 * its two providers, casts them and passes them to TranslationModule.provideActivityPresenter
 * behind a null check. Each get builds a new presenter, and the static helper does the same from
 * ready values.
 */
package app.translation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.norveza.biblekingjames.translations.TranslationManagementActivity;

public final class TranslationPresenterFactory implements Factory {
   public final Provider activityProvider;
   public final Provider viewModelProvider;

   public TranslationPresenterFactory(Provider activityProvider, Provider viewModelProvider) {
      this.activityProvider = activityProvider;
      this.viewModelProvider = viewModelProvider;
   }

   public static TranslationPresenterFactory create(Provider activityProvider, Provider viewModelProvider) {
      return new TranslationPresenterFactory(activityProvider, viewModelProvider);
   }

   public static TranslationPresenter providePresenterInstance(TranslationManagementActivity context, TranslationViewModel2 vm) {
      return (TranslationPresenter) Preconditions.checkNotNull(TranslationModule.INSTANCE.provideActivityPresenter(context, vm));
   }

   @Override
   public TranslationPresenter get() {
      // activityProvider is read first. Either cast throws ClassCastException if its provider
      // yields another type.
      return providePresenterInstance((TranslationManagementActivity)this.activityProvider.get(), (TranslationViewModel2)this.viewModelProvider.get());
   }
}
