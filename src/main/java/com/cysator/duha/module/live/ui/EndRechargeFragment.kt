/*
 * Builds the screen shown after a video call ends: the other party's avatar, name and ID, the
 * call's total duration, and a list of coin recharge offers. User and call data come from a
 * LiveVideoCallViewModel shared at activity scope, while the offers and purchase results come from
 * a fragment-scoped LiveRechargeViewModel through LiveData observers set up in onViewCreated. The
 * fragment registers with the CountDownHelper singleton in onCreate and unregisters in onDestroy;
 * its ticks update, and its stop removes, the first-recharge row. A row click goes to
 * onSkuItemClick, and a successful purchase shows a toast and finishes the activity.
 */
package com.cysator.duha.module.live.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.cysator.duha.R
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.call.EndVideoCallModel
import com.cysator.duha.databinding.FragmentLiveEndRechargeBinding
import com.cysator.duha.databinding.ItemLiveEndFirstRechargeBinding
import com.cysator.duha.databinding.ItemLiveEndRechargeBinding
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuPlacement
import com.cysator.duha.module.billing.ui.coin.LiveRechargeViewModel
import com.cysator.duha.module.live.viewmodel.LiveVideoCallViewModel
import tracking2.trackFragment
import app.ui.ResourceHelper
import app.ui.ToastHelper
import app.ui.formatDuration
import app.ui.loadBlurredImage
import app.ui.loadImageResized
import app.ui.toYesNoText
import kotlinx.coroutines.launch
import app.core.StatusFlags
import billing.PriceFormatter
import billing.PurchaseResult
import core.FragmentViewModel
import core.ItemViewHolder

class EndRechargeFragment : BaseFragment<FragmentViewModel>(), CountDownHelper.CountDownListener {

    private lateinit var binding: FragmentLiveEndRechargeBinding
    /**
     * Stays null until the end of onViewCreated; the view holders call it with ?. so a click
     * before then does nothing.
     */
    private var rechargeViewModel: LiveRechargeViewModel? = null

