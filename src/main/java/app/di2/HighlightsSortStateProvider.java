package app.di2;

import app.cache.SortOrderManager;
import app.pages.SortState;

/**
 * The wrapped provider must yield the highlights SortOrderManager; nothing here checks which of
 * the three managers it is.
 */
public final class HighlightsSortStateProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public HighlightsSortStateProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static HighlightsSortStateProvider create(l7.a_2 provider) {
        return new HighlightsSortStateProvider(provider);
    }
    
    public static SortState provideHighlightsSortState(SortOrderManager sortManager) {
        return (SortState) d7.f_2.e(AppModule.provideHighlightsSortState(sortManager));
    }
    
    @Override
    public SortState get() {
        return provideHighlightsSortState((SortOrderManager) provider.get());
    }
}
