/*
 * Supplies a VersesSortPresenter as a Dagger Factory. Each get() builds one with the fixed title
 * Strings.notesTitle and the SortOrderStore from sortOrdersProvider. HighlightStorageFactory
 * differs only in passing Strings.highlightsTitle, so the title argument is what sets the two
 * apart here.
 */
package note;

import app.di2.Strings;
import app.sortorder.SortOrderStore;
import app.sortorder.VersesSortPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter of the sort order in the toolbar of the notes screen.
 */
public final class NoteSortPresenterFactory implements Factory<VersesSortPresenter> {
    public final Provider<SortOrderStore> sortOrdersProvider;

    public NoteSortPresenterFactory(Provider<SortOrderStore> sortOrdersProvider) {
        this.sortOrdersProvider = sortOrdersProvider;
    }

    @Override
    public VersesSortPresenter get() {
        return new VersesSortPresenter(Strings.notesTitle, sortOrdersProvider.get());
    }

    public static NoteSortPresenterFactory create(Provider<SortOrderStore> sortOrdersProvider) {
        return new NoteSortPresenterFactory(sortOrdersProvider);
    }
}
