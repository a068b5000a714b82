/*
 * Builds a new SortState on each get() from the SortOrderManager that the wrapped provider
 * returns. It goes through AppModule's notes method, and checkNotNull rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SortOrderManager;
import app.pages.SortState;

public final class NotesSortStateProvider implements Factory<SortState> {
    
    public final Provider provider;
    
    public NotesSortStateProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static NotesSortStateProvider create(Provider provider) {
        return new NotesSortStateProvider(provider);
    }
    
    public static SortState provideNotesSortState(SortOrderManager sortManager) {
        return (SortState) Preconditions.checkNotNull(AppModule.provideNotesSortState(sortManager));
    }
    
    @Override
    public SortState get() {
        // The raw provider must yield a SortOrderManager, or the cast throws ClassCastException on
        // this first call.
        return provideNotesSortState((SortOrderManager) provider.get());
    }
}
