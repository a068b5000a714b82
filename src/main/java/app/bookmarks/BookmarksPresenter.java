package app.bookmarks;

import annotations.AnnotatedEditor;

/**
 * The rows of the bookmarks list.
 */
public interface BookmarksPresenter extends AnnotatedEditor {
}
