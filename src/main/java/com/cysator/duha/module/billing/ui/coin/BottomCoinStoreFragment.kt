package com.cysator.duha.module.billing.ui.coin

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.ItemViewHolder
import com.syritra.event.core.TrackParams
import com.cysator.duha.R
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.FragmentBottomCoinStoreBinding
import com.cysator.duha.databinding.ItemBottomCoinStoreBinding
import com.cysator.duha.databinding.ItemBottomCoinStoreFirstRechargeBinding
import com.cysator.duha.helper.Analytics2
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuPlacement
import app.core.StatusFlags
import billing.BillingDialogListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import billing.PriceFormatter
import billing.PurchaseResult
import app.state.AccountSession
import app.state.CacheHelper
import tracking2.putTrackParams
import tracking2.trackFragment
import app.ui.ResourceHelper
import app.ui.ToastHelper
import app.ui.toYesNoText

class BottomCoinStoreFragment : BaseDialogFragment(), CountDownHelper.CountDownListener {
    companion object {
        const val TAG: String = "BottomCoinStore"

        @JvmStatic
        fun newInstance(
            fromUserId: String? = null,
            trackParams: TrackParams? = null,
        ): BottomCoinStoreFragment {
            // No product is preselected on this path.
            return createInstance(fromUserId, trackParams, null)
        }

        fun createInstance(
            fromUserId: String?,
            trackParams: TrackParams?,
            productId: String?,
        ): BottomCoinStoreFragment {
            // user_id is stored even when null, and onViewCreated reads a missing value as an
            // empty string; product_id is stored only when given.
            val args = Bundle()
            args.putString("user_id", fromUserId)
            if (productId != null) {
                args.putString("product_id", productId)
            }

            args.putTrackParams(trackParams)
            val fragment: BottomCoinStoreFragment = BottomCoinStoreFragment()
            fragment.arguments = args

            return fragment
        }
    }

    var iBillingDialogListener: BillingDialogListener? = null

    private var mProductId: String? = null

    private lateinit var binding: FragmentBottomCoinStoreBinding
    private var coinStoreAdapter: CoinStoreAdapter? = null
    private var coinStoreViewModel: CoinStoreViewModel? = null

    /**
     * The countdown listener added here is removed in onDestroy, so ticks can reach this fragment
     * until then.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        CacheHelper.cacheOnce(this)
        CountDownHelper.getInstance().addListener(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not cancelable by back press or outside touch; closing goes through ivClose, which
        // reports onResult(false).
        setStyle()
        setCancelable(false)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_coin_store, container, false)

        binding.coinsNum.text = UserManager.getCoins().toString()

        // The inactivated-coins line is shown only for a positive count; zero or less hides it.
        if (UserManager.getInactivatedCoins() > 0) {
            binding.tvInactivatedCoins.text = ResourceHelper.getString(R.string.inactivated_coins, UserManager.getInactivatedCoins())
            binding.tvInactivatedCoins.visibility = View.VISIBLE
        } else {
            binding.tvInactivatedCoins.visibility = View.GONE
        }

        binding.ivClose.setOnClickListener {
            iBillingDialogListener?.onResult(false)
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        CacheHelper.replaceInCache(this)
        Analytics2.getInstance().onPageExit(TAG)
        // clears the status bit set in show()
        StatusFlags.clearBits(128)

        CountDownHelper.getInstance().removeListener(this)
    }


    override fun onStart() {
        super.onStart()

        // Window attributes are set here rather than in onCreateView because the dialog window
        // exists by onStart; this pins the sheet to the bottom at full width.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    /**
     * Rows come from SkuItem lists emitted by CoinStoreViewModel; FIRST_RECHARGE items use view
     * type 0 and every other item type 1.
     */
    inner class CoinStoreAdapter(context: Context, list: List<SkuItem>) : AbstractAdapter<SkuItem>(context, list) {
        override fun createViewHolder(viewType: Int): ItemViewHolder<SkuItem> {
            val viewHolder: ItemViewHolder<SkuItem>

            // Must stay in step with getItemViewType: 1 is a regular coin pack, any other type
            // falls back to the first-recharge row.
            if (viewType == 1) {
                viewHolder = CoinViewHolder()
            } else {
                viewHolder = FirstRechargeViewHolder()
            }

            return viewHolder
        }

        override fun getItemViewType(position: Int, data: SkuItem): Int {
            return if (data.skuPlacement == SkuPlacement.FIRST_RECHARGE.value) {
                0
            } else {
                1
            }
        }

    }

