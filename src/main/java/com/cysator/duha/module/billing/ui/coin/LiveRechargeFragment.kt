/*
 * Shows a non-cancelable bottom dialog that lists coin packages and lets the user buy one, with
 * the target user's video chat price in the description. newInstance stores the user id and
 * tracking params in the arguments. show() adds the dialog, logs an event and sets status bit 2,
 * which onDismiss clears. onViewCreated wires a LiveRechargeViewModel: its item list feeds
 * SkuItemAdapter, row clicks go back through onSkuItemClick, and purchase results land in
 * handlePurchaseResult. Between onCreate and onDismiss, the shared CountDownHelper ticks update
 * the first-recharge row's timer, and its stop removes that row.
 */
package com.cysator.duha.module.billing.ui.coin

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.syritra.event.core.TrackParams
import com.cysator.duha.R
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.DialogLiveRechargeBinding
import com.cysator.duha.databinding.ItemLiveRechargeBinding
import com.cysator.duha.databinding.ItemLiveRechargeFristRechargeBinding
import com.cysator.duha.helper.Analytics2
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuPlacement
import app.core.StatusFlags
import app.core.VideoChatPriceCache
import app.ui.AudioPlayer
import app.ui.ResourceHelper
import app.ui.ToastHelper
import app.ui.toYesNoText
import billing.PriceFormatter
import billing.PurchaseResult
import tracking2.putTrackParams
import tracking2.trackFragment
import core.ItemViewHolder
import billing.BillingDialogListener

/**
 * 直播间充值
 */
