package app.api;

import app.pages.TranslationRecord;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The translation store, in compiled-suspend form. purchase and submitOrder resume with the short
 * name of the translation, restorePurchases with the time of the last list refresh, fetchProducts
 * with the stored translations, the rest with Unit.
 */
public interface BillingApi {

    Object fetchPurchase(long id, Continuation<? super Unit> $completion);

    Object purchase(TranslationRecord translationRecord, Continuation<? super String> $completion);

    /**
     * Items are the book names and short names in book order; extras maps (book, chapter), both
     * counted from 1, to the verses of that chapter.
     */
    Object submitOrder(TranslationRecord record, List<? extends Object> items,
                       List<? extends Object> otherItems, Map<?, ? extends List<String>> extras,
                       Continuation<? super String> $completion);

    Object verifyPurchases(List<TranslationRecord> list, Continuation<? super Unit> $completion);

    Object restorePurchases(Continuation<? super Long> $completion);

    Object fetchProducts(Continuation<? super List<TranslationRecord>> $completion);
}
