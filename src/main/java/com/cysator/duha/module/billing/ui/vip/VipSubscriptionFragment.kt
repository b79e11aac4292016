package com.cysator.duha.module.billing.ui.vip

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import core.FragmentViewModel
import core.ItemViewHolder
import billing.PriceFormatter
import billing.PurchaseResult
import app.core.StatusFlags
import app.dialog.ResubReminderDialog
import app.dialog.VipQuitReminderDialog
import app.dialog.VipSubscribedDialog
import app.dialog.show2
import app.ui.AgeCalculator
import app.ui.AppActionUtils
import app.ui.ResourceHelper
import app.ui.ToastHelper
import app.ui.loadImageResized
import app.ui.makeUnderlinesClickable
import app.ui.playSvgaAsset
import app.ui.toYesNoText
import app.vip.SkuDisplayItem
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.databinding.FragmentVipSubscriptionBinding
import com.cysator.duha.databinding.ItemVipSubscriptionBinding
import com.cysator.duha.helper.Analytics2
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.discover.view.RTLCircleIndicator
import tracking2.trackFragment

class VipSubscriptionFragment : BaseFragment<FragmentViewModel>() {

    /**
     * NewInstanceFactory requires VipSubscriptionViewModel to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(VipSubscriptionViewModel::class.java)
    }
    private lateinit var binding: FragmentVipSubscriptionBinding

    override fun getCurrentPage(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with clearBits(4) in onDestroy; change the code in both places together.
        StatusFlags.setBits(4)
        Analytics2.tracker.recordEvent(258)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_vip_subscription, container, false
        )
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        ImmersionBar.setTitleBar(this, binding.headSpace)
        ImmersionBar.setTitleBarMarginTop(this, binding.frAvtar)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        StatusFlags.clearBits(4)
        Analytics2.tracker.endPage(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        refreshUserVIP()
        fetchVipItems()
        // Tied to viewLifecycleOwner so the callback goes away with the view; back always asks
        // through the quit dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showQuitDialog()
                }
            }
        )
        trackFragment("vip_show")

    }

    private fun fetchVipItems() {
        binding.progressBar.changeVisibility(View.VISIBLE)
        // The progress bar hides on the first emission even if it is empty; an empty list then
        // leaves the previous adapter in place.
        viewModel.wrapSkuItemsLiveData.observe(viewLifecycleOwner) {
            binding.progressBar.changeVisibility(View.GONE)
            updateSkuList(it)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            handlePurchaseResult(it)
        }
        viewModel.init(requireActivity(), childFragmentManager, TAG)
    }


    private fun finishActivity() {
        activity?.finish()
        // Called after finish so the fade and slide-down animation applies to the exit.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.slide_down)
    }


    private fun handlePurchaseResult(result: PurchaseResult) {
        trackNode.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNoText())
        trackNode.set("pay_result", result.isSuccess.toYesNoText())
        trackFragment("purchase_vip")
        if (result.isSuccess) {
            // The activity finishes right after the dialog is shown, without waiting for it to
            // close.
            VipSubscribedDialog(requireContext(), {
                Analytics2.tracker.recordEvent(257)
            }).show2()
            finishActivity()
        } else {
            ToastHelper.makeToastRes(requireContext(), R.string.user_pay_failure, 0).show()
        }
    }

    private fun onClickContinue() {
        val adapter = binding.rvItems.adapter
        if (adapter !is AbstractAdapter<*>) return
        // Returns silently when no item is selected or the adapter is not yet set.
        val skuItem =
            (adapter as AbstractAdapter<SkuDisplayItem>).listData?.find { it.isSelected }?.skuItem
                ?: return
        // An existing VIP must confirm in a dialog first; the purchase and its tracking run only
        // from that dialog's callback.
        if (UserManager.isVip()) {
            showReSubscriptionDialog(skuItem)
            return
        }
        viewModel.onSkuItemClick(skuItem)
        trackNode.set("product_id", skuItem.productId)
        trackFragment("click_product")
    }

    private fun refreshUserVIP() {
        binding.ivAvatar.loadImageResized(UserCenter.getLoginUser()?.avatar)
        binding.userName.text = UserCenter.getLoginUser()?.userName
        if (UserManager.isVip()) {
            val vipExpired = UserManager.getVipInfo().vipExpired
            binding.tvDesc.text = String.format(
                getString(R.string.vip_expire_on),
                AgeCalculator.formatDate(vipExpired * 1000L, null)
            )
        } else {
            binding.tvDesc.text = ResourceHelper.getString(R.string.user_not_is_vip)
        }
    }

    private fun setUpViews() {
        // Falls back to "message_chat" only when the key is absent; with no arguments at all, type
        // is null.
        val type = arguments?.getString(TYPE, "message_chat")
        binding.banner
            .setIndicator(RTLCircleIndicator(requireContext()))
            .setAdapter(VipSubscriptionBannerAdapter(viewModel.vipBannerItems))
            .addBannerLifecycleObserver(viewLifecycleOwner)

        val position = viewModel.vipBannerItems.indexOfFirst {
            it.type == type
        }

        // indexOfFirst gives -1 when no banner matches the type, so the banner starts at item 0; a
        // match at list index 2 starts it at item 3, one ahead of the list index.
        binding.banner.setCurrentItem(position + 1)
        binding.tvContinue.setOnClickListener {
            onClickContinue()
        }
        binding.ivClose.setOnClickListener {
            showQuitDialog()
        }
        binding.vipNotify.text = HtmlCompat.fromHtml(
            ResourceHelper.getString(R.string.vip_notify),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).makeUnderlinesClickable {
            // Index 0 is the first underlined span in vip_notify; every other span opens the terms
            // page, so reordering the string's underlines changes which link each opens.
            if (it == 0) {
                AppActionUtils.openIntentUri(
                    requireContext(),
                    "https://support.google.com/googleplay/answer/7018481"
                )
            } else {
                AppActionUtils.openIntentUri(
                    requireContext(),
                    "https://www.vendor.example/terms"
                )
            }
        }
        // Without LinkMovementMethod the clickable spans never receive taps.
        binding.vipNotify.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun showQuitDialog() {
        VipQuitReminderDialog(requireContext(), {
            finishActivity()
        }, null).show2()
    }

    private fun showReSubscriptionDialog(skuItem: SkuItem) {
        ResubReminderDialog(requireContext(), {
            viewModel.onSkuItemClick(skuItem)
            trackNode.set("product_id", skuItem.productId)
            trackFragment("click_product")
        }, null).show2()
    }

    private fun updateSkuList(skuDetails: List<SkuDisplayItem>) {
        if (skuDetails.isEmpty()) return
        // The adapter gets its own list copy, but the items are shared, so selection changes
        // mutate the view model's objects.
        binding.rvItems.adapter = object : AbstractAdapter<SkuDisplayItem>(
            requireContext(), ArrayList(skuDetails)
        ) {
            override fun createViewHolder(viewType: Int): ItemViewHolder<SkuDisplayItem> {
                return SkuViewHolder()
            }
        }
        // If no item is selected, avatarFrameAsset receives -1.
        binding.avatarFrame.playSvgaAsset(
            PriceFormatter.avatarFrameAsset(
                skuDetails.indexOfFirst {
                    it.isSelected
                }
            )
        )
    }


    inner class SkuViewHolder : ItemViewHolder<SkuDisplayItem>, View.OnClickListener {

        private var skuDisplayItem: SkuDisplayItem? = null
        override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
            return inflater.inflate(R.layout.item_vip_subscription, parentView, false)
        }

        private lateinit var itemBinding: ItemVipSubscriptionBinding
        override fun findViews(viewContainer: View, viewType: Int) {
            itemBinding = ItemVipSubscriptionBinding.bind(viewContainer)
            itemBinding.root.setOnClickListener(this)
        }

        override fun bindViewData(position: Int, model: SkuDisplayItem, data: Int) {
            skuDisplayItem = model
            itemBinding.tvValidity.text = model.title
            itemBinding.tvPrice.text = model.price
            itemBinding.tvWeekPrice.text = model.perDayPrice
            if (model.skuItem.rewardCounts > 0) {
                itemBinding.tvCoinsReward.visibility = View.VISIBLE
                itemBinding.tvCoinsReward.text = String.format("+%s", model.skuItem.rewardCounts)
            } else {
                itemBinding.tvCoinsReward.visibility = View.GONE
            }

            if (model.skuItem.rewardDays > 0) {
                itemBinding.tvVipReward.visibility = View.VISIBLE
                itemBinding.tvVipReward.text =
                    PriceFormatter.formatDays(model.skuItem.rewardDays)
            } else {
                itemBinding.tvVipReward.visibility = View.GONE
            }

            itemBinding.root.setBackgroundResource(
                if (model.isSelected)
                    R.drawable.background_vip_subscription_selected
                else
                    R.drawable.background_vip_subscription_item
            )
            PriceFormatter.formatDiscount(model.skuItem.discount).let {
                // The discount only shows on the selected row; INVISIBLE keeps its space so rows
                // don't change height when the selection moves.
                if (it.isNullOrEmpty() || !model.isSelected) {
                    itemBinding.tvDiscount.visibility = View.INVISIBLE
                } else {
                    itemBinding.tvDiscount.visibility = View.VISIBLE
                    itemBinding.tvDiscount.text = it
                }
            }
        }

        override fun onClick(v: View) {
            val adapter = binding.rvItems.adapter
            if (adapter !is AbstractAdapter<*>) return
            // Items are compared by productId, so tapping the already selected item does nothing.
            if ((adapter as AbstractAdapter<SkuDisplayItem>).listData.find { it.isSelected }
                    ?.skuItem?.productId != skuDisplayItem?.skuItem?.productId) {
                // Clearing every flag before setting this one leaves exactly one selected item,
                // which onClickContinue and the avatar frame rely on.
                for (data in adapter.listData) {
                    data.isSelected = false
                }
                skuDisplayItem?.isSelected = true

                // A full rebind is needed because both the old and the new row change background
                // and discount visibility.
                adapter.notifyDataSetChanged()
                binding.avatarFrame.playSvgaAsset(
                    PriceFormatter.avatarFrameAsset(
                        adapter.listData.indexOfFirst {
                            it == skuDisplayItem
                        }
                    )
                )
            }
        }
    }

    companion object {
        const val TAG = "VipSubscriptionFragment"
        const val TYPE = "type"

        fun newInstance(args: Bundle): VipSubscriptionFragment {
            return VipSubscriptionFragment().apply {
                arguments = args
            }
        }

        fun buildArgs(type: String): Bundle {
            return bundleOf(
                TYPE to type,
                "setStatusBar" to false
            )
        }
    }
}