    inner class FirstRechargeViewHolder : ItemViewHolder<SkuItem>, View.OnClickListener {
        /**
         * Set in bindViewData before the row can be clicked, so onClick always has an item.
         */
        private lateinit var mSkuItem: SkuItem
        private lateinit var firstRechargeBinding: ItemBottomCoinStoreFirstRechargeBinding


        override fun findViews(viewContainer: View, viewType: Int) {
            firstRechargeBinding = ItemBottomCoinStoreFirstRechargeBinding.bind(viewContainer)
            firstRechargeBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            coinStoreViewModel?.onSkuItemClick(mSkuItem)
            trackParams.set("product_id", mSkuItem.productId)
            this@BottomCoinStoreFragment.trackFragment("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, viewType: Int) {
            this.mSkuItem = model

            firstRechargeBinding.tvCoins.text = model.counts.toString()
            firstRechargeBinding.tvPrice.text = model.price

            // Only a positive discount shows the save text; zero or less hides it.
            if (model.discount > 0) {
                firstRechargeBinding.tvSave.visibility = View.VISIBLE
                firstRechargeBinding.tvSave.text = PriceFormatter.formatDiscount(model.discount)
            } else {
                firstRechargeBinding.tvSave.visibility = View.GONE
            }
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_bottom_coin_store_first_recharge, parentView, false)
        }

        fun setCountDownTime(countDown: Long) {
            firstRechargeBinding.countDown.setTime(countDown)
        }
    }


