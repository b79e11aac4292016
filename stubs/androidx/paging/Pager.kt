// Stand-in for AndroidX Paging 3 (androidx.paging), written for this project: each refresh loads all pages.
package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Emits a PagingData for a new source each time the previous one is invalidated. */
class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        val refreshes = Channel<Unit>(Channel.CONFLATED)
        refreshes.trySend(Unit)
        for (signal in refreshes) {
            val source = pagingSourceFactory()
            source.registerInvalidatedCallback { refreshes.trySend(Unit) }
            val items = loadAll(source)
            if (!source.invalid) send(PagingData({ items }, source::invalidate))
        }
    }

    private suspend fun loadAll(source: PagingSource<Key, Value>): List<Value> {
        val items = ArrayList<Value>()
        var params: PagingSource.LoadParams<Key> =
            PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
        while (!source.invalid) {
            val page = source.load(params) as? PagingSource.LoadResult.Page ?: break
            items.addAll(page.data)
            val next = page.nextKey ?: break
            params = PagingSource.LoadParams.Append(next, config.pageSize, config.enablePlaceholders)
        }
        return items
    }
}
