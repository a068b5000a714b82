/*
 * get() takes a ShortcutHelper, a PageRepository and a FetchState from untyped providers and casts
 * each one. The view model then runs on its default background dispatcher.
 */
package verseoftheday;

import app.pages.FetchState;
import app.pages.PageRepository;
import app.pages.ShortcutHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new view model on each get(); the activity's ViewModelProvider keeps one per screen.
 */
public final class DailyVerseViewModelProvider implements Factory<DailyVerseViewModel> {
   public final Provider daysProvider;
   public final Provider versesProvider;
   public final Provider booksProvider;

   public DailyVerseViewModelProvider(Provider daysProvider, Provider versesProvider, Provider booksProvider) {
      this.daysProvider = daysProvider;
      this.versesProvider = versesProvider;
      this.booksProvider = booksProvider;
   }

   public static DailyVerseViewModelProvider create(Provider daysProvider, Provider versesProvider, Provider booksProvider) {
      return new DailyVerseViewModelProvider(daysProvider, versesProvider, booksProvider);
   }

   public static DailyVerseViewModel provideViewModel(ShortcutHelper days, PageRepository verses, FetchState books) {
      // The constructor takes days and verses first and the books state last; swapping the two
      // repository-like arguments would not compile, because their types differ.
      return Preconditions.checkNotNull(new DailyVerseViewModel(days, verses, books));
   }

   @Override
   public DailyVerseViewModel get() {
      // A provider bound to the wrong type throws ClassCastException here, on first use rather
      // than when the graph is wired.
      return provideViewModel((ShortcutHelper) daysProvider.get(), (PageRepository) versesProvider.get(), (FetchState) booksProvider.get());
   }
}
