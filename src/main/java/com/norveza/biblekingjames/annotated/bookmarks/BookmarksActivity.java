/*
 * Activity type that adds nothing to AnnotatedVersesActivity; all behaviour is inherited.
 */
package com.norveza.biblekingjames.annotated.bookmarks;

public final class BookmarksActivity extends annotations.AnnotatedVersesActivity {
}
