package searchscreen;

import app.viewmodel2.SessionViewModel;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds the query state of the search screen, which the toolbar posts to.
 */
public final class SearchHistoryProvider implements Factory<SessionViewModel> {
    @Override
    public SessionViewModel get() {
        return new SessionViewModel(Dispatchers.getDefault());
    }

    public static SearchHistoryProvider create() {
        return new SearchHistoryProvider();
    }
}
