/*
 * Builds a new SortState on each get() from the SortOrderManager that the wrapped provider
 * returns. It goes through AppModule's highlights method, and checkNotNull rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SortOrderManager;
import app.pages.SortState;

public final class HighlightsSortStateProvider implements Factory<SortState> {
    
    public final Provider provider;
    
    public HighlightsSortStateProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static HighlightsSortStateProvider create(Provider provider) {
        return new HighlightsSortStateProvider(provider);
    }
    
    public static SortState provideHighlightsSortState(SortOrderManager sortManager) {
        return (SortState) Preconditions.checkNotNull(AppModule.provideHighlightsSortState(sortManager));
    }
    
    @Override
    public SortState get() {
        // The provider must be the highlights SortOrderManager. A bookmarks or notes manager
        // passes the cast unnoticed, since all three share one type.
        return provideHighlightsSortState((SortOrderManager) provider.get());
    }
}
