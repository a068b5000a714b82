/*
 * Supplies an AnnotatedManager as a Dagger Factory, wired from three typed providers: a UseCase, a
 * PageRepository and Chapters. get() asks each provider once and passes the results straight to
 * the AnnotatedManager constructor in that order. Unlike the di factories, it calls the
 * constructor directly, with no module method and no null check.
 */
package highlight;

import annotations.AnnotatedManager;
import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the highlights with the text and the book names of their verses.
 */
public final class HighlightControllerFactory implements Factory<AnnotatedManager> {
    public final Provider<UseCase> highlightsProvider;
    public final Provider<PageRepository> versesProvider;
    public final Provider<Chapters> booksProvider;

    public HighlightControllerFactory(Provider<UseCase> highlightsProvider, Provider<PageRepository> versesProvider, Provider<Chapters> booksProvider) {
        this.highlightsProvider = highlightsProvider;
        this.versesProvider = versesProvider;
        this.booksProvider = booksProvider;
    }

    @Override
    public AnnotatedManager get() {
        // Every call makes a new manager.
        return new AnnotatedManager(highlightsProvider.get(), versesProvider.get(), booksProvider.get());
    }

    public static HighlightControllerFactory create(Provider<UseCase> highlightsProvider, Provider<PageRepository> versesProvider, Provider<Chapters> booksProvider) {
        return new HighlightControllerFactory(highlightsProvider, versesProvider, booksProvider);
    }
}
