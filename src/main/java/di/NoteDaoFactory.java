/*
 * Supplies a SortOrderManager over the app database, as a Dagger Factory. get() takes the
 * AppDatabase from the raw databaseProvider, casts it and hands it to the static
 * provideSortOrderManager, which calls DatabaseModule's provideNotesOrder and throws a
 * NullPointerException if that returns null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SortOrderManager;
import app.db.AppDatabase;
import app.di2.DatabaseModule;

/**
 * Builds the notes SortOrderManager; the bookmarks one comes from BookmarksOrderProvider.
 */
public final class NoteDaoFactory implements Factory<SortOrderManager> {

    public final Provider databaseProvider;

    public NoteDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static NoteDaoFactory create(Provider databaseProvider) {
        return new NoteDaoFactory(databaseProvider);
    }

    public static SortOrderManager provideSortOrderManager(AppDatabase database) {
        return (SortOrderManager) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideNotesOrder(database));
    }

    @Override
    public SortOrderManager get() {
        // Nothing is cached here; each call builds again.
        return provideSortOrderManager((AppDatabase) databaseProvider.get());
    }
}
