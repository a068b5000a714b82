/*
 * Supplies a ProgressDialog through Dagger's Factory interface. The static create only wraps three
 * raw providers. Each get call pulls an activity, a launcher and a ProgressRepository from them,
 * casts each one and hands them to provideDialog. provideDialog builds the dialog and passes it
 * through Preconditions.checkNotNull. Nothing is cached, so every get builds a new dialog.
 */
package readingprogress;

import com.norveza.biblekingjames.progress.ReadingProgressActivity;

import app.di2.ActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressDialogProvider implements Factory<ProgressDialog> {
   /**
    * These fields use the raw Provider type, so get must cast each result. A provider that yields
    * the wrong type fails there with a ClassCastException.
    */
   public final Provider activityProvider;
   public final Provider navigatorProvider;
   public final Provider progressProvider;

   public ProgressDialogProvider(Provider activityProvider, Provider navigatorProvider, Provider progressProvider) {
      this.activityProvider = activityProvider;
      this.navigatorProvider = navigatorProvider;
      this.progressProvider = progressProvider;
   }

   public static ProgressDialogProvider create(Provider activityProvider, Provider navigatorProvider, Provider progressProvider) {
      return new ProgressDialogProvider(activityProvider, navigatorProvider, progressProvider);
   }

   public static ProgressDialog provideDialog(ReadingProgressActivity activity, ActivityLauncher navigator, ProgressRepository progress) {
      return Preconditions.checkNotNull(new ProgressDialog(activity, navigator, progress));
   }

   @Override
   public ProgressDialog get() {
      return provideDialog((ReadingProgressActivity) activityProvider.get(), (ActivityLauncher) navigatorProvider.get(), (ProgressRepository) progressProvider.get());
   }
}
