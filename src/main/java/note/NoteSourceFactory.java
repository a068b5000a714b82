/*
 * Supplies a SortOrderStore built over the UseCase from notesProvider, as a Dagger Factory. Each
 * get() asks the provider once and constructs a new store, as HighlightSourceFactory does with the
 * highlights' UseCase.
 */
package note;

import app.pages.UseCase;
import app.sortorder.SortOrderStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the sort-order store of the notes list over its repository.
 */
public final class NoteSourceFactory implements Factory<SortOrderStore> {
    public final Provider<UseCase> notesProvider;

    public NoteSourceFactory(Provider<UseCase> notesProvider) {
        this.notesProvider = notesProvider;
    }

    @Override
    public SortOrderStore get() {
        return new SortOrderStore(notesProvider.get());
    }

    public static NoteSourceFactory create(Provider<UseCase> notesProvider) {
        return new NoteSourceFactory(notesProvider);
    }
}
