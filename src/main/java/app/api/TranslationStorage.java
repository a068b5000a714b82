package app.api;

import app.pages.TranslationRecord;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The translation store, in compiled-suspend form. removeTranslation and saveTranslation resume
 * with the short name of the translation, readRefreshTime with the time of the last list refresh,
 * readTranslations with the stored translations, the rest with Unit.
 */
public interface TranslationStorage {

    Object saveRefreshTime(long time, Continuation<? super Unit> $completion);

    Object removeTranslation(TranslationRecord translationRecord, Continuation<? super String> $completion);

    /**
     * The book names and short names are in book order; chapterVerses maps (book, chapter), both
     * counted from 1, to the verses of that chapter.
     */
    Object saveTranslation(TranslationRecord record, List<? extends Object> bookNames,
                           List<? extends Object> bookShortNames, Map<?, ? extends List<String>> chapterVerses,
                           Continuation<? super String> $completion);

    Object replaceTranslations(List<TranslationRecord> list, Continuation<? super Unit> $completion);

    Object readRefreshTime(Continuation<? super Long> $completion);

    Object readTranslations(Continuation<? super List<TranslationRecord>> $completion);
}
