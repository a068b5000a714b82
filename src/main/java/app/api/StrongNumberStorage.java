package app.api;

import app.pages.StrongNumber;
import app.pages.VerseIndex;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Strong's number store, in compiled-suspend form. Calls that resume with Unit report failure
 * only by throwing.
 */
public interface StrongNumberStorage {

    Object readNumber(String number, Continuation<? super StrongNumber> $completion);

    Object readNumbers(VerseIndex verse, Continuation<? super List<StrongNumber>> $completion);

    /**
     * Values are lists or strings per key, as the parameter types require.
     */
    Object save(Map<String, ? extends List<String>> verseNumbers, Map<String, String> meanings, Map<String, ? extends List<?>> definitions, Continuation<? super Unit> $completion);

    Object readVerses(String number, Continuation<? super List<VerseIndex>> $completion);

    /** Whether the dictionary is installed (any number is stored). */
    Object isInstalled(Continuation<? super Boolean> $completion);
}
