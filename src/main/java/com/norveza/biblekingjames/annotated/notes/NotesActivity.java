/*
 * Activity type that adds nothing to AnnotatedVersesActivity; all behaviour is inherited.
 */
package com.norveza.biblekingjames.annotated.notes;

public final class NotesActivity extends annotations.AnnotatedVersesActivity {
}
