/*
 * Supplies a ProgressTracker built from two repositories, as a Dagger Factory. get() draws a
 * SourceRepository and a CacheRepository from their raw providers, casts each and hands them to
 * the static provideProgressTracker, which calls AppModule.provideProgressTracker and throws a
 * NullPointerException if it returns null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.CacheRepository;
import app.cache.SourceRepository;
import app.di2.AppModule;
import app.pages.ProgressTracker;

/**
 * Source first and cache second, the order of AppModule.provideProgressTracker.
 */
public final class ReadingProgressRepositoryFactory implements Factory<ProgressTracker> {

    public final Provider sourceRepositoryProvider;
    public final Provider cacheRepositoryProvider;

    public ReadingProgressRepositoryFactory(Provider sourceRepositoryProvider, Provider cacheRepositoryProvider) {
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    /**
     * Both providers are raw and alike in type, so passing them in swapped order compiles but
     * makes get() fail with a ClassCastException.
     */
    public static ReadingProgressRepositoryFactory create(Provider sourceRepositoryProvider, Provider cacheRepositoryProvider) {
        return new ReadingProgressRepositoryFactory(sourceRepositoryProvider, cacheRepositoryProvider);
    }

    public static ProgressTracker provideProgressTracker(SourceRepository sourceRepository, CacheRepository cacheRepository) {
        return (ProgressTracker) Preconditions.checkNotNull(AppModule.provideProgressTracker(sourceRepository, cacheRepository));
    }

    @Override
    public ProgressTracker get() {
        return provideProgressTracker((SourceRepository) sourceRepositoryProvider.get(), (CacheRepository) cacheRepositoryProvider.get());
    }
}
