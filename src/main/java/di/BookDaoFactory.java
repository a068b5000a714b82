/*
 * A Dagger factory for FetchRepository. get pulls the AppDatabase from the held provider on every
 * call and hands it to DatabaseModule.provideFetchRepository, whose result checkNotNull guards
 * against null. The static create and provideFetchRepository let callers build the factory, or
 * call the module directly, without an instance.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.FetchRepository;
import app.db.AppDatabase;
import app.di2.DatabaseModule;

public final class BookDaoFactory implements Factory<FetchRepository> {

    public final Provider databaseProvider;

    public BookDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static BookDaoFactory create(Provider databaseProvider) {
        return new BookDaoFactory(databaseProvider);
    }

    public static FetchRepository provideFetchRepository(AppDatabase database) {
        // A null from the module throws here instead of being injected.
        return (FetchRepository) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideFetchRepository(database));
    }

    @Override
    public FetchRepository get() {
        return provideFetchRepository((AppDatabase) databaseProvider.get());
    }
}
