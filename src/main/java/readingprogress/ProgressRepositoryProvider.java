/*
 * Supplies a ProgressRepository through Dagger's Factory interface. get casts the values from
 * three raw providers, a tracker, a PageRepository and a FetchState, and passes them to
 * provideRepository, which null-checks the new instance. Every get builds a separate repository.
 */
package readingprogress;

import app.pages.FetchState;
import app.pages.PageRepository;
import app.pages.ProgressTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressRepositoryProvider implements Factory<ProgressRepository> {
   public final Provider trackerProvider;
   public final Provider versesProvider;
   public final Provider booksProvider;

   public ProgressRepositoryProvider(Provider trackerProvider, Provider versesProvider, Provider booksProvider) {
      this.trackerProvider = trackerProvider;
      this.versesProvider = versesProvider;
      this.booksProvider = booksProvider;
   }

   public static ProgressRepositoryProvider create(Provider trackerProvider, Provider versesProvider, Provider booksProvider) {
      return new ProgressRepositoryProvider(trackerProvider, versesProvider, booksProvider);
   }

   public static ProgressRepository provideRepository(ProgressTracker tracker, PageRepository verses, FetchState books) {
      // The dispatcher is omitted, so the repository's Kotlin default, Dispatchers.Default,
      // applies. @JvmOverloads is what makes this three-argument constructor callable from Java.
      return Preconditions.checkNotNull(new ProgressRepository(tracker, verses, books));
   }

   @Override
   public ProgressRepository get() {
      return provideRepository((ProgressTracker) trackerProvider.get(), (PageRepository) versesProvider.get(), (FetchState) booksProvider.get());
   }
}
