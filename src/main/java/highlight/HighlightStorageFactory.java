/*
 * Supplies a VersesSortPresenter as a Dagger Factory. Each get() builds one with the fixed title
 * Strings.highlightsTitle and the SortOrderStore from sortOrdersProvider. NoteSortPresenterFactory
 * does the same with Strings.notesTitle, so within this factory the title is the only value that
 * tells the two apart.
 */
package highlight;

import app.di2.Strings;
import app.sortorder.SortOrderStore;
import app.sortorder.VersesSortPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter of the sort order in the toolbar of the highlights screen.
 */
public final class HighlightStorageFactory implements Factory<VersesSortPresenter> {
    public final Provider<SortOrderStore> sortOrdersProvider;

    public HighlightStorageFactory(Provider<SortOrderStore> sortOrdersProvider) {
        this.sortOrdersProvider = sortOrdersProvider;
    }

    @Override
    public VersesSortPresenter get() {
        return new VersesSortPresenter(Strings.highlightsTitle, sortOrdersProvider.get());
    }

    public static HighlightStorageFactory create(Provider<SortOrderStore> sortOrdersProvider) {
        return new HighlightStorageFactory(sortOrdersProvider);
    }
}
