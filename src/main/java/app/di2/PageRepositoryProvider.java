/*
 * Builds a PageRepository on each get() from two inner providers. It pulls a SourceRepository and
 * a TranslationRepository, passes them to AppModule, and rejects a null result with checkNotNull.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SourceRepository;
import app.cache.TranslationRepository;
import app.pages.PageRepository;

/**
 * Both inputs share the Provider type; source must come first and translation second, or the casts
 * in get() fail.
 */
public final class PageRepositoryProvider implements Factory<PageRepository> {
    
    /**
     * Both fields are raw Providers, so only the constructor argument order ties each one to its
     * type. Passing them swapped compiles but throws ClassCastException at get().
     */
    public final Provider sourceProvider;
    public final Provider translationProvider;
    
    public PageRepositoryProvider(
        Provider sourceProvider,
        Provider translationProvider) {
        this.sourceProvider = sourceProvider;
        this.translationProvider = translationProvider;
    }
    
    public static PageRepositoryProvider create(
        Provider sourceProvider,
        Provider translationProvider) {
        return new PageRepositoryProvider(
            sourceProvider,
            translationProvider
        );
    }
    
    public static PageRepository providePageRepository(
        SourceRepository sourceRepository,
        TranslationRepository translationRepository) {
        return (PageRepository) Preconditions.checkNotNull(
            AppModule.providePageRepository(sourceRepository, translationRepository)
        );
    }
    
    @Override
    public PageRepository get() {
        // Both providers are called on every get(), source first. A new PageRepository results
        // each time, built over whatever instances they return.
        return providePageRepository(
            (SourceRepository) sourceProvider.get(),
            (TranslationRepository) translationProvider.get()
        );
    }
}
