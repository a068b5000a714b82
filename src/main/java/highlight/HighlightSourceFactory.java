/*
 * Supplies a SortOrderStore built over the UseCase from highlightsProvider, as a Dagger Factory.
 * Each get() asks the provider once and constructs a new store. NoteSourceFactory builds the same
 * type from the notes' UseCase.
 */
package highlight;

import app.pages.UseCase;
import app.sortorder.SortOrderStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the sort-order store of the highlights list over its repository.
 */
public final class HighlightSourceFactory implements Factory<SortOrderStore> {
    public final Provider<UseCase> highlightsProvider;

    public HighlightSourceFactory(Provider<UseCase> highlightsProvider) {
        this.highlightsProvider = highlightsProvider;
    }

    @Override
    public SortOrderStore get() {
        return new SortOrderStore(highlightsProvider.get());
    }

    public static HighlightSourceFactory create(Provider<UseCase> highlightsProvider) {
        return new HighlightSourceFactory(highlightsProvider);
    }
}
