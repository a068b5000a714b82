/*
 * Suspend-style contract for fetching content, where every method gives back its result as a
 * String through the trailing Kotlin continuation. Per the Kotlin suspend convention, the returned
 * Object is either that result or a suspension marker. Books, chapters and verses are addressed by
 * string ids, ints or VerseIndex lists, and fetchRangeWithLimit and fetchPage also take an offset.
 */
package app.api;

import app.pages.VerseIndex;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ContentApi {

    Object fetchLanguages(Continuation<? super String> $completion);

    Object fetchRange(String bookId, List<VerseIndex> chapterIds, Continuation<? super String> $completion);

    Object fetchRangeWithLimit(String bookId, List<VerseIndex> chapterIds, int offset, int limit, Continuation<? super String> $completion);

    Object fetchByIds(List<String> bookIds, Continuation<? super String> $completion);

    Object fetchIndex(Continuation<? super String> $completion);

    Object fetchChapter(String path, Continuation<? super String> $completion);

    Object fetchPage(String bookId, int chapterId, int offset, Continuation<? super String> $completion);

    Object fetchTranslation(String bookId, Continuation<? super String> $completion);

    Object fetchPair(String bookId, String chapterId, Continuation<? super String> $completion);

    Object fetchAll(Continuation<? super String> $completion);

    Object fetchVerse(VerseIndex verseId, Continuation<? super String> $completion);

    Object fetchVerses(String verseId, Continuation<? super String> $completion);
}
