/*
 * A ConstraintLayout that shows tabs in a four-column grid, in either a short folded form or a
 * full unfolded form. initData builds both lists from the tab infos. dataUnFold holds every tab
 * plus a search entry. dataFold holds the same items, or the first seven plus a "more" entry when
 * there are more than eight. headerOpen picks which list setData diffs into the adapter, and each
 * switch fades the shadow and animates the RecyclerView height. Tab clicks update the selection
 * and report through TabCallback, which also gets search clicks and the folded height.
 */
package com.cysator.duha.module.discover.tab

import core.ItemViewHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.DiffCallbackUtil
import com.cysator.duha.data.model.config.LanguageInfoModel
import com.cysator.duha.databinding.ItemHomeTabBinding
import com.cysator.duha.databinding.ItemHomeTabSearchBinding
import com.cysator.duha.databinding.LayoutHomeTabBinding
import com.cysator.duha.helper.defaultPrefs
import app.core.PreferenceUtil
import home.HomeTabItem
import app.ui.ResourceHelper
import java.util.concurrent.atomic.AtomicBoolean

class HomeTabLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private var binding: LayoutHomeTabBinding
	private val homeTabAdapter = HomeTabAdapter(ArrayList())
	/**
	 * True while the unfolded list is shown; fold and unfold return early when it already has the
	 * wanted value.
	 */
	private var headerOpen = AtomicBoolean(false)
	/**
	 * Holds the same HomeTabItem instances as dataUnFold, since addAll copies references, so
	 * selection flags set on dataUnFold also apply here.
	 */
	private var dataFold = ArrayList<HomeTabItem>()
	private var dataUnFold = ArrayList<HomeTabItem>()
	private var valueAnimator: ValueAnimator? = null
	private var callback: TabCallback? = null
	/**
	 * Starts at two 38dp rows; updateLayoutParams lowers it to the folded row count, capped at
	 * DEFAULT_LINE.
	 */
	private var mMinHeight = ResourceHelper.dp(38f) * DEFAULT_LINE
	/**
	 * Posted 200ms after the fade-out starts, so the shadow is hidden only once it is transparent;
	 * setData removes it before a fade-in so a pending hide cannot cut that fade short.
	 */
	private val hideShadowRunnable = Runnable {
		binding.shadow.visibility = View.GONE
	}

	init {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_tab, this, true)
		binding.recycleView.itemAnimator = null
		binding.recycleView.adapter = homeTabAdapter
		// A click on the layout's own background collapses the expanded list.
		binding.root.setOnClickListener {
			fold()
		}
	}


	inner class HomeTabAdapter(
		list: List<HomeTabItem>
	) : AbstractAdapter<HomeTabItem>(context, list) {
		override fun createViewHolder(i: Int): ItemViewHolder<HomeTabItem> {
			return when (i) {
				1 -> SearchTabViewHolder()
				2 -> MoreTabViewHolder()
				else -> {
					NormalTabViewHolder()
				}
			}
		}

		/**
		 * The keys map to 2 for the more cell, 1 for search and 0 for normal tabs, matching
		 * createViewHolder.
		 */
		override fun getItemViewType(position: Int): Int {
			val key = getItem(position).key
			return when (key) {
				"more_key" -> 2
				"search_key" -> 1
				else -> 0
			}
		}
	}

	private fun animateLayout() {
		cancelAnimator()
		// Target height is ceil(size / SPAN_SIZE) rows of 38dp, and never less than mMinHeight. For
		// example, 9 items make 3 rows (114dp), which stays 114dp when mMinHeight is two rows.
		val height = mMinHeight.coerceAtLeast(
			ResourceHelper.dp(
				((if (headerOpen.get()) dataUnFold.size else dataFold.size) / SPAN_SIZE +
						if (((if (headerOpen.get()) dataUnFold.size else dataFold.size) % SPAN_SIZE) > 0) 1 else 0) * 38f
			)
		)
		// Starts from the current measured height so an interrupted animation continues smoothly;
		// the extra 10dp matches the padding reported in updateLayoutParams.
		val animator = ValueAnimator.ofInt(
			binding.recycleView.measuredHeight,
			height + ResourceHelper.dp(10f)
		)
		animator.duration = 200L
		animator.addUpdateListener {
			val layoutParams = binding.recycleView.layoutParams as ConstraintLayout.LayoutParams
			layoutParams.height = it.animatedValue as Int
			binding.recycleView.layoutParams = layoutParams
		}
		valueAnimator = animator
		animator.start()
	}

	/**
	 * Listeners are removed before cancel, so an old animation cannot write layout params after a
	 * new one starts.
	 */
	private fun cancelAnimator() {
		valueAnimator?.removeAllListeners()
		valueAnimator?.removeAllUpdateListeners()
		valueAnimator?.cancel()
	}

	private fun setData() {
		DiffCallbackUtil.update(
			homeTabAdapter.listData,
			if (headerOpen.get()) dataUnFold else dataFold,
			homeTabAdapter
		)
		if (headerOpen.get()) {
			binding.shadow.clearAnimation()
			binding.shadow.removeCallbacks(hideShadowRunnable)
			binding.shadow.visibility = View.VISIBLE
			binding.shadow.alpha = 0f
			binding.shadow.animate().alpha(1f).setDuration(200L).start()
		} else {
			binding.shadow.clearAnimation()
			binding.shadow.alpha = 1f
			binding.shadow.animate().alpha(0f).setDuration(200L).start()
			binding.shadow.postDelayed(hideShadowRunnable, 200L)
		}
		// The target height depends on headerOpen, which is already set by this point.
		animateLayout()
	}

	private fun switchHeader() {
		headerOpen.set(!headerOpen.get())
		setData()
	}

	private fun updateLayoutParams() {
		// This is the number of rows in the folded list. For example, 3 items make 1 row, so
		// mMinHeight is 38dp and the callback gets 48dp.
		val col =
			dataFold.size / SPAN_SIZE + if ((dataFold.size % SPAN_SIZE) != 0) 1 else 0
		mMinHeight = ResourceHelper.dp(38f) * col.coerceAtMost(DEFAULT_LINE)
		callback?.onHeightChanged(mMinHeight + ResourceHelper.dp(10f))
	}

	fun fold() {
		if (headerOpen.get().not()) {
			return
		}
		switchHeader()
	}

	fun initData(tabItems: List<LanguageInfoModel.TabInfo>, callback: TabCallback? = null) {
		this.callback = callback
		dataFold.clear()
		dataUnFold.clear()
		// A tab shows the VIP mark only if it is privileged and the user is not VIP; the first tab
		// starts selected.
		tabItems.forEachIndexed { index, tabInfo ->
			dataUnFold.add(
				HomeTabItem(
					tabInfo.key,
					tabInfo.title,
					tabInfo.privilege && !UserManager.isVip(),
					index == 0
				)
			)
		}
		dataUnFold.add(
			HomeTabItem(
				"search_key",
				ResourceHelper.getString(R.string.search)
			)
		)
		// For example, 10 tabs plus search make 11 items, so dataFold becomes 7 items plus "more",
		// which is two full rows. With 7 tabs the 8 items all fit unfolded.
		if (dataUnFold.size > 8) {
			dataFold.addAll(dataUnFold.subList(0, 7))
			dataFold.add(
				HomeTabItem(
					"more_key",
					ResourceHelper.getString(R.string.more)
				)
			)
			// Show all tabs unfolded the first time the folded layout is used
			val boolean =
				defaultPrefs.getBoolean("show_language_tab", false)
			if (boolean.not()) {
				headerOpen.set(true)
				PreferenceUtil.putValue(
					defaultPrefs,
					"show_language_tab",
					true
				)
			}
		} else {
			dataFold.addAll(dataUnFold)
		}
		// This runs before setData so animateLayout uses the new minimum height.
		updateLayoutParams()
		setData()
		// dataFold is never empty because the search entry is always added; with no tabs, the
		// search entry is what gets reported.
		callback?.onTabSelected(dataFold[0])
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// This stops a running animation from changing layout params after the view leaves the
		// window.
		cancelAnimator()
	}

	fun unfold() {
		if (headerOpen.get()) {
			return
		}
		switchHeader()
	}

	inner class NormalTabViewHolder : ItemViewHolder<HomeTabItem>,
		View.OnClickListener {
		private lateinit var itemBinding: ItemHomeTabBinding
		private lateinit var homeTabItem: HomeTabItem
		override fun findViews(viewContainer: View, i: Int) {
			itemBinding = ItemHomeTabBinding.bind(viewContainer)
			itemBinding.tvRegion.setOnClickListener(this)
		}

		override fun bindViewData(position: Int, model: HomeTabItem, extra: Int) {
			this.homeTabItem = model
			itemBinding.root.isSelected = model.isSelected
			itemBinding.ivVip.visibility = if (model.isShowVIP) View.VISIBLE else View.INVISIBLE
			itemBinding.tvRegion.text = model.title
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onClick(v: View) {
			// Picking a tab while expanded collapses the list first, even when the tab is already
			// selected.
			if (headerOpen.get()) {
				switchHeader()
			}
			// Selection is matched by title; clicking the tab whose title is already selected does
			// nothing more.
			val findHome =
				dataUnFold.find { youngModeItem -> youngModeItem.isSelected }?.title
			if (findHome == homeTabItem.title) {
				return
			}
			// Only dataUnFold is changed, and the shared instances carry the flags into dataFold;
			// notifyDataSetChanged then rebinds every row.
			dataUnFold.forEach {
				it.isSelected = homeTabItem.title == it.title
			}
			homeTabAdapter.notifyDataSetChanged()
			callback?.onTabSelected(homeTabItem)
		}

		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_home_tab, parentView, false)
		}

	}

	inner class SearchTabViewHolder : ItemViewHolder<HomeTabItem>,
		View.OnClickListener {
		private lateinit var binding: ItemHomeTabSearchBinding
		override fun findViews(viewContainer: View, i: Int) {
			binding = ItemHomeTabSearchBinding.bind(viewContainer)
			binding.ivSearch.setOnClickListener(this)
		}

		/**
		 * The search cell has no per-item data to show.
		 */
		override fun bindViewData(position: Int, model: HomeTabItem, extra: Int) {

		}

		override fun onClick(view: View) {
			callback?.onSearchClick()
		}

		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_home_tab_search, parentView, false)
		}
	}

	inner class MoreTabViewHolder : ItemViewHolder<HomeTabItem>,
		View.OnClickListener {
		private lateinit var itemBinding: ItemHomeTabBinding
		override fun findViews(viewContainer: View, i: Int) {
			itemBinding = ItemHomeTabBinding.bind(viewContainer)
			itemBinding.tvRegion.setOnClickListener(this)
		}

		override fun bindViewData(position: Int, model: HomeTabItem, extra: Int) {
			// The more cell never shows the VIP icon, and its selected state is left untouched.
			itemBinding.ivVip.visibility = View.GONE
			itemBinding.tvRegion.text = model.title
		}

		override fun onClick(view: View) {
			// The more cell only exists in the folded list, so this click expands it.
			switchHeader()
		}

		override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
			return inflater.inflate(R.layout.item_home_tab, parentView, false)
		}

	}

	/**
	 * Receives the selected tab, search clicks and the folded height including its 10dp padding.
	 */
	interface TabCallback {
		fun onTabSelected(tab: HomeTabItem)
		fun onSearchClick()
		fun onHeightChanged(height: Int)
	}

	companion object {
		/**
		 * SPAN_SIZE is the number of columns per row used in all row counts; DEFAULT_LINE is the
		 * most rows the folded height allows.
		 */
		const val SPAN_SIZE = 4
		const val DEFAULT_LINE = 2
	}
}
