/*
 * Static setters that each write one dependency into a public field of a SearchActivity: the
 * presenter, the toolbar presenter, the file source or the filter. They only assign, so calling
 * one again simply replaces the earlier value.
 */
package searchscreen;

import com.norveza.biblekingjames.search.SearchActivity;
import com.norveza.biblekingjames.search.toolbar.SearchToolbarPresenter;

import files.FileSource;

import searchfilter.SearchFilter;

/**
 * Injects the parts of the search screen.
 */
public abstract class SearchActivityBinder {
    public static void setPresenter(SearchActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setToolbar(SearchActivity instance, SearchToolbarPresenter toolbarPresenter) {
        instance.toolbarPresenter = toolbarPresenter;
    }

    public static void setFileSource(SearchActivity instance, FileSource fileSource) {
        instance.fileSource = fileSource;
    }

    public static void setFilter(SearchActivity instance, SearchFilter filter) {
        instance.filter = filter;
    }
}
