/*
 * A factory that builds a new SettingsRepository on each get(). Its three inputs come from untyped
 * providers and are cast on the way in, so a provider bound to the wrong type fails at get() with
 * ClassCastException.
 */
package strongs;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.VerseRanges;
import app.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Strong's list repository: the Strong's numbers, the verses, and the display options.
 */
public final class StrongNumberListRepositoryProvider implements Factory<SettingsRepository> {
   public final Provider numbersProvider;
   public final Provider versesProvider;
   public final Provider booksProvider;

   public StrongNumberListRepositoryProvider(Provider numbersProvider, Provider versesProvider, Provider booksProvider) {
      this.numbersProvider = numbersProvider;
      this.versesProvider = versesProvider;
      this.booksProvider = booksProvider;
   }

   public static StrongNumberListRepositoryProvider create(Provider numbersProvider, Provider versesProvider, Provider booksProvider) {
      return new StrongNumberListRepositoryProvider(numbersProvider, versesProvider, booksProvider);
   }

   /**
    * The arguments go to the constructor in this order: VerseRanges, then PageRepository, then
    * Chapters. They match the numbers, verses and books providers.
    */
   public static SettingsRepository provideRepository(VerseRanges numbers, PageRepository verses, Chapters books) {
      return Preconditions.checkNotNull(new SettingsRepository(numbers, verses, books));
   }

   @Override
   public SettingsRepository get() {
      // Each provider is asked once per call, so every get() receives whatever objects those
      // providers return at that moment.
      return provideRepository((VerseRanges) numbersProvider.get(), (PageRepository) versesProvider.get(), (Chapters) booksProvider.get());
   }
}
