/*
 * Builds the rows of the bookmarks list as HighlightItems with a transparent colour, so bookmarks
 * reuse the highlight row. The base adapter supplies the empty-list row and the opening of verses,
 * with the BookmarkManager passed in as the listener that saves a clicked verse as the current
 * one.
 */
package app.bookmarkview;

import android.graphics.Color;

import com.norveza.biblekingjames.annotated.bookmarks.BookmarksActivity;

import app.annotated.AnnotatedItemsAdapter;
import app.bookmarks.BookmarkManager;
import app.bookmarks.BookmarksPresenter;
import app.di2.ActivityLauncher;
import app.di2.Strings;
import app.highlights.HighlightItem;
import app.highlights.OpenVerseHandler;
import app.list.ListItem;
import app.pages.Item;


import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A bookmarked verse shows as a highlight without colour.
 */
public final class BookmarksPresenterImpl extends AnnotatedItemsAdapter implements BookmarksPresenter {

    public BookmarksPresenterImpl(BookmarksActivity activity, ActivityLauncher navigator,
                                  BookmarkManager bookmarks, CoroutineDispatcher itemDiffScheduler) {
        // Strings.noBookmarks is the text of the single row shown when there are no bookmarks.
        super(activity, navigator, Strings.noBookmarks, bookmarks, itemDiffScheduler);
    }

    @Override
    public ListItem createItem(Item item, String bookName, String bookShortName, String verseText, int sortOrder) {
        return new HighlightItem(item.getVerseIndex(), bookName, bookShortName, verseText,
                Color.TRANSPARENT, sortOrder, new OpenVerseHandler(this));
    }
}
