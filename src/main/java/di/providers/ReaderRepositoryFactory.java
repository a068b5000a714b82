/*
 * Produces a SortOrderStore from a UseCase. get resolves settingsProvider and forwards the value
 * to provideRepository, which delegates to ProvidersModule.INSTANCE.
 */
package di.providers;

import app.pages.UseCase;
import app.sortorder.SortOrderStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderRepositoryFactory implements Factory<SortOrderStore> {
    public final Provider<UseCase> settingsProvider;

    public ReaderRepositoryFactory(Provider<UseCase> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SortOrderStore get() {
        // The UseCase is fetched on every get, not kept by the factory.
        return provideRepository((UseCase) settingsProvider.get());
    }

    public static ReaderRepositoryFactory create(Provider<UseCase> settingsProvider) {
        return new ReaderRepositoryFactory(settingsProvider);
    }

    public static SortOrderStore provideRepository(UseCase settings) {
        // The module builds a new store on each call, and checkNotNull throws NullPointerException
        // if it returns null.
        return (SortOrderStore) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideRepository(settings));
    }
}
