package com.cysator.duha.module.billing.ui.channel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.ui.isActivityAlive
import app.ui.resString
import app.ui.setStartDrawable
import app.core.CountryFlags
import billing.PaymentRouter
import billing.PriceFormatter
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.FragmentPayChannelsBinding
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.billing.model.SkuPlacement
import com.cysator.duha.module.billing.model.SkuType
import com.cysator.duha.module.billing.payment.PaymentFlow
import com.cysator.duha.module.billing.payment.channel.BaseChannel

/**
 * Full-screen payment dialog that lists the payment channels for one SKU, lets the user switch
 * country and pick one channel, and then starts payment through the selected channel.
 */
class PayChannelsFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentPayChannelsBinding
    /**
     * These three fields are set only by createInstance, not through fragment arguments. When any
     * of them is null, the matching setup in onViewCreated, onClickPayNow and refreshSkuItemUI is
     * skipped.
     */
    private var paymentFlow: PaymentFlow? = null
    private var skuItem: SkuItem? = null
    private var channels: List<BaseChannel>? = null
    /**
     * Scoped to this fragment. NewInstanceFactory builds the view model through its no-argument
     * constructor.
     */
    private val channelsViewModel: PayChannelsViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PayChannelsViewModel::class.java)
    }

    /**
     * Registered in onCreate and removed in onDestroyView, so results that arrive after the view
     * is gone are not handled here.
     */
    private val callback = object : PaymentRouter.RouterListener {
        override fun onWebViewResult(result: Bundle, isSuccess: Boolean) {
            // The dialog closes only on success and while the activity is alive, but the voucher
            // is passed to consumeVoucher whatever the outcome.
            if (activity.isActivityAlive() && isSuccess) {
                dismissAllowingStateLoss()
            }
            // Null when the result bundle has no "voucher_id" entry; it is passed on as is.
            val voucherId = result.getString("voucher_id")
            channelsViewModel.consumeVoucher(voucherId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentRouter.addListener(callback)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses are handled here because isCancelable is false. The listener acts only on
        // ACTION_DOWN, which avoids a second dismiss on ACTION_UP, and returns true to consume the
        // event. Any other key returns false and keeps its default handling.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                dismissAllowingStateLoss()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        setStyle()
        // Turns off the dialog's own back and outside-touch cancel, so closing goes through the
        // key listener, the toolbar back button or a finished payment.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_channels, container, false)
        // Lets ImmersionBar adjust headSpace for the status bar, so the header clears it in this
        // full-screen dialog.
        ImmersionBar.setTitleBar(this, binding.headSpace)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PaymentRouter.removeListener(callback)
    }

    override fun onStart() {
        super.onStart()
        // The window is styled in onStart because its layout params take effect here. It fills the
        // screen and opens with a scale animation.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.AnimScale)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so each emission rebuilds the list only while the view
        // exists.
        channelsViewModel.channelsLiveData.observe(viewLifecycleOwner, {
            setAdapter(it)
        })
        // Seeds the view model with the channels passed to createInstance before any country is
        // picked.
        channels?.run {
            channelsViewModel.setDefaultChannels(this)
        }
        paymentFlow?.run {
            // Shows the repository's first country at start. If there is none, the label gets null
            // text and flagFor gets a null code.
            val current = repository.getFirstCountry()
            binding.tvCountry.text = current?.countryName
            binding.ivCountry.setImageDrawable(CountryFlags.flagFor(current?.countryCode))
            // Picking a country updates the label and flag, then fetches that country's channels.
            // The result comes back through channelsLiveData and rebuilds the adapter.
            binding.countryRv.setData(repository.getCountryList()) {
                binding.tvCountry.text = it.countryName
                binding.ivCountry.setImageDrawable(CountryFlags.flagFor(it.countryCode))
                channelsViewModel.fetchChannels(it.countryCode, skuItem, this)
            }
        }
        binding.toolBar.setOnBackClickListener {
            dismissAllowingStateLoss()
        }
        binding.btPay.setOnClickListener {
            // Pays with the first channel marked selected. Nothing happens if no list has been
            // emitted or no channel is selected.
            channelsViewModel.channelsLiveData.value?.run {
                firstOrNull { channel -> channel.channelInfo?.isSelected == true }
            }?.let { onClickPayNow(it) }
        }
        binding.tvCountry.setOnClickListener {
            binding.countryRv.showOrHide()
        }
        // Tapping outside closes the country list if it is open
        binding.root.setOnClickListener {
            if (binding.countryRv.isVisible) {
                binding.countryRv.showOrHide()
            }
        }
    }

    private fun onClickPayNow(channel: BaseChannel) {
        if (skuItem == null) return
        // Passes the voucher currently chosen in the view model. The completion lambda closes the
        // dialog.
        channel.pay(requireContext(), skuItem!!, channelsViewModel.selectVoucher) {
            dismissAllowingStateLoss()
        }
    }

    private fun setAdapter(list: List<BaseChannel>) {
        // Refreshes the header before replacing the adapter, so price and rewards match the
        // channel that is already selected.
        refreshSkuItemUI(list)
        binding.rvItems.adapter = PayChannelsAdapter(
            requireContext(),
            list.toMutableList(),
            {
                // Keeps one selection: only the tapped channel, matched by equality, stays
                // selected and every other one is cleared. The whole list is redrawn and the
                // header price is recalculated.
                list.forEach { channel ->
                    channel.channelInfo?.isSelected = it == channel
                }
                binding.rvItems.adapter?.notifyDataSetChanged()
                refreshSkuItemUI(list)
            },
            {
                // The adapter uses this callback to get the price text for a channel from the view
                // model.
                channelsViewModel.calcNewPrice(it)
            }
        )
    }

    private fun refreshSkuItemUI(list: List<BaseChannel>) {
        // Returns early when there is no SKU or no selected channel, which leaves the header views
        // as they were.
        skuItem ?: return
        val channelInfo = list.firstOrNull { channel ->
            channel.channelInfo?.isSelected == true
        }?.channelInfo ?: return
        // All three branches show the summed rewards in the same way and differ only in icon and
        // name. For example, SKU rewardCounts 100 plus channel rewardCoins 20 shows "+120", while
        // rewardDays 0 plus 0 hides the VIP badge. A placement that matches no branch leaves the
        // header unchanged.
        when (skuItem!!.skuPlacement) {
            SkuPlacement.SUBSCRIBE.value -> {
                binding.tvSkuName.setStartDrawable(
                    PriceFormatter.drawableFor(SkuType.SUBS)
                )
                binding.tvSkuName.setText(PriceFormatter.nameFor(skuItem!!))
                binding.tvPrice.setText(channelsViewModel.calcNewPrice(channelInfo))
                val coinReward = skuItem!!.rewardCounts + channelInfo.rewardCoins
                if (coinReward > 0) {
                    binding.tvRewardCoin.setText("+$coinReward")
                    binding.tvRewardCoin.setVisibility(View.VISIBLE)
                } else {
                    binding.tvRewardCoin.setVisibility(View.GONE)
                }
                val vipReward = skuItem!!.rewardDays + channelInfo.rewardDays
                if (vipReward > 0) {
                    binding.tvRewardVip.setText("+" + PriceFormatter.formatDays(vipReward))
                    binding.tvRewardVip.setVisibility(View.VISIBLE)
                } else {
                    binding.tvRewardVip.setVisibility(View.GONE)
                }
            }
            SkuPlacement.COINS_STORE.value,
            SkuPlacement.FIRST_RECHARGE.value -> {
                binding.tvSkuName.setStartDrawable(
                    PriceFormatter.drawableFor(SkuType.INAPP)
                )
                // Coin packs use a formatted coin count as the name, not the SKU name from
                // PriceFormatter.
                binding.tvSkuName.setText(resString(R.string.coins_x, skuItem!!.counts))
                binding.tvPrice.setText(channelsViewModel.calcNewPrice(channelInfo))
                val coinReward = skuItem!!.rewardCounts + channelInfo.rewardCoins
                if (coinReward > 0) {
                    binding.tvRewardCoin.setText("+$coinReward")
                    binding.tvRewardCoin.setVisibility(View.VISIBLE)
                } else {
                    binding.tvRewardCoin.setVisibility(View.GONE)
                }
                val vipReward = skuItem!!.rewardDays + channelInfo.rewardDays
                if (vipReward > 0) {
                    binding.tvRewardVip.setText("+" + PriceFormatter.formatDays(vipReward))
                    binding.tvRewardVip.setVisibility(View.VISIBLE)
                } else {
                    binding.tvRewardVip.setVisibility(View.GONE)
                }
            }
            // Uses the same subscription icon and name as SUBSCRIBE, although this placement is a
            // separate value.
            SkuPlacement.VIP_IN_APP_TYPE.value -> {
                binding.tvSkuName.setStartDrawable(
                    PriceFormatter.drawableFor(SkuType.SUBS)
                )
                binding.tvSkuName.setText(PriceFormatter.nameFor(skuItem!!))
                binding.tvPrice.setText(channelsViewModel.calcNewPrice(channelInfo))
                val coinReward = skuItem!!.rewardCounts + channelInfo.rewardCoins
                if (coinReward > 0) {
                    binding.tvRewardCoin.setText("+$coinReward")
                    binding.tvRewardCoin.setVisibility(View.VISIBLE)
                } else {
                    binding.tvRewardCoin.setVisibility(View.GONE)
                }
                val vipReward = skuItem!!.rewardDays + channelInfo.rewardDays
                if (vipReward > 0) {
                    binding.tvRewardVip.setText("+" + PriceFormatter.formatDays(vipReward))
                    binding.tvRewardVip.setVisibility(View.VISIBLE)
                } else {
                    binding.tvRewardVip.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Always shows under TAG, so callers can find this dialog by that tag.
     */
    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "PayChannelsFragment"

        @JvmStatic
        fun newInstance(
            paymentFlow: PaymentFlow,
            item: SkuItem,
            channels: List<BaseChannel>
        ) = createInstance(paymentFlow, item, channels)

        fun createInstance(
            paymentFlow: PaymentFlow,
            skuItem: SkuItem,
            channels: List<BaseChannel>
        ): PayChannelsFragment {
            // Assigns the fields straight onto the new instance, since they are not stored in a
            // Bundle.
            return PayChannelsFragment().apply {
                this.paymentFlow = paymentFlow
                this.skuItem = skuItem
                this.channels = channels
            }
        }
    }
}
