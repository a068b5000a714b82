/*
 * Supplies a ProgressRecord through Dagger's Factory interface. get casts the results of three raw
 * providers (books, rows and the ProgressRepository) and passes them to provideRecord.
 * provideRecord builds the record and checks it with Preconditions.checkNotNull. Nothing is
 * cached, so each get makes a new record.
 */
package readingprogress;

import app.pages.Chapters;
import app.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressRecordProvider implements Factory<ProgressRecord> {
   public final Provider booksProvider;
   public final Provider rowsProvider;
   public final Provider progressProvider;

   public ProgressRecordProvider(Provider booksProvider, Provider rowsProvider, Provider progressProvider) {
      this.booksProvider = booksProvider;
      this.rowsProvider = rowsProvider;
      this.progressProvider = progressProvider;
   }

   public static ProgressRecordProvider create(Provider booksProvider, Provider rowsProvider, Provider progressProvider) {
      return new ProgressRecordProvider(booksProvider, rowsProvider, progressProvider);
   }

   public static ProgressRecord provideRecord(Chapters books, SettingsStore rows, ProgressRepository progress) {
      // The dispatcher argument is left out, so ProgressRecord's Kotlin default, Dispatchers.Main,
      // applies through the @JvmOverloads constructor.
      return Preconditions.checkNotNull(new ProgressRecord(books, rows, progress));
   }

   @Override
   public ProgressRecord get() {
      return provideRecord((Chapters) booksProvider.get(), (SettingsStore) rowsProvider.get(), (ProgressRepository) progressProvider.get());
   }
}
