/*
 * A factory that builds a new presenter on each get() from untyped providers, casting each object
 * on the way in. The presenter runs on the main dispatcher through its default argument.
 */
package strongs;

import app.pages.Chapters;
import app.repository.SettingsRepository;
import app.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StrongNumberPresenterProvider implements Factory<StrongNumberPresenter> {
   public final Provider booksProvider;
   public final Provider rowsProvider;
   public final Provider numbersProvider;

   public StrongNumberPresenterProvider(Provider booksProvider, Provider rowsProvider, Provider numbersProvider) {
      this.booksProvider = booksProvider;
      this.rowsProvider = rowsProvider;
      this.numbersProvider = numbersProvider;
   }

   public static StrongNumberPresenterProvider create(Provider booksProvider, Provider rowsProvider, Provider numbersProvider) {
      return new StrongNumberPresenterProvider(booksProvider, rowsProvider, numbersProvider);
   }

   public static StrongNumberPresenter providePresenter(Chapters books, SettingsStore rows, SettingsRepository numbers) {
      // The three-argument call relies on the @JvmOverloads constructor. checkNotNull returns the
      // new presenter unchanged.
      return Preconditions.checkNotNull(new StrongNumberPresenter(books, rows, numbers));
   }

   @Override
   public StrongNumberPresenter get() {
      // A provider bound to the wrong type throws ClassCastException here.
      return providePresenter((Chapters) booksProvider.get(), (SettingsStore) rowsProvider.get(), (SettingsRepository) numbersProvider.get());
   }
}
