package app.di2;

import app.cache.SourceRepository;
import app.cache.TranslationRepository;
import app.pages.PageRepository;

/**
 * Both inputs share the l7.a_2 type; source must come first and translation second, or the casts
 * in get() fail.
 */
public final class PageRepositoryProvider implements d7.c_2 {
    
    public final l7.a_2 sourceProvider;
    public final l7.a_2 translationProvider;
    
    public PageRepositoryProvider(
        l7.a_2 sourceProvider,
        l7.a_2 translationProvider) {
        this.sourceProvider = sourceProvider;
        this.translationProvider = translationProvider;
    }
    
    public static PageRepositoryProvider create(
        l7.a_2 sourceProvider,
        l7.a_2 translationProvider) {
        return new PageRepositoryProvider(
            sourceProvider,
            translationProvider
        );
    }
    
    public static PageRepository providePageRepository(
        SourceRepository sourceRepository,
        TranslationRepository translationRepository) {
        return (PageRepository) d7.f_2.e(
            AppModule.providePageRepository(sourceRepository, translationRepository)
        );
    }
    
    @Override
    public PageRepository get() {
        // Source is read before translation, and a new PageRepository is built on every call.
        return providePageRepository(
            (SourceRepository) sourceProvider.get(),
            (TranslationRepository) translationProvider.get()
        );
    }
}
