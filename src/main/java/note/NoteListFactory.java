/*
 * Supplies an AnnotatedPresenter for the notes as a Dagger Factory, from typed providers of
 * Chapters, a SortOrderStore, a SettingsStore and an AnnotatedManager. get() asks each provider
 * once and passes the values to the AnnotatedPresenter constructor in that order, building a new
 * presenter on every call. HighlightManagerFactory builds the same type; only the injected
 * instances set the two apart.
 */
package note;

import annotations.AnnotatedManager;
import annotations.AnnotatedPresenter;
import app.pages.Chapters;
import app.settings.SettingsStore;
import app.sortorder.SortOrderStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter that loads the notes into the rows of their list.
 */
public final class NoteListFactory implements Factory<AnnotatedPresenter> {
    public final Provider<Chapters> booksProvider;
    public final Provider<SortOrderStore> sortOrdersProvider;
    public final Provider<SettingsStore> rowsProvider;
    public final Provider<AnnotatedManager> notesProvider;

    public NoteListFactory(Provider<Chapters> booksProvider, Provider<SortOrderStore> sortOrdersProvider, Provider<SettingsStore> rowsProvider, Provider<AnnotatedManager> notesProvider) {
        this.booksProvider = booksProvider;
        this.sortOrdersProvider = sortOrdersProvider;
        this.rowsProvider = rowsProvider;
        this.notesProvider = notesProvider;
    }

    @Override
    public AnnotatedPresenter get() {
        // No null check or caching happens here, unlike the module-backed di factories.
        return new AnnotatedPresenter(booksProvider.get(), sortOrdersProvider.get(), rowsProvider.get(), notesProvider.get());
    }

    public static NoteListFactory create(Provider<Chapters> booksProvider, Provider<SortOrderStore> sortOrdersProvider, Provider<SettingsStore> rowsProvider, Provider<AnnotatedManager> notesProvider) {
        return new NoteListFactory(booksProvider, sortOrdersProvider, rowsProvider, notesProvider);
    }
}
