/*
 * Orders TranslationRecord entries in three steps. First come those whose language matches the
 * device's default locale, then the rest by display language name, and ties are broken by name or
 * sort key according to sortOrder. The language is the part of the record's language tag before
 * the first underscore, shown as a display name in the default locale.
 */
package app.ui;

import app.pages.TranslationRecord;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageComparator implements Comparator<TranslationRecord> {
    public static final Companion Companion = new Companion(null);

    public final int sortOrder;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LanguageComparator(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final String currentLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    @Override
    public int compare(TranslationRecord translationRecord, TranslationRecord translationRecord2) {
        return compareEntries(translationRecord, translationRecord2);
    }

    public int compareEntries(TranslationRecord left, TranslationRecord right) {
        String current = currentLanguage();

        // For a tag such as "en_US", split gives ["en", "US"], and only "en" builds the Locale. A
        // tag with no underscore is used whole.
        String leftLanguage = new Locale(StringsKt.split(left.getLanguageTag(),
                new String[]{"_"}, false, 0).get(0))
                .getDisplayLanguage();

        String rightLanguage = new Locale(StringsKt.split(right.getLanguageTag(),
                new String[]{"_"}, false, 0).get(0))
                .getDisplayLanguage();

        int leftScore = Intrinsics.areEqual(current, leftLanguage) ? 1 : 0;
        int rightScore = Intrinsics.areEqual(current, rightLanguage) ? 1 : 0;

        // A match scores 1, so a matching left and a non-matching right give 0 - 1 = -1 and left
        // sorts first. Both or neither matching gives 0 and falls through to the name comparison.
        int result = rightScore - leftScore;

        if (result == 0) {
            result = leftLanguage.compareTo(rightLanguage);
        }

        if (result == 0) {
            int index = sortOrder;
            if (index == 0) {
                result = left.getName().compareTo(right.getName());
            } else if (index == 1) {
                result = left.getSortKey().compareTo(right.getSortKey());
            } else {
                // Only 0 (name) and 1 (sort key) are accepted. Any other value throws, but only
                // when two records tie on language, so a bad sortOrder can go unnoticed on lists
                // with distinct languages.
                throw new IllegalArgumentException("Unsupported sort order: " + sortOrder);
            }
        }

        return result;
    }
}
