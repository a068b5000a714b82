/*
 * List row model for one highlighted verse, holding its position, book names, verse text, colour,
 * sort order and click callback, and building its styled display text on first request. The text
 * is a heading of book name and 1-based chapter:verse in bold and smaller size, followed by the
 * verse text on the highlight colour. Every item builds its text in one static
 * SpannableStringBuilder and copies the result out, so builds have to run one at a time. equals,
 * hashCode and toString cover the seven constructor values and leave out the derived text.
 */
package app.highlights;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import app.di2.Layouts;
import app.list.ListItem;
import app.pages.VerseIndex;
import app.ui.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightItem extends ListItem {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final Companion COMPANION = new Companion(null);
    /**
     * Span objects shared by every item's heading; they hold no per-item data.
     */
    public static final RelativeSizeSpan relativeSizeSpan=ViewUtils.createSmallSizeSpan();
    public static final StyleSpan styleSpan = ViewUtils.createBoldSpan();
    public static final SpannableStringBuilder sharedBuilder=new SpannableStringBuilder();  // reused for every item's text

    public final Function1 onClick;
    public final String verseText;
    public final String bookName;
    public final String bookShortName;
    public final int highlightColor;
    public final int sortOrder;
    public final VerseIndex verseIndex;
    /**
     * Built on the first getText call and cached for that item afterwards.
     */
    public final Lazy text;

    public HighlightItem(VerseIndex verseIndex, String bookName, String bookShortName,
                         String verseText, int highlightColor, int sortOrder, Function1 onClick) {
        super(Layouts.highlight_item, HighlightViewCreator.INSTANCE);
        this.verseIndex = verseIndex;
        this.bookName = bookName;
        this.bookShortName = bookShortName;
        this.verseText = verseText;
        this.highlightColor = highlightColor;
        this.sortOrder = sortOrder;
        this.onClick = onClick;
        this.text = LazyKt.lazy(new Function0() {
            @Override
            public CharSequence invoke() {
                // Both calls wipe the text and spans left by whichever item built last.
                sharedBuilder.clear();
                sharedBuilder.clearSpans();
                // Example: sortOrder 1, short name "Abc", chapter index 0, verse index 2 gives
                // "Abc 1:3 " before the verse; any other sortOrder uses the full name and ends the
                // heading with a newline instead.
                if (sortOrder == 1){
                    sharedBuilder.append(bookShortName)
                            .append(' ')
                            .append(String.valueOf(verseIndex.getChapterIndex()+1))
                            .append(':')
                            .append(String.valueOf(verseIndex.getVerseIndex()+1));
                    // The spans are set before the separator is appended; because they are
                    // inclusive-exclusive, text added at their end isn't covered, so the separator
                    // and the verse stay unbolded and full size.
                    sharedBuilder.setSpan(styleSpan, 0, sharedBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sharedBuilder.setSpan(relativeSizeSpan, 0, sharedBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sharedBuilder.append(' ');
                } else {
                    sharedBuilder.append(bookName)
                            .append(' ')
                            .append(String.valueOf(verseIndex.getChapterIndex()+1))
                            .append(':')
                            .append(String.valueOf(verseIndex.getVerseIndex()+1));
                    sharedBuilder.setSpan(styleSpan, 0, sharedBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sharedBuilder.setSpan(relativeSizeSpan, 0, sharedBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sharedBuilder.append('\n');
                }

                // s and f bound the verse text alone, so the colour spans skip the heading.
                int s = sharedBuilder.length();
                sharedBuilder.append(verseText);
                int f = sharedBuilder.length();
                // A new span is made on each build because the colour differs per item.
                BackgroundColorSpan color = new BackgroundColorSpan(highlightColor);
                sharedBuilder.setSpan(color, s, f, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                int textColor = Color.BLACK;
                // Only an exact match with Color.BLUE gets white text; every other colour gets
                // black.
                if (highlightColor == Color.BLUE) textColor = Color.WHITE;
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(textColor);
                sharedBuilder.setSpan(foregroundColor, s, f, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                // subSequence copies the text and spans into a new sequence, so the cached value
                // is unaffected when the builder is reused for the next item.
                return sharedBuilder.subSequence(0, sharedBuilder.length());
            }
        });
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HighlightItem)) {
            return false;
        }
        HighlightItem item = (HighlightItem) other;
        if (!Intrinsics.areEqual(verseIndex, item.verseIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(bookName, item.bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(bookShortName, item.bookShortName)) {
            return false;
        }
        if (!Intrinsics.areEqual(verseText, item.verseText)) {
            return false;
        }
        if (highlightColor != item.highlightColor) {
            return false;
        }
        if (sortOrder != item.sortOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(onClick, item.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31 multiplier over the same fields equals compares; unlike equals, it calls
        // hashCode on each reference field directly, so a null field throws NullPointerException.
        return (((((verseIndex.hashCode() * 31 + bookName.hashCode()) * 31 + bookShortName.hashCode()) * 31
                + verseText.hashCode()) * 31 + highlightColor) * 31 + sortOrder) * 31 + onClick.hashCode();
    }

    public final VerseIndex getPageViewVerseIndex() {
        return this.verseIndex;
    }

    public final CharSequence getText() {
        return (CharSequence) text.getValue();
    }

    public final Function1 getOnClick() {
        return this.onClick;
    }

    @Override
    public String toString() {
        return "HighlightItem(verseIndex=" + verseIndex + ", bookName=" + bookName + ", bookShortName=" + bookShortName
                + ", verseText=" + verseText + ", highlightColor=" + highlightColor + ", sortOrder=" + sortOrder
                + ", onClick=" + onClick + ")";
    }
}
