/*
 * Activity type that adds nothing to AnnotatedVersesActivity; all behaviour is inherited.
 */
package com.norveza.biblekingjames.annotated.highlights;

public final class HighlightsActivity extends annotations.AnnotatedVersesActivity {
}
