/*
 * Supplies a CacheRepository built over the app database, as a Dagger Factory. get() reads the
 * AppDatabase from databaseProvider, casts it and passes it to the static provideCacheRepository,
 * which calls DatabaseModule.provideCacheRepository and throws if that returns null. Each get()
 * builds again; nothing is held here.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.CacheRepository;
import app.db.AppDatabase;
import app.di2.DatabaseModule;

public final class ReadingProgressDaoFactory implements Factory<CacheRepository> {

    public final Provider databaseProvider;

    public ReadingProgressDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static ReadingProgressDaoFactory create(Provider databaseProvider) {
        return new ReadingProgressDaoFactory(databaseProvider);
    }

    public static CacheRepository provideCacheRepository(AppDatabase database) {
        return (CacheRepository) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideCacheRepository(database));
    }

    @Override
    public CacheRepository get() {
        return provideCacheRepository((AppDatabase) databaseProvider.get());
    }
}