    inner class CoinViewHolder : ItemViewHolder<SkuItem>, View.OnClickListener {
        private lateinit var coinStoreBinding: ItemBottomCoinStoreBinding
        private lateinit var mSkuItem: SkuItem


        override fun findViews(viewContainer: View, viewType: Int) {
            coinStoreBinding = ItemBottomCoinStoreBinding.bind(viewContainer)
            coinStoreBinding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            coinStoreViewModel?.onSkuItemClick(mSkuItem)

            trackParams.set("product_id", mSkuItem.productId)
            this@BottomCoinStoreFragment.trackFragment("click_product")
        }

        override fun bindViewData(position: Int, model: SkuItem, viewType: Int) {
            this.mSkuItem = model

            val discountText: String = PriceFormatter.formatDiscount(model.discount)
            // An empty discount text hides the badge with INVISIBLE, keeping its space so cells
            // stay aligned.
            if (TextUtils.isEmpty(discountText)) {
                coinStoreBinding.tvDiscount.visibility = View.INVISIBLE
            } else {
                coinStoreBinding.tvDiscount.visibility = View.VISIBLE
                coinStoreBinding.tvDiscount.text = discountText
            }

            // The label image depends on the row position, not on the item.
            coinStoreBinding.ivLabel.setImageResource(PriceFormatter.getLabelRes(position))

            coinStoreBinding.tvCoins.text = model.counts.toString()
            coinStoreBinding.tvPrice.text = model.price

            if (model.rewardCounts > 0) {
                coinStoreBinding.tvCoinsReward.visibility = View.VISIBLE
                // Shown with a leading plus, e.g. a reward of 50 reads "+50".
                coinStoreBinding.tvCoinsReward.text = String.format("+%s", model.rewardCounts)
            } else {
                coinStoreBinding.tvCoinsReward.visibility = View.GONE
            }

            if (model.rewardDays > 0) {
                coinStoreBinding.tvVipReward.visibility = View.VISIBLE
                coinStoreBinding.tvVipReward.text = String.format("+%s", PriceFormatter.formatDays(model.rewardDays))
            } else {
                coinStoreBinding.tvVipReward.visibility = View.GONE
            }
        }

        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_bottom_coin_store, parentView, false)
        }
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Tracking is sent for both outcomes before the toast.
        trackParams.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNoText())
        trackParams.set("pay_result", result.isSuccess.toYesNoText())
        this@BottomCoinStoreFragment.trackFragment("purchase_coin")

        // Success closes the dialog; failure keeps it open so another pack can be chosen.
        if (result.isSuccess) {
            ToastHelper.makeToastRes(requireContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show()
            iBillingDialogListener?.onResult(true)

            Analytics2.getInstance().sendEvent(257)
            dismissAllowingStateLoss()
        } else {
            ToastHelper.makeToastRes(requireContext(), R.string.purchase_failed, Toast.LENGTH_SHORT).show()
            iBillingDialogListener?.onResult(false)
        }
    }

    private fun setAdapter(skuItems: List<SkuItem>) {
        if (coinStoreAdapter == null) {
            coinStoreAdapter = CoinStoreAdapter(requireContext(), skuItems)
            // Three columns: regular packs take one cell each, so they sit three to a row.
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            // the first-recharge item spans the whole row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter's live list, so span sizes follow in-place list changes
                    // and removals.
                    val isFirstRecharge = coinStoreAdapter?.listData?.get(position)?.skuPlacement == SkuPlacement.FIRST_RECHARGE.value
                    return if (isFirstRecharge) {
                        3
                    } else {
                        1
                    }
                }
            }

            binding.recycleView.layoutManager = gridLayoutManager
            binding.recycleView.adapter = coinStoreAdapter
        } else {
            // Later emissions reuse the adapter and its grid layout, replacing the list in place.
            coinStoreAdapter?.listData?.clear()
            coinStoreAdapter?.listData?.addAll(skuItems)
            coinStoreAdapter?.notifyDataSetChanged()

            // Preselecting product_id happens only here, when the adapter already exists, and at
            // most once: mProductId is cleared even if no item matches.
            mProductId?.let {
                val skuItem = coinStoreAdapter?.listData?.firstOrNull { item ->
                    item.productId == it
                }
                skuItem?.let { skuItem ->
                    coinStoreViewModel?.onSkuItemClick(skuItem)

                    trackParams.set("product_id", skuItem.productId)
                    this@BottomCoinStoreFragment.trackFragment("click_product")
                }
                mProductId = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the ViewModel is observed, so the first list emission can see it.
        mProductId = arguments?.getString("product_id")
        val fromUserId: String = arguments?.getString("user_id") ?: ""

        trackParams.set("cur_page", TAG)
        this.trackFragment("coins_show")

        val billingViewModel: CoinStoreViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            CoinStoreViewModel::class.java
        )
        billingViewModel.init(requireContext(), childFragmentManager, TAG, mapOf("user_id" to fromUserId))
        billingViewModel.itemsLiveData.observe(viewLifecycleOwner, Observer { skuItems ->
            setAdapter(skuItems)
        })

        billingViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { purchaseResult ->
            handlePurchaseResult(purchaseResult)
        })
        this.coinStoreViewModel = billingViewModel
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
        Analytics2.getInstance().sendEvent(258)
        // marks the coin store as showing; cleared in onDestroy()
        StatusFlags.setBits(128)
    }

    /**
     * Events arrive on the main thread, so the coin count can be written to the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(event: AccountSession) {
        binding.coinsNum.text = UserManager.getCoins().toString()
    }

    /**
     * time is the countdown value passed to the first-recharge row's countdown view.
     */
    override fun onTime(time: Int) {
        val firstRechargeItem: SkuItem? = coinStoreAdapter?.listData
            ?.firstOrNull { item -> item?.skuPlacement == SkuPlacement.FIRST_RECHARGE.value }
        // Only the first FIRST_RECHARGE item gets the tick; the view holder is null while that row
        // is off screen, and the update is skipped.
        firstRechargeItem?.let { firstRechargeSkuItem ->
            val index: Int = coinStoreAdapter?.listData?.indexOf(firstRechargeSkuItem) ?: -1
            val holder: RecyclerView.ViewHolder? = binding.recycleView.findViewHolderForAdapterPosition(index)
            if (holder != null) {
                ((holder as AbstractAdapter<*>.RWrapViewHolder).viewHolder as FirstRechargeViewHolder).setCountDownTime(time.toLong())
            }
        }
    }

    override fun onStopTime(stop: Boolean) {
        val firstRechargeItem: SkuItem? = coinStoreAdapter?.listData
            ?.firstOrNull { item -> item?.skuPlacement == SkuPlacement.FIRST_RECHARGE.value }
        // When the countdown stops, the first-recharge offer is dropped from the list.
        firstRechargeItem?.let { firstRechargeSkuItem ->
            val index: Int = coinStoreAdapter?.listData?.indexOf(firstRechargeSkuItem) ?: -1
            coinStoreAdapter?.listData?.remove(firstRechargeSkuItem)
            coinStoreAdapter?.notifyItemRemoved(index)
        }
    }
}
