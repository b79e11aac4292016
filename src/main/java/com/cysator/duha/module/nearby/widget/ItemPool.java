/*
 * Hands out items in batches from one of two lists, while the other list holds the next batch
 * passed to refill. take drains the active list from the front; when it runs dry, the pool
 * switches lists and calls onPoolEmpty so the owner can refill. Both public methods are
 * synchronized on the pool, so refill and take from different threads never interleave.
 */
package com.cysator.duha.module.nearby.widget;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class ItemPool<K> {
	private final PoolCallback callback;
	// two buffers: items are taken from the active one while the other one is refilled
	private final SparseArray<List<K>> pools;
	private int activeIndex;

	public ItemPool(PoolCallback callback) {
		this.callback = callback;
		this.pools = new SparseArray<>();
		this.activeIndex = -1;
		this.pools.put(0, new ArrayList<>());
		this.pools.put(1, new ArrayList<>());
	}

	/**
	 * The first call fills list 0 and makes it active; later calls clear and fill whichever list
	 * is not active, so the batch being taken from is untouched.
	 */
	public final synchronized void refill(List<? extends K> list) {
		if (this.activeIndex == -1) {
			this.activeIndex = 0;
			List<K> first = this.pools.get(0);
			first.addAll(list);
		} else if (this.activeIndex == 0) {
			List<K> spare = this.pools.get(1);
			spare.clear();
			List<K> target = this.pools.get(1);
			target.addAll(list);
		} else {
			List<K> spare = this.pools.get(0);
			spare.clear();
			List<K> target = this.pools.get(0);
			target.addAll(list);
		}

	}

	public final synchronized List<K> take(int num) {
		// Before any refill there is nothing to take, so the owner is asked for items and an empty
		// list comes back.
		if (this.activeIndex == -1) {
			this.callback.onPoolEmpty();
			return new ArrayList<>();
		} else {
			// Clamped to what is left: asking for 5 with 3 left returns those 3, and the emptied
			// list then triggers the switch below.
			int count = num;
			if (num > this.pools.get(this.activeIndex).size()) {
				count = this.pools.get(this.activeIndex).size();
			}

			List<K> result = new ArrayList<>();

			for (int index = 0; index < count; ++index) {
				result.add(this.pools.get(this.activeIndex).get(index));
			}

			for (int index = 0; index < count; ++index) {
				this.pools.get(this.activeIndex).remove(result.get(index));
			}

			if (this.pools.get(this.activeIndex).isEmpty()) {
				// switch to the other buffer and ask for more items
				int nextIndex;
				if (this.activeIndex == 0) {
					nextIndex = 1;
				} else {
					nextIndex = 0;
				}

				this.activeIndex = nextIndex;
				this.callback.onPoolEmpty();
			}

			return result;
		}
	}

	public interface PoolCallback {
		void onPoolEmpty();
	}
}
