/*
 * Turns Diagnostic entries into text and into list rows. format and formatAll render entries
 * through appendDiagnostic, and formatAll first orders them by one combined book, chapter and
 * verse key. buildItems and buildRows walk a verse-sorted Diagnostic list once. In that pass
 * collectContinuation folds each following entry whose message text is empty into the entry before
 * it, appendMessageParts joins their annotation texts, and withLabels puts the joined texts back
 * under the first entry's labels. buildItems also steps through sorted note, highlight and
 * bookmark lists in the same pass to mark each row.
 */
package app.events;

import app.pages.Bookmark;
import app.pages.Diagnostic;
import app.pages.Highlight;
import app.pages.Note;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class DiagnosticFormat {
    /**
     * Renders one entry into a new, empty builder, so appendDiagnostic adds no leading newline.
     */
    public static final String format(Diagnostic diagnostic, String systemCode) {
        return appendDiagnostic(new StringBuilder(), diagnostic, systemCode).toString();
    }

    /**
     * appendDiagnostic starts every entry after the first on a new line, because by then the
     * shared builder is not empty. An empty collection returns an empty string.
     */
    public static final String formatAll(Collection<Diagnostic> collection, String systemCode) {
        StringBuilder sb = new StringBuilder();
        // Sorted by book, then chapter, then verse
        Iterator it = CollectionsKt.sortedWith(collection, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                Diagnostic diagnostic = (Diagnostic) first;
                // Both keys use the same weights. For example, book 2, chapter 3, verse 4 gives
                // 2*1000000 + 3*1000 + 4 = 2003004. The order holds while the verse and chapter
                // indexes are below 1000.
                int c = (diagnostic.getIndex().getChapterIndex() * 1000) + (diagnostic.getIndex().getBookIndex() * 1000000) + diagnostic.getIndex().getVerseIndex();
                Diagnostic diagnostic2 = (Diagnostic) second;
                return ComparisonsKt.compareValues(Integer.valueOf(c), Integer.valueOf((diagnostic2.getIndex().getBookIndex() * 1000000) + (diagnostic2.getIndex().getChapterIndex() * 1000) + diagnostic2.getIndex().getVerseIndex()));
            }
        }).iterator();
        while (it.hasNext()) {
            appendDiagnostic(sb, (Diagnostic) it.next(), systemCode);
        }
        return sb.toString();
    }

    /**
     * Appends one entry to sb and returns that same builder. Only the chapter and verse are
     * printed, each moved from zero-based to one-based. For example, chapter index 2 and verse
     * index 0 print as "3:1" after systemCode and a space.
     */
    public static final StringBuilder appendDiagnostic(StringBuilder sb, Diagnostic diagnostic, String systemCode) {
        // Separates this entry from text already in sb. Nothing is added when sb is empty, so the
        // output never starts with a blank line.
        if (sb.length() > 0) {
            sb.append('\n');
        }
        // Without annotations the entry fits on one line: the code, chapter:verse, then the
        // message text.
        if (diagnostic.getAnnotations().isEmpty()) {
            sb.append(systemCode);
            sb.append(' ');
            sb.append(diagnostic.getIndex().getChapterIndex() + 1);
            sb.append(':');
            sb.append(diagnostic.getIndex().getVerseIndex() + 1);
            sb.append(' ');
            sb.append(diagnostic.getMessage().getText());
        } else {
            // With annotations the header stands on its own line, followed by a "label: text" line
            // for the message and one more such line per annotation.
            sb.append(systemCode);
            sb.append(' ');
            sb.append(diagnostic.getIndex().getChapterIndex() + 1);
            sb.append(':');
            sb.append(diagnostic.getIndex().getVerseIndex() + 1);
            sb.append('\n');
            sb.append(diagnostic.getMessage().getLabel());
            sb.append(": ");
            sb.append(diagnostic.getMessage().getText());
            sb.append('\n');
            for (Diagnostic.Annotation annotation : (List<Diagnostic.Annotation>) diagnostic.getAnnotations()) {
                sb.append(annotation.getLabel());
                sb.append(": ");
                sb.append(annotation.getText());
                sb.append('\n');
            }
            // Removes the newline written after the last annotation line, so an entry never ends
            // with a line break and the next entry's separator is the only one.
            sb.setLength(sb.length() - 1);
        }
        return sb;
    }

    /**
     * Builds one RowItem per displayed entry. All four lists must be in ascending verse order,
     * because each is read once through an iterator that never goes back. Entries with empty
     * message text get no row of their own; their annotation texts are merged into the row before
     * them. The note, highlight and bookmark cursors keep their value between rows, so one that is
     * ahead of the current verse waits for a later row.
     */
    public static final List buildItems(List<Diagnostic> list, String bookName, List<Bookmark> list2, List<Highlight> list3, List<Note> list4, Function1 onClick, Function1 onLongClick, Function2 onHighlightClick, Function2 onNoteClick, Function1 onBookmarkClick) {
        Iterator<Diagnostic> it;
        boolean bookmarked;
        int skipped;
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<Diagnostic> diagnostics = list.iterator();
        Iterator<Bookmark> bookmarks = list2.iterator();
        Iterator<Highlight> highlights = list3.iterator();
        Iterator<Note> notes = list4.iterator();
        Diagnostic diagnostic = null;
        Note note = null;
        Highlight highlight = null;
        Bookmark bookmark = null;
        while (true) {
            // diagnostic is null at the start, and after collectContinuation finds no further
            // entry; the loop then ends once the iterator is empty.
            if (diagnostic != null) {
                it = diagnostics;
            } else if (!diagnostics.hasNext()) {
                return arrayList;
            } else {
                it = diagnostics;
                diagnostic = diagnostics.next();
            }
            // Consumes the continuation entries after diagnostic and also the next entry that has
            // a message. That entry is kept in nextDiagnostic so the next pass can display it
            // instead of losing it.
            Triple collectContinuation = collectContinuation(it, diagnostic);
            Diagnostic nextDiagnostic = (Diagnostic) collectContinuation.getFirst();
            StringBuilder[] parts = (StringBuilder[]) collectContinuation.getSecond();
            int intValue = ((Number) collectContinuation.getThird()).intValue();
            int verse = diagnostic.getIndex().getVerseIndex();
            // Each list is sorted by verse: advance it to the first entry at or after this verse
            if (note == null || note.getIndex().getVerseIndex() < verse) {
                while (notes.hasNext()) {
                    note = notes.next();
                    if (note.getIndex().getVerseIndex() >= verse) {
                        break;
                    }
                }
            }
            boolean hasNote = note != null && note.getIndex().getVerseIndex() == verse;
            if (highlight == null || highlight.getIndex().getVerseIndex() < verse) {
                while (highlights.hasNext()) {
                    highlight = highlights.next();
                    if (highlight.getIndex().getVerseIndex() >= verse) {
                        break;
                    }
                }
            }
            // 0 means no highlight at this verse, whether the list is empty, ran out, or its
            // cursor is already further ahead.
            int color = highlight != null ? highlight.getIndex().getVerseIndex() == verse ? highlight.getColor() : 0 : 0;
            if (bookmark == null || bookmark.getIndex().getVerseIndex() < verse) {
                while (bookmarks.hasNext()) {
                    bookmark = bookmarks.next();
                    if (bookmark.getIndex().getVerseIndex() >= verse) {
                        break;
                    }
                }
            }
            // With an empty bookmark list the cursor stays null, so the row is not bookmarked.
            if (bookmark != null) {
                bookmarked = bookmark.getIndex().getVerseIndex() == verse;
                skipped = intValue;
            } else {
                skipped = intValue;
                bookmarked = false;
            }
            arrayList.add(new RowItem(withLabels(diagnostic, parts), bookName, skipped, hasNote, color, bookmarked, onClick, onLongClick, onBookmarkClick, onNoteClick, onHighlightClick, false));
            // Hands the entry that collectContinuation already read to the next pass as the one to
            // display.
            diagnostic = nextDiagnostic;
            diagnostics = it;
        }
    }

    /**
     * Runs the same single pass as buildItems but matches only highlights, so only the highlight
     * list must share the diagnostics' verse order.
     */
    public static final List buildRows(List<Diagnostic> list, String bookName, List<Highlight> list2, Function1 onClick, Function1 onLongClick) {
        Iterator<Diagnostic> it;
        int skipped;
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<Diagnostic> diagnostics = list.iterator();
        Iterator<Highlight> highlights = list2.iterator();
        Diagnostic diagnostic = null;
        Highlight highlight = null;
        while (true) {
            if (diagnostic != null) {
                it = diagnostics;
            } else if (!diagnostics.hasNext()) {
                return arrayList;
            } else {
                it = diagnostics;
                diagnostic = diagnostics.next();
            }
            Triple collectContinuation = collectContinuation(it, diagnostic);
            Diagnostic nextDiagnostic = (Diagnostic) collectContinuation.getFirst();
            StringBuilder[] parts = (StringBuilder[]) collectContinuation.getSecond();
            int intValue = ((Number) collectContinuation.getThird()).intValue();
            int verse = diagnostic.getIndex().getVerseIndex();
            if (highlight == null || highlight.getIndex().getVerseIndex() < verse) {
                while (highlights.hasNext()) {
                    highlight = highlights.next();
                    if (highlight.getIndex().getVerseIndex() >= verse) {
                        break;
                    }
                }
            }
            int color = highlight != null ? highlight.getIndex().getVerseIndex() == verse ? highlight.getColor() : 0 : 0;
            skipped = intValue;
            arrayList.add(new RowData(withLabels(diagnostic, parts), bookName, list.size(), skipped, color, onClick, onLongClick, false));
            diagnostic = nextDiagnostic;
            diagnostics = it;
        }
    }

    /**
     * Starts from display and merges every entry right after it whose message text is empty. The
     * Triple holds the first entry with non-empty text (null when the iterator ran out), one
     * builder per annotation of display, and a count from verse indexes. For example, display at
     * verse 4 and next at verse 8 give 8 - 1 - 4 = 3; with no next entry the count is 0.
     */
    public static final Triple collectContinuation(Iterator<Diagnostic> it, Diagnostic display) {
        Diagnostic next;
        // One builder per annotation of display. Later entries add their texts by position, so
        // none may have more annotations than display, or parts[i] indexes past the array.
        StringBuilder[] parts = new StringBuilder[display.getAnnotations().size()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new StringBuilder();
        }
        appendMessageParts(parts, display.getAnnotations());
        // Following entries with an empty message continue this one; their parts are merged in
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            Diagnostic diagnostic = next;
            // The first entry with message text ends the run. It is returned rather than merged.
            if (!(diagnostic.getMessage().getText().length() == 0)) {
                break;
            }
            appendMessageParts(parts, diagnostic.getAnnotations());
        }
        return new Triple(next, parts, Integer.valueOf(next != null ? (next.getIndex().getVerseIndex() - 1) - display.getIndex().getVerseIndex() : 0));
    }

    /**
     * Appends the i-th annotation text to parts[i], with one space first when that builder already
     * holds text. For example, "a" and then "b" give "a b". The same array is returned, and it
     * must be at least as long as list.
     */
    public static final StringBuilder[] appendMessageParts(StringBuilder[] parts, List<Diagnostic.Annotation> list) {
        int i = 0;
        for (Object obj : list) {
            int nextIndex = i + 1;
            // Kotlin's indexed loop check: the helper throws once the counter has wrapped past
            // Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Diagnostic.Annotation annotation = (Diagnostic.Annotation) obj;
            StringBuilder sb = parts[i];
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(annotation.getText());
            i = nextIndex;
        }
        return parts;
    }

    /**
     * Returns a copy of diagnostic whose annotations keep their labels but take their text from
     * the builder at the same position. diagnostic is returned unchanged when it has no
     * annotations or parts is empty. In both callers parts comes from collectContinuation for this
     * same entry, so it holds one builder per annotation.
     */
    public static final Diagnostic withLabels(Diagnostic diagnostic, StringBuilder[] parts) {
        if (diagnostic.getAnnotations().isEmpty() || parts.length == 0) {
            return diagnostic;
        }
        List<Diagnostic.Annotation> annotations = diagnostic.getAnnotations();
        ArrayList arrayList = new ArrayList(parts.length);
        int i = 0;
        for (Object obj : annotations) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Diagnostic.Annotation annotation = (Diagnostic.Annotation) obj;
            arrayList.add(new Diagnostic.Annotation(annotation.getLabel(), parts[i].toString()));
            i = nextIndex;
        }
        // Keeps the first two properties of the original and replaces only the annotations.
        return diagnostic.copy(diagnostic.getIndex(), diagnostic.getMessage(), arrayList);
    }
}
