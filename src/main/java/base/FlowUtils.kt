package base

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

object FlowUtils {

    /** Drops repeated values, so collectors react only to a change. */
    fun <T> prepare(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    fun <T1, T2, R> combine(first: Flow<T1>, second: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> =
        kotlinx.coroutines.flow.combine(first, second, transform)
}

/** An observer that falls behind gets only the latest value. */
fun Flow<*>.asObservable(): Flow<Any?> = conflate()

/** Typed input settles for 300 ms before it is searched, and the same query is not searched twice. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.asSearchInput(): Flow<T> = debounce(300).distinctUntilChanged()
