package app.di2;

import app.cache.SortOrderManager;
import app.pages.SortState;

/**
 * The wrapped provider must yield the notes SortOrderManager; nothing here checks which of the
 * three it is.
 */
public final class NotesSortStateProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public NotesSortStateProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static NotesSortStateProvider create(l7.a_2 provider) {
        return new NotesSortStateProvider(provider);
    }
    
    public static SortState provideNotesSortState(SortOrderManager sortManager) {
        return (SortState) d7.f_2.e(AppModule.provideNotesSortState(sortManager));
    }
    
    @Override
    public SortState get() {
        return provideNotesSortState((SortOrderManager) provider.get());
    }
}
