/*
 * Suspend-style contract for saving and loading DisplayOptions, each result handed back through
 * the trailing Kotlin continuation.
 */
package app.api;

import app.pages.DisplayOptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ConfigApi {

    Object saveOptions(DisplayOptions displayOptions, Continuation<? super Unit> $completion);

    Object loadOptions(Continuation<? super DisplayOptions> $completion);
}
