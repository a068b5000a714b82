/*
 * Supplies a SortOrderManager over the app database, as a Dagger Factory. get() takes the
 * AppDatabase from the raw databaseProvider, casts it and hands it to the static
 * provideSortOrderManager, which calls DatabaseModule's provideHighlightsOrder and throws a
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
 * Builds the highlights SortOrderManager; the bookmarks one comes from BookmarksOrderProvider.
 */
public final class HighlightDaoFactory implements Factory<SortOrderManager> {

    public final Provider databaseProvider;

    public HighlightDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static HighlightDaoFactory create(Provider databaseProvider) {
        return new HighlightDaoFactory(databaseProvider);
    }

    public static SortOrderManager provideSortOrderManager(AppDatabase database) {
        return (SortOrderManager) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideHighlightsOrder(database));
    }

    @Override
    public SortOrderManager get() {
        // Nothing is cached here; each call builds a manager again.
        return provideSortOrderManager((AppDatabase) databaseProvider.get());
    }
}
