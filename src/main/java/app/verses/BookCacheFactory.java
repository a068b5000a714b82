/*
 * Supplies a ChapterDataSource to the dependency graph. get pulls a PageRepository from the stored
 * provider and hands it to provideBookCache, which builds the object through
 * ReadingModule.INSTANCE.
 */
package app.verses;

import app.chapter.ChapterDataSource;

import app.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookCacheFactory implements Factory<ChapterDataSource> {
    public final Provider<PageRepository> readerProvider;

    public BookCacheFactory(Provider<PageRepository> readerProvider) {
        this.readerProvider = readerProvider;
    }

    @Override
    public ChapterDataSource get() {
        return provideBookCache((PageRepository) readerProvider.get());
    }

    public static BookCacheFactory create(Provider<PageRepository> readerProvider) {
        return new BookCacheFactory(readerProvider);
    }

    public static ChapterDataSource provideBookCache(PageRepository reader) {
        // checkNotNull throws NullPointerException if the module returns null, so a caller of this
        // method never receives a null cache.
        return (ChapterDataSource) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideBookCache(reader));
    }
}
