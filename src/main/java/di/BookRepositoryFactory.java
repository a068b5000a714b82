/*
 * Supplies the FetchState that AppModule.provideFetchState builds from a FetchRepository, as a
 * Dagger Factory. get() pulls the repository from the raw repositoryProvider, casts it and passes
 * it to the static provideFetchState, which rejects a null result through
 * Preconditions.checkNotNull.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.FetchRepository;
import app.di2.AppModule;
import app.pages.FetchState;

public final class BookRepositoryFactory implements Factory<FetchState> {

    public final Provider repositoryProvider;

    public BookRepositoryFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BookRepositoryFactory create(Provider repositoryProvider) {
        return new BookRepositoryFactory(repositoryProvider);
    }

    public static FetchState provideFetchState(FetchRepository repository) {
        return (FetchState) Preconditions.checkNotNull(AppModule.provideFetchState(repository));
    }

    @Override
    public FetchState get() {
        // No instance is kept here: every call asks the provider again and builds anew.
        return provideFetchState((FetchRepository) repositoryProvider.get());
    }
}
