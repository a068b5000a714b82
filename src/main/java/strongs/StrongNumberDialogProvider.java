/*
 * A factory that takes the activity, navigator and repository from untyped providers, casts each
 * one, and builds a new helper on every get(). Because the providers are raw, a provider bound to
 * the wrong type fails with ClassCastException when get() runs, not when the graph is wired.
 */
package strongs;

import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity;

import app.di2.ActivityLauncher;
import app.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StrongNumberDialogProvider implements Factory<StrongNumberDialog> {
   public final Provider activityProvider;
   public final Provider navigatorProvider;
   public final Provider numbersProvider;

   public StrongNumberDialogProvider(Provider activityProvider, Provider navigatorProvider, Provider numbersProvider) {
      this.activityProvider = activityProvider;
      this.navigatorProvider = navigatorProvider;
      this.numbersProvider = numbersProvider;
   }

   public static StrongNumberDialogProvider create(Provider activityProvider, Provider navigatorProvider, Provider numbersProvider) {
      return new StrongNumberDialogProvider(activityProvider, navigatorProvider, numbersProvider);
   }

   public static StrongNumberDialog provideDialog(StrongNumberListActivity activity, ActivityLauncher navigator, SettingsRepository numbers) {
      // checkNotNull passes a non-null object through unchanged; a freshly constructed object is
      // never null.
      return Preconditions.checkNotNull(new StrongNumberDialog(activity, navigator, numbers));
   }

   @Override
   public StrongNumberDialog get() {
      return provideDialog((StrongNumberListActivity) activityProvider.get(), (ActivityLauncher) navigatorProvider.get(), (SettingsRepository) numbersProvider.get());
   }
}
