// Stand-in for AndroidX Paging 3 (androidx.paging), written for this project: each refresh loads all pages.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** One generation of loaded items; refresh invalidates the source it came from. */
class PagingData<T : Any> internal constructor(
    internal val items: suspend () -> List<T>,
    internal val refresh: () -> Unit
)

fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    PagingData({ items().filter { predicate(it) } }, refresh)

fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
