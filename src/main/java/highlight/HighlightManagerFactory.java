/*
 * Supplies an AnnotatedPresenter as a Dagger Factory from four typed providers: Chapters, a
 * SortOrderStore, a SettingsStore and an AnnotatedManager. get() asks each provider once per call
 * and passes the four values to the AnnotatedPresenter constructor in that order, so each call
 * yields a new presenter. NoteListFactory builds the same presenter type from the notes'
 * providers; only the injected instances differ.
 */
package highlight;

import annotations.AnnotatedManager;
import annotations.AnnotatedPresenter;
import app.pages.Chapters;
import app.settings.SettingsStore;
import app.sortorder.SortOrderStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter that loads the highlights into the rows of their list.
 */
public final class HighlightManagerFactory implements Factory<AnnotatedPresenter> {
    public final Provider<Chapters> booksProvider;
    public final Provider<SortOrderStore> sortOrdersProvider;
    public final Provider<SettingsStore> rowsProvider;
    public final Provider<AnnotatedManager> highlightsProvider;

    public HighlightManagerFactory(Provider<Chapters> booksProvider, Provider<SortOrderStore> sortOrdersProvider, Provider<SettingsStore> rowsProvider, Provider<AnnotatedManager> highlightsProvider) {
        this.booksProvider = booksProvider;
        this.sortOrdersProvider = sortOrdersProvider;
        this.rowsProvider = rowsProvider;
        this.highlightsProvider = highlightsProvider;
    }

    @Override
    public AnnotatedPresenter get() {
        // The argument order has to match the constructor's; the four types differ, so a mix-up
        // fails to compile.
        return new AnnotatedPresenter(booksProvider.get(), sortOrdersProvider.get(), rowsProvider.get(), highlightsProvider.get());
    }

    public static HighlightManagerFactory create(Provider<Chapters> booksProvider, Provider<SortOrderStore> sortOrdersProvider, Provider<SettingsStore> rowsProvider, Provider<AnnotatedManager> highlightsProvider) {
        return new HighlightManagerFactory(booksProvider, sortOrdersProvider, rowsProvider, highlightsProvider);
    }
}
