package app.api;

import app.pages.TranslationRecord;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend functions seen from Java. purchase and submitOrder resume with a String, the rest with
 * Unit except fetchProducts.
 */
public interface BillingApi {

    Object fetchPurchase(long id, Continuation<? super Unit> $completion);

    Object purchase(TranslationRecord translationRecord, Continuation<? super String> $completion);

    /**
     * Items are untyped, so callers must pass element types the implementation expects.
     */
    Object submitOrder(TranslationRecord record, List<? extends Object> items,
                       List<? extends Object> otherItems, Map<String, ? extends Object> extras,
                       Continuation<? super String> $completion);

    Object verifyPurchases(List<? extends Object> list, Continuation<? super Unit> $completion);

    Object restorePurchases(Continuation<? super Unit> $completion);

    Object fetchProducts(Continuation<? super List<? extends Object>> $completion);
}
