/*
 * Supplies VersesSortPresenter instances. get resolves repositoryProvider on every call and hands
 * the store to provideThemeStore, so the module builds each presenter fresh.
 */
package di.providers;

import app.sortorder.SortOrderStore;
import app.sortorder.VersesSortPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name, this yields a VersesSortPresenter, built by
 * ProvidersModule.provideVersesSortPresenter from a SortOrderStore.
 */
public final class ThemeStoreFactory implements Factory<VersesSortPresenter> {
    /**
     * Resolved anew on every get.
     */
    public final Provider<SortOrderStore> repositoryProvider;

    public ThemeStoreFactory(Provider<SortOrderStore> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public VersesSortPresenter get() {
        return provideThemeStore((SortOrderStore) repositoryProvider.get());
    }

    public static ThemeStoreFactory create(Provider<SortOrderStore> repositoryProvider) {
        return new ThemeStoreFactory(repositoryProvider);
    }

    public static VersesSortPresenter provideThemeStore(SortOrderStore settings) {
        // The module passes Strings.bookmarksTitle along with the store. A null result raises
        // NullPointerException here.
        return (VersesSortPresenter) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideVersesSortPresenter(settings));
    }
}
