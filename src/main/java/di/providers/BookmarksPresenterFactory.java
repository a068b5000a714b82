/*
 * Supplies the BookmarksPresenter for a BookmarksActivity. get resolves the activity, an
 * ActivityLauncher and a BookmarkManager and passes them to providePresenter, which calls
 * ProvidersModule.provideBookmarksPresenter. That method returns a BookmarksPresenterImpl that
 * runs on the main coroutine dispatcher.
 */
package di.providers;

import com.norveza.biblekingjames.annotated.bookmarks.BookmarksActivity;

import app.di2.ActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bookmarks.BookmarkManager;
import app.bookmarks.BookmarksPresenter;

public final class BookmarksPresenterFactory implements Factory<BookmarksPresenter> {
    /**
     * Holds the BookmarksActivity provider, whose value is the presenter's first argument.
     */
    public final Provider<BookmarksActivity> testmarkProvider;
    /**
     * Holds the ActivityLauncher provider, which the module receives as router.
     */
    public final Provider<ActivityLauncher> repositoryProvider;
    /**
     * Holds the BookmarkManager provider, which the module receives as bookmarks.
     */
    public final Provider<BookmarkManager> settingsProvider;

    public BookmarksPresenterFactory(Provider<BookmarksActivity> testmarkProvider, Provider<ActivityLauncher> repositoryProvider, Provider<BookmarkManager> settingsProvider) {
        this.testmarkProvider = testmarkProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BookmarksPresenter get() {
        return providePresenter((BookmarksActivity) testmarkProvider.get(), (ActivityLauncher) repositoryProvider.get(), (BookmarkManager) settingsProvider.get());
    }

    public static BookmarksPresenterFactory create(Provider<BookmarksActivity> testmarkProvider, Provider<ActivityLauncher> repositoryProvider, Provider<BookmarkManager> settingsProvider) {
        return new BookmarksPresenterFactory(testmarkProvider, repositoryProvider, settingsProvider);
    }

    public static BookmarksPresenter providePresenter(BookmarksActivity testmark, ActivityLauncher router, BookmarkManager settings) {
        // This static method is named providePresenter but calls provideBookmarksPresenter. A null
        // result raises NullPointerException.
        return (BookmarksPresenter) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideBookmarksPresenter(testmark, router, settings));
    }
}
