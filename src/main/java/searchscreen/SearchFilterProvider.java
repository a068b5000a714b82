/*
 * Builds a new SearchFilter on every get from three typed providers: the activity, the launcher
 * and the SearchQuery. Because the providers carry their types, no casts are needed. Nothing is
 * cached, so each call makes a separate filter from whatever the providers return at that moment.
 */
package searchscreen;

import app.di2.ActivityLauncher;
import com.norveza.biblekingjames.search.SearchActivity;
import searchfilter.SearchFilter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the rows of the search results, which open their verse on the reading screen.
 */
public final class SearchFilterProvider implements Factory<SearchFilter> {
    public final Provider<SearchActivity> activityProvider;
    public final Provider<ActivityLauncher> navigatorProvider;
    public final Provider<SearchQuery> queryProvider;

    public SearchFilterProvider(Provider<SearchActivity> activityProvider, Provider<ActivityLauncher> navigatorProvider, Provider<SearchQuery> queryProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.queryProvider = queryProvider;
    }

    @Override
    public SearchFilter get() {
        return new SearchFilter(activityProvider.get(), navigatorProvider.get(), queryProvider.get());
    }

    public static SearchFilterProvider create(Provider<SearchActivity> activityProvider, Provider<ActivityLauncher> navigatorProvider, Provider<SearchQuery> queryProvider) {
        return new SearchFilterProvider(activityProvider, navigatorProvider, queryProvider);
    }
}
