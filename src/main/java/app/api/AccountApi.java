package app.api;

import app.pages.PageDetails;
import app.pages.VerseIndex;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Strong's number store, in compiled-suspend form. Calls that resume with Unit report failure
 * only by throwing.
 */
public interface AccountApi {

    Object findAccount(String email, Continuation<? super PageDetails> $completion);

    Object updateVerse(VerseIndex book, Continuation<? super List<PageDetails>> $completion);

    /**
     * Values are lists or strings per key, as the parameter types require.
     */
    Object syncSettings(Map<String, ? extends List<String>> bookmarks, Map<String, String> highlights, Map<String, ? extends List<?>> notes, Continuation<? super Unit> $completion);

    Object removeAccount(String email, Continuation<? super List<VerseIndex>> $completion);

    /** Whether the dictionary is installed (any number is stored). */
    Object isInstalled(Continuation<? super Boolean> $completion);
}
