/*
 * Supplies an AnnotatedManager for the notes as a Dagger Factory from typed providers of a
 * UseCase, a PageRepository and Chapters. get() asks each provider once and calls the
 * AnnotatedManager constructor with them in that order, so each call makes a new manager.
 * HighlightControllerFactory builds the same type from the highlights' UseCase.
 */
package note;

import annotations.AnnotatedManager;
import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the notes with the text and the book names of their verses.
 */
public final class NotePresenterProvider implements Factory<AnnotatedManager> {
    public final Provider<UseCase> notesProvider;
    public final Provider<PageRepository> versesProvider;
    public final Provider<Chapters> booksProvider;

    public NotePresenterProvider(Provider<UseCase> notesProvider, Provider<PageRepository> versesProvider, Provider<Chapters> booksProvider) {
        this.notesProvider = notesProvider;
        this.versesProvider = versesProvider;
        this.booksProvider = booksProvider;
    }

    @Override
    public AnnotatedManager get() {
        // The constructor is called directly, so a null from a provider is not checked here.
        return new AnnotatedManager(notesProvider.get(), versesProvider.get(), booksProvider.get());
    }

    public static NotePresenterProvider create(Provider<UseCase> notesProvider, Provider<PageRepository> versesProvider, Provider<Chapters> booksProvider) {
        return new NotePresenterProvider(notesProvider, versesProvider, booksProvider);
    }
}
