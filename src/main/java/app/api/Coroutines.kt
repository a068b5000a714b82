package app.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Kotlin sees a Java method written in compiled-suspend form (a trailing Continuation, returning
 * the result or the suspension marker) as a plain method, so these two join both sides.
 */

/** Calls such a Java method from a coroutine, e.g. `awaitSuspend { api.loadOptions(it) }`. */
suspend inline fun <T> awaitSuspend(crossinline call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { call(it) }

/** Implements such a method in Kotlin: `override fun loadOptions(c: ...) = c.runSuspend { ... }`. */
fun <T> Continuation<T>.runSuspend(block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(this)
