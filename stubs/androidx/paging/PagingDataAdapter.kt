// Stand-in for AndroidX Paging 3 (androidx.paging), written for this project: each refresh loads all pages.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var current: PagingData<T>? = null
    private var job: Job? = null

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        current = pagingData
        job?.cancel()
        job = lifecycle.coroutineScope.launch {
            val newItems = withContext(Dispatchers.Default) { pagingData.items() }
            val oldItems = items
            val diff = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = oldItems.size
                    override fun getNewListSize() = newItems.size
                    override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(oldItems[o], newItems[n])
                    override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(oldItems[o], newItems[n])
                })
            }
            items = newItems
            diff.dispatchUpdatesTo(this@PagingDataAdapter)
        }
    }

    fun refresh() {
        current?.refresh?.invoke()
    }

    protected fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
