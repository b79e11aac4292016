/*
 * update snapshots both lists, lets DiffUtil compute the changes, and refills the caller's list
 * before dispatching, so the adapter reads the new contents.
 */
package com.cysator.duha.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** Replaces a list adapter's backing list with new contents and notifies only what changed. */
class DiffCallbackUtil {
    companion object {
        fun <M> update(oldList: MutableList<M>, newList: List<M>, adapter: RecyclerView.Adapter<*>) {
            val oldItems = ArrayList(oldList)
            // Copying newList keeps it intact even when it is oldList itself, which
            // oldList.clear() would otherwise empty.
            val newItems = ArrayList(newList)
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size
                override fun getNewListSize() = newItems.size
                // Matching uses equals for both checks, so an edited item shows as a removal plus
                // an insert.
                override fun areItemsTheSame(oldPos: Int, newPos: Int) = oldItems[oldPos] == newItems[newPos]
                override fun areContentsTheSame(oldPos: Int, newPos: Int) = oldItems[oldPos] == newItems[newPos]
            })
            oldList.clear()
            oldList.addAll(newItems)
            result.dispatchUpdatesTo(adapter)
        }
    }
}
