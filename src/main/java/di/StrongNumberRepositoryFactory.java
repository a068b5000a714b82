/*
 * Supplies a StrongNumberState built from a StrongNumberDownloader, as a Dagger Factory. get()
 * fetches the downloader from the raw downloaderProvider, casts it and passes it to the static
 * provideStrongNumberState, which calls AppModule.provideStrongNumberState and fails through
 * Preconditions.checkNotNull if that returns null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.StrongNumberDownloader;
import app.di2.AppModule;
import app.pages.StrongNumberState;

public final class StrongNumberRepositoryFactory implements Factory<StrongNumberState> {

    public final Provider downloaderProvider;

    public StrongNumberRepositoryFactory(Provider downloaderProvider) {
        this.downloaderProvider = downloaderProvider;
    }

    public static StrongNumberRepositoryFactory create(Provider downloaderProvider) {
        return new StrongNumberRepositoryFactory(downloaderProvider);
    }

    public static StrongNumberState provideStrongNumberState(StrongNumberDownloader downloader) {
        return (StrongNumberState) Preconditions.checkNotNull(AppModule.provideStrongNumberState(downloader));
    }

    @Override
    public StrongNumberState get() {
        // Each call asks the provider again and builds a new state.
        return provideStrongNumberState((StrongNumberDownloader) downloaderProvider.get());
    }
}
