/*
 * Supplies a TranslationState as a Dagger Factory. get() fetches a TranslationRepository from the
 * raw repositoryProvider, casts it and passes it to the static provideTranslationState, which
 * wraps AppModule.provideTranslationState in Preconditions.checkNotNull so a null result fails at
 * once instead of being injected.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.TranslationRepository;
import app.di2.AppModule;
import app.pages.TranslationState;

/**
 * Builds the translation state around the translation repository.
 */
public final class PageRepositoryFactory implements Factory<TranslationState> {

    public final Provider repositoryProvider;

    public PageRepositoryFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PageRepositoryFactory create(Provider repositoryProvider) {
        return new PageRepositoryFactory(repositoryProvider);
    }

    /**
     * Being static, this can be called with a repository in hand and no factory instance.
     */
    public static TranslationState provideTranslationState(TranslationRepository repository) {
        return (TranslationState) Preconditions.checkNotNull(AppModule.provideTranslationState(repository));
    }

    @Override
    public TranslationState get() {
        return provideTranslationState((TranslationRepository) repositoryProvider.get());
    }
}