    override fun createContentView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_live_end_recharge, viewGroup, false
        )

        binding.ivClose.setOnClickListener {
            // The countdown activity is launched before the host activity finishes, so closing
            // this screen hands over to it.
            CountDownHelper.getInstance().showCountDownActivity(requireActivity())
            activity?.finish()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CountDownHelper.getInstance().addListener(this)
        // Bit value 8 stays set for the fragment's lifetime and is cleared in onDestroy, paired
        // with the listener registration.
        StatusFlags.setBits(8)
    }

    override fun onDestroy() {
        super.onDestroy()
        StatusFlags.clearBits(8)
        CountDownHelper.getInstance().removeListener(this)
    }

    // Drops the first-recharge offer from the list once the countdown stops
    override fun onStopTime(isStopped: Boolean) {
        // Returns while no RechargeAdapter is attached, which is the case until itemsLiveData
        // delivers a non-empty list.
        val adapter = binding.rvItems.adapter as? RechargeAdapter ?: return
        val list = adapter.listData
        val skuItem = list.firstOrNull {
            it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value
        }

        skuItem?.let {
            // The index is read before removal so that notifyItemRemoved gets the old position;
            // with the offer at index 0 of 4 rows, row 0 is removed and 3 remain.
            val position = list.indexOf(it)
            list.remove(it)
            adapter.notifyItemRemoved(position)
        }
    }

    // Shows the remaining countdown on the first-recharge item
    override fun onTime(progress: Int) {
        val adapter = binding.rvItems.adapter as? RechargeAdapter ?: return
        val list = adapter.listData
        val skuItem = list.firstOrNull {
            it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value
        }

        skuItem?.let {
            val position = list.indexOf(it)
            // This is null when the row is off screen or not laid out, and then the tick is
            // skipped; the text updates again on the next onTime.
            val viewHolder = binding.rvItems.findViewHolderForAdapterPosition(position)
            if (viewHolder != null) {
                // Rows are wrapped in RWrapViewHolder. The cast to FirstRechargeViewHolder holds
                // because a FIRST_RECHARGE item gets view type 1, which createViewHolder maps to
                // that holder.
                val vh = viewHolder as AbstractAdapter<*>.RWrapViewHolder
                (vh.viewHolder as FirstRechargeViewHolder).showTime(progress)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the fragment's lifecycleScope. User info is shown only when getAndSetUserInfo
        // returns non-null, and call info is shown either way.
        lifecycleScope.launch {
            viewModel.getAndSetUserInfo(viewModel.userId)?.let(::showUserInfo)
            showCallInfo(viewModel.endVideoCallModel)
        }

        trackNode.set("cur_page", "EndRechargeFragment")
        trackFragment("coins_show", trackNode.trackParams)

        // With this fragment as owner, the recharge view model is scoped to the fragment, unlike
        // the activity-scoped viewModel below.
        val factory = ViewModelProvider.NewInstanceFactory()
        val rechargeViewModel =
            ViewModelProvider(this, factory)[LiveRechargeViewModel::class.java]
        // The user_id sent here is whatever tvUserId shows at this moment, and showUserInfo fills
        // that in only once the coroutine above reaches it.
        rechargeViewModel.init(
            requireActivity(), childFragmentManager, TAG, mapOf("user_id" to binding.tvUserId.text.toString())
        )
        rechargeViewModel.resultLiveData.observe(viewLifecycleOwner) { purchaseResult ->
            handlePurchaseResult(purchaseResult)
        }
        // A null or empty list hides the list, and each non-empty emission replaces the adapter
        // with a new one.
        rechargeViewModel.itemsLiveData.observe(viewLifecycleOwner) { skuItems ->
            if (skuItems.isNullOrEmpty()) {
                binding.rvItems.visibility = View.GONE
            } else {
                binding.rvItems.visibility = View.VISIBLE
                binding.rvItems.adapter = RechargeAdapter(context, skuItems)
            }
        }
        // Published to the field only after both observers are attached.
        this.rechargeViewModel = rechargeViewModel
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // This is "yes" only when the channel is exactly "GOOGLE_PAY".
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNoText())
        // Tracked before the toast, so the event is recorded on both success and failure.
        trackNode.set("pay_result", result.isSuccess.toYesNoText())
        trackFragment("purchase_coin", trackNode.trackParams)

        if (result.isSuccess) {
            ToastHelper.makeToastRes(requireContext(), R.string.recharge_success, 0).show()
            // Only success closes the screen; after a failure the offers stay visible.
            activity?.finish()
        } else {
            ToastHelper.makeToastRes(requireContext(), R.string.recharge_failed, 0).show()
        }
    }

    private fun showUserInfo(info: AnchorInfo) {
        binding.tvUserId.text = ResourceHelper.getString(R.string.user_id_, info.userId)
        binding.tvName.text = info.userName

        binding.ivAvatar.loadImageResized(info.avatar)
        // The avatar is used as the blurred background when cover is null or empty.
        val cover = if (info.cover.isNullOrEmpty()) info.avatar else info.cover
        binding.ivBg.loadBlurredImage(cover, 25, 5)
    }

    private fun showCallInfo(endVideoCallModel: EndVideoCallModel?) {
        // A null model gives 0. The value is multiplied by 1000 before formatting, so 95 becomes
        // 95000.
        val totalDuration = endVideoCallModel?.totalDuration ?: 0L
        binding.tvCount.text = totalDuration.times(1000).formatDuration()
    }

    private inner class RechargeAdapter(
        context: Context?, data: List<SkuItem>
    ) : AbstractAdapter<SkuItem>(context, data) {
        override fun getItemViewType(position: Int, model: SkuItem): Int {
            // FIRST_RECHARGE items get type 1 and all others get type 0.
            return if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) 1 else 0
        }

        override fun createViewHolder(viewType: Int): ItemViewHolder<SkuItem> {
            // Any type other than 0 gets the first-recharge holder.
            return if (viewType == 0) RechargeViewHolder() else FirstRechargeViewHolder()
        }
    }

    private inner class RechargeViewHolder : ItemViewHolder<SkuItem>, View.OnClickListener {

        private lateinit var binding: ItemLiveEndRechargeBinding
        /**
         * Set on every bind, so onClick acts on the item currently shown in the reused row.
         */
        private lateinit var skuItem: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_live_end_recharge, parentView, false)
        }

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemLiveEndRechargeBinding.bind(viewContainer)
            // The click listener is attached once per created view, not on each bind.
            binding.root.setOnClickListener(this)
        }

        override fun bindViewData(position: Int, model: SkuItem, index: Int) {
            skuItem = model
            val discountText = PriceFormatter.formatDiscount(model.discount)
            if (TextUtils.isEmpty(discountText)) {
                binding.tvDiscount.visibility = View.GONE
            } else {
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscount.text = discountText
            }
            binding.tvCoins.text = model.counts.toString()

            // The icon depends on the row's position, not on the SKU, so reordering the list
            // changes which icon an item gets.
            binding.ivCoin.setImageResource(PriceFormatter.coinIconRes(position))
            binding.coinPrice.text = model.price
            // A reward of 0 or less hides the label; 50 shows "+50".
            if (model.rewardCounts > 0) {
                binding.tvCoinsReward.visibility = View.VISIBLE
                binding.tvCoinsReward.text = String.format("+%s", model.rewardCounts)
            } else {
                binding.tvCoinsReward.visibility = View.GONE
            }
            // VIP days follow the same rule: the label is shown only when the value is above zero.
            if (model.rewardDays > 0) {
                binding.vipReward.visibility = View.VISIBLE
                binding.vipReward.text = PriceFormatter.formatDays(model.rewardDays)
            } else {
                binding.vipReward.visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            // The click is forwarded to the view model before product_id is recorded for the
            // click_product event.
            rechargeViewModel?.onSkuItemClick(skuItem)
            trackNode.set("product_id", skuItem.productId)
            trackFragment("click_product")
        }
    }

    private inner class FirstRechargeViewHolder : ItemViewHolder<SkuItem>, View.OnClickListener {

        private lateinit var binding: ItemLiveEndFirstRechargeBinding
        private lateinit var skuItem: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_live_end_first_recharge, parentView, false)
        }

        override fun findViews(viewContainer: View, position: Int) {
            binding = ItemLiveEndFirstRechargeBinding.bind(viewContainer)
            binding.root.setOnClickListener(this)
        }

        override fun bindViewData(position: Int, model: SkuItem, index: Int) {
            skuItem = model
            binding.tvCoins.text = model.counts.toString()
            binding.tvPrice.text = model.price
            val discountText = PriceFormatter.formatDiscount(model.discount)
            if (TextUtils.isEmpty(discountText)) {
                binding.tvSave.visibility = View.GONE
            } else {
                binding.tvSave.visibility = View.VISIBLE
                binding.tvSave.text = discountText
            }
        }

        /**
         * Called only from onTime; bindViewData never sets tvTime, so a freshly bound row shows
         * the layout's text until the next tick.
         */
        fun showTime(progress: Int) {
            binding.tvTime.text = PriceFormatter.formatTime(progress)
        }

        override fun onClick(v: View?) {
            rechargeViewModel?.onSkuItemClick(skuItem)
            trackNode.set("product_id", skuItem.productId)
            trackFragment("click_product")
        }
    }

    companion object {
        /**
         * Also passed to LiveRechargeViewModel.init as the caller tag.
         */
        const val TAG = "EndRechargeFragment"

        fun newInstance(bundle: Bundle): EndRechargeFragment {
            return EndRechargeFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Resolved lazily from the activity's store, so this fragment shares one instance with others
     * in the same activity; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: LiveVideoCallViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        )[LiveVideoCallViewModel::class.java]
    }
}
