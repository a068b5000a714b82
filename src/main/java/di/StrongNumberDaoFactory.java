/*
 * Supplies a StrongNumberDownloader over the app database, as a Dagger Factory. get() takes the
 * AppDatabase from databaseProvider, casts it and gives it to the static
 * provideStrongNumberDownloader, which calls DatabaseModule.provideStrongNumberDownloader and
 * throws a NullPointerException if that yields null. No instance is kept between calls.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.StrongNumberDownloader;
import app.db.AppDatabase;
import app.di2.DatabaseModule;

public final class StrongNumberDaoFactory implements Factory<StrongNumberDownloader> {

    public final Provider databaseProvider;

    public StrongNumberDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static StrongNumberDaoFactory create(Provider databaseProvider) {
        return new StrongNumberDaoFactory(databaseProvider);
    }

    public static StrongNumberDownloader provideStrongNumberDownloader(AppDatabase database) {
        return (StrongNumberDownloader) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideStrongNumberDownloader(database));
    }

    @Override
    public StrongNumberDownloader get() {
        return provideStrongNumberDownloader((AppDatabase) databaseProvider.get());
    }
}