class LiveRechargeFragment : BaseDialogFragment(), CountDownHelper.CountDownListener {
    /**
     * Assigned in onCreateView and read later by the countdown callbacks, which find the list and
     * its adapter through it.
     */
    private lateinit var binding: DialogLiveRechargeBinding
    /**
     * Gets true only after a successful purchase, and false on close or on a failed purchase; it
     * is nulled in onDismiss, so nothing is reported after the dialog goes away.
     */
    var billingDialogListener: BillingDialogListener? = null
    /**
     * Held so the row view holders can forward clicks; it stays null until onViewCreated, which is
     * why they use a safe call.
     */
    private var viewModel: LiveRechargeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AudioPlayer.stopAndNotify()
        // Registered here and removed in onDismiss; between the two, this fragment receives onTime
        // and onStopTime from the shared countdown.
        CountDownHelper.getInstance().addListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle()
        // Back and outside taps do not dismiss the dialog, so ivClose is the exit that reports
        // false to the listener.
        isCancelable = false
        val binding: DialogLiveRechargeBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false)
        this.binding = binding
        binding.ivClose.setOnClickListener {
            // Reports before dismissing, because onDismiss clears the listener.
            billingDialogListener?.onResult(false)
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Analytics2.getInstance().pageEnd(TAG)
        // Pairs with setBits(2) in show, so the flag is raised only while this dialog is up.
        StatusFlags.clearBits(2)
        billingDialogListener = null
        CountDownHelper.getInstance().removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Set in onStart because the dialog window exists by then; the dialog is full
                // width and as tall as its content.
                window.setWindowAnimations(R.style.bottomDialogAnim)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * When the countdown ends, removes the first first-recharge row, if any, and animates its
     * removal. The method returns early when the list has no SkuItemAdapter yet, such as before
     * items load or after an empty list. The overtime flag is not read.
     */
    override fun onStopTime(overtime: Boolean) {
        val recycleView = binding.recycleView
        val rAdapter = recycleView.adapter
        val adapter = if (rAdapter is SkuItemAdapter) rAdapter else null ?: return
        val listData = adapter.listData
        val item = listData.firstOrNull { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value } ?: return
        val index = listData.indexOf(item)
        listData.remove(item)
        adapter.notifyItemRemoved(index)
    }

    /**
     * Each tick looks up the first-recharge row. findViewHolderForAdapterPosition gives null when
     * that row is off screen, and then the tick is skipped.
     */
    override fun onTime(time: Int) {
        val recycleView = binding.recycleView
        val rAdapter = recycleView.adapter
        val adapter = if (rAdapter is SkuItemAdapter) rAdapter else null ?: return
        val listData = adapter.listData
        val item = listData.firstOrNull { it.skuPlacement == SkuPlacement.FIRST_RECHARGE.value } ?: return
        val viewHolder = recycleView.findViewHolderForAdapterPosition(listData.indexOf(item)) ?: return
        // AbstractAdapter wraps each item holder in RWrapViewHolder. This row's model has
        // FIRST_RECHARGE placement, so getItemViewType returned 1 and createViewHolder built a
        // LiveRechargeFirstRechargeViewHolder.
        val holder = (viewHolder as AbstractAdapter<*>.RWrapViewHolder).viewHolder
        (holder as LiveRechargeFirstRechargeViewHolder).bindTime(time)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a user_id argument, the description keeps its layout text and an empty id is
        // passed to the view model.
        val targetId = arguments?.getString("user_id")?.also {
            binding.tvDesc.text = ResourceHelper.getString(R.string.msg_video_video_chat_no_coin, VideoChatPriceCache.getVideoChatPrice(it))
        } ?: ""
        getTrackParams()["cur_page"] = TAG
        trackFragment("coins_show")
        // Scoped to this fragment through NewInstanceFactory; init runs again each time the view
        // is created.
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(LiveRechargeViewModel::class.java)
        viewModel.init(requireActivity(), childFragmentManager, TAG, mapOf("user_id" to targetId))
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { handlePurchaseResult(it) })
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer { items: List<SkuItem>? ->
            if (items.isNullOrEmpty()) {
                // A null or empty list hides the list. Any other emission installs a new adapter,
                // which the countdown callbacks then find through recycleView.adapter.
                binding.recycleView.visibility = View.GONE
            } else {
                binding.recycleView.visibility = View.VISIBLE
                binding.recycleView.adapter = SkuItemAdapter(context, items)
            }
        })
        this.viewModel = viewModel
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Records whether the channel string equals GOOGLE_PAY and whether the purchase succeeded,
        // as yes/no text.
        getTrackParams()["google_pay"] = (result.channel == "GOOGLE_PAY").toYesNoText()
        getTrackParams()["pay_result"] = result.isSuccess().toYesNoText()
        trackFragment("purchase_coin")
        // Success closes the dialog after reporting true. Failure leaves it open so another
        // package can be picked; the listener gets false but stays set, so a later success can
        // still report true.
        if (result.isSuccess()) {
            ToastHelper.makeToastRes(requireContext(), R.string.msg_purchased, Toast.LENGTH_SHORT).show()
            Analytics2.getInstance().trackEvent(257)
            billingDialogListener?.onResult(true)
            dismissAllowingStateLoss()
        } else {
            ToastHelper.makeToastRes(requireContext(), R.string.msg_purchase_fail, Toast.LENGTH_SHORT).show()
            billingDialogListener?.onResult(false)
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // Use this instead of the two-argument show: it fixes the tag to TAG, logs event 258 and
        // sets status bit 2, which onDismiss clears.
        super.show(fragmentManager, TAG)
        Analytics2.getInstance().trackEvent(258)
        StatusFlags.setBits(2)
    }

    private inner class SkuItemAdapter(context: Context?, data: List<SkuItem>) : AbstractAdapter<SkuItem>(context, data) {

        override fun getItemViewType(position: Int, model: SkuItem): Int {
            // For example, an item whose skuPlacement equals FIRST_RECHARGE.value gets type 1, and
            // createViewHolder maps that to the first-recharge holder; every other item gets 0.
            return if (model.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) 1
            else 0
        }

        override fun createViewHolder(viewType: Int): ItemViewHolder<SkuItem> {
            return if (viewType == 1) {
                LiveRechargeFirstRechargeViewHolder()
            } else {
                RechargeViewHolder()
            }
        }
    }

    /**
     * Regular package row. mModel is set in bindViewData, so a click always acts on the item
     * currently shown in that row.
     */
    private inner class RechargeViewHolder : ItemViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var rechargeBinding: ItemLiveRechargeBinding
        private lateinit var mModel: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_live_recharge, parentView, false)
        }

        override fun findViews(viewContainer: View, itemViewType: Int) {
            rechargeBinding = ItemLiveRechargeBinding.bind(viewContainer)
            with(rechargeBinding.root) { setOnClickListener(this@RechargeViewHolder) }
        }

        override fun onClick(v: View?) {
            // The click is tracked even when viewModel is still null; product_id is put into the
            // params before the click_product event fires.
            viewModel?.onSkuItemClick(mModel)
            getTrackParams()["product_id"] = mModel.productId
            this@LiveRechargeFragment.trackFragment("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, itemViewType: Int) {
            this.mModel = model
            // 充值元
            rechargeBinding.tvPrice.text = model.price
            // 币数量
            rechargeBinding.tvCoins.text = model.counts.toString()
            // The icon depends on the row position, not on the item.
            rechargeBinding.ivCoin.setImageResource(PriceFormatter.coinIconRes(position))
            val discount = PriceFormatter.formatDiscount(model.discount)
            // An empty formatted discount hides the badge.
            if (TextUtils.isEmpty(discount)) {
                rechargeBinding.tvDiscount.visibility = View.GONE
            } else {
                rechargeBinding.tvDiscount.visibility = View.VISIBLE
                rechargeBinding.tvDiscount.text = discount
            }
            // 赠送数量
            if (model.rewardCounts > 0) {
                rechargeBinding.tvCoinsReward.visibility = View.VISIBLE
                // For example, rewardCounts 50 shows as "+50"; zero or less hides the reward.
                rechargeBinding.tvCoinsReward.text = String.format("+%s", model.rewardCounts)
            } else {
                rechargeBinding.tvCoinsReward.visibility = View.GONE
            }
            // A bonus VIP label appears only when rewardDays is positive.
            if (model.rewardDays > 0) {
                rechargeBinding.vipReward.visibility = View.VISIBLE
                rechargeBinding.vipReward.text = PriceFormatter.formatDays(model.rewardDays)
            } else {
                rechargeBinding.vipReward.visibility = View.GONE
            }
        }
    }

    /**
     * First-recharge row, with the same click flow as the regular row. Its timer text is not set
     * in bindViewData; only bindTime, driven by onTime, fills it.
     */
    private inner class LiveRechargeFirstRechargeViewHolder : ItemViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var rechargeBinding: ItemLiveRechargeFristRechargeBinding
        private lateinit var mModel: SkuItem

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_live_recharge_frist_recharge, parentView, false)
        }

        override fun findViews(viewContainer: View, itemViewType: Int) {
            rechargeBinding = ItemLiveRechargeFristRechargeBinding.bind(viewContainer)
            with(rechargeBinding.root) { setOnClickListener(this@LiveRechargeFirstRechargeViewHolder) }
        }

        override fun onClick(v: View?) {
            viewModel?.onSkuItemClick(mModel)
            getTrackParams()["product_id"] = mModel.productId
            this@LiveRechargeFragment.trackFragment("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, itemViewType: Int) {
            this.mModel = model
            rechargeBinding.tvCoins.text = model.counts.toString()
            rechargeBinding.tvPrice.text = model.price
            val discount = PriceFormatter.formatDiscount(model.discount)
            if (TextUtils.isEmpty(discount)) {
                rechargeBinding.tvSave.visibility = View.GONE
            } else {
                rechargeBinding.tvSave.visibility = View.VISIBLE
                rechargeBinding.tvSave.text = discount
            }
        }

        /**
         * Called from onTime on each countdown tick while this row is on screen.
         */
        fun bindTime(time: Int) {
            rechargeBinding.tvTime.text = PriceFormatter.formatTime(time)
        }
    }

    companion object {
        const val TAG = "LiveRecharge"

        @JvmStatic
        fun newInstance(targetId: String?, params: TrackParams? = null): LiveRechargeFragment {
            val fragment = LiveRechargeFragment()
            val args = Bundle()
            args.putString("user_id", targetId)
            args.putTrackParams(params)
            fragment.arguments = args
            return fragment
        }
    }
}
