/*
 * Static setters, one for each public field of AnnotatedVersesActivity, each storing its argument
 * unchanged. The activity reads fileSource and sortPresenter in onCreate and presenter and editor
 * in onStart, so each field must be set before then.
 */
package annotations;

import app.sortorder.VersesSortPresenter;

import files.FileSource;

/**
 * Injects the parts of the bookmarks, highlights and notes screens.
 */
public abstract class AnnotatedActivityBinder {
    public static void setPresenter(AnnotatedVersesActivity instance, AnnotatedPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setSortPresenter(AnnotatedVersesActivity instance, VersesSortPresenter sortPresenter) {
        instance.sortPresenter = sortPresenter;
    }

    public static void setFileSource(AnnotatedVersesActivity instance, FileSource fileSource) {
        instance.fileSource = fileSource;
    }

    public static void setEditor(AnnotatedVersesActivity instance, AnnotatedEditor editor) {
        instance.editor = editor;
    }
}
