package searchscreen;

import app.viewmodel2.SessionViewModel;

import dagger.internal.Factory;

/**
 * Builds the query state of the search screen, which the toolbar posts to; bit 0 of the mask takes the default scheduler.
 */
public final class SearchHistoryProvider implements Factory<SessionViewModel> {
    @Override
    public SessionViewModel get() {
        return new SessionViewModel(null, 1, null);
    }

    public static SearchHistoryProvider create() {
        return new SearchHistoryProvider();
    }
}
