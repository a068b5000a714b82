package searchscreen;

import app.pages.Chapters;
import app.pages.PageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the search over the verses of the current translation; it needs no display options, so the
 * books provider is not asked.
 */
public final class SearchQueryProvider implements Factory<SearchQuery> {
    public final Provider<PageRepository> versesProvider;
    public final Provider<Chapters> booksProvider;

    public SearchQueryProvider(Provider<PageRepository> versesProvider, Provider<Chapters> booksProvider) {
        this.versesProvider = versesProvider;
        this.booksProvider = booksProvider;
    }

    @Override
    public SearchQuery get() {
        return new SearchQuery(versesProvider.get());
    }

    public static SearchQueryProvider create(Provider<PageRepository> versesProvider, Provider<Chapters> booksProvider) {
        return new SearchQueryProvider(versesProvider, booksProvider);
    }
}
