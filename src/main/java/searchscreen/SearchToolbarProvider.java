/*
 * Builds a new SearchToolbarPresenter on each get from the activity and a SessionViewModel, the
 * same type of query state that SearchPresenter reads. The dispatcher does not come from a
 * provider. It is fixed here to Dispatchers.getMain(), the Java accessor for Kotlin's
 * Dispatchers.Main.
 */
package searchscreen;

import app.viewmodel2.SessionViewModel;
import com.norveza.biblekingjames.search.SearchActivity;
import com.norveza.biblekingjames.search.toolbar.SearchToolbarPresenter;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter of the search toolbar, which posts the queries to the query state.
 */
public final class SearchToolbarProvider implements Factory<SearchToolbarPresenter> {
    public final Provider<SearchActivity> activityProvider;
    public final Provider<SessionViewModel> queryStateProvider;

    public SearchToolbarProvider(Provider<SearchActivity> activityProvider, Provider<SessionViewModel> queryStateProvider) {
        this.activityProvider = activityProvider;
        this.queryStateProvider = queryStateProvider;
    }

    @Override
    public SearchToolbarPresenter get() {
        return new SearchToolbarPresenter(activityProvider.get(), queryStateProvider.get(), Dispatchers.getMain());
    }

    public static SearchToolbarProvider create(Provider<SearchActivity> activityProvider, Provider<SessionViewModel> queryStateProvider) {
        return new SearchToolbarProvider(activityProvider, queryStateProvider);
    }
}
