/*
 * Shows the signed-in user's profile, coin balances and VIP state, and links out to the store,
 * VIP, profile editing, billing, settings and support screens. doRequest builds the result: it
 * starts from the cached user, then fetches the profile and the balance with blocking calls and
 * saves both to UserCenter tagged "mine". handleSuccessResponse then fills the views from that
 * result and from UserManager. The event-bus subscribers refresh parts of the screen on session
 * events whose token is not "mine", and reload everything on a LoginUserHolder event.
 */
package com.cysator.duha.module.user

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.api.ApiResponseHandler
import banners.VipBannerSource
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.LoadingFragment
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.user.LoginUser
import com.cysator.duha.databinding.FragmentMineBinding
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.discover.view.RTLCircleIndicator
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.user.bill.BillingDetailFragment
import com.cysator.duha.module.user.info.UserInfoEditFragment
import app.dialog.AccountInfoDialog
import app.dialog.BaseDialog
import app.state.AccountSession
import app.state.CacheHelper
import app.state.LoginSession
import app.state.LoginUserHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads.AiHelpManager
import app.ui.AgeCalculator
import app.ui.ResourceHelper
import app.ui.loadImageResized
import app.ui.playSvgaAsset
import core.FragmentViewModel
import billing.PriceFormatter

class MineFragment : LoadingFragment<FragmentViewModel>() {
    /**
     * Assigned in createLoadedView; every refresh and click setup reads it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: FragmentMineBinding

    /**
     * The progress indicator stays up until AiHelpManager's init callback runs, and only then is
     * the conversation opened.
     */
    private fun onClickCustomService() {
        showProgress()
        AiHelpManager.init(requireContext()) {
            hideProgress()
            AiHelpManager.showConversation()
        }
    }

    private fun onClickUserAccount() {
        val dialog = AccountInfoDialog(requireContext())
        BaseDialog.show(dialog)
    }

    /**
     * Builds a new adapter on each call from the current VipBannerSource items, and ties the
     * banner to the view lifecycle rather than the fragment's.
     */
    private fun refreshDetailBanner() {
        val mineBanners = VipBannerSource.getBannerItems()
        binding.banner.setAdapter(MineBannerAdapter(layoutInflater, mineBanners))
            .setIndicator(RTLCircleIndicator(requireContext()))
            .addBannerLifecycleObserver(viewLifecycleOwner)
    }

    /**
     * The VIP state is shown in exactly one of three branches, and they also decide which of
     * clSubscribeVip and clVipBanner is visible.
     */
    private fun refreshUserAccount() {
        binding.tvMyCoins.text = ResourceHelper.getStringFormat(R.string.my_coins_format, UserManager.coins)

        // 会员信息
        if (UserManager.isPermanentVip()) {
            binding.tvVipExpired.text = ResourceHelper.getString(R.string.unlimited_vip)
            binding.ivAvatar.hierarchy.roundingParams?.setBorderColor(ResourceHelper.getColor(R.color.vip_dialog_primary))
            binding.avatarFrame.playSvgaAsset(PriceFormatter.avatarFrameAsset(Int.MAX_VALUE))
            binding.ivVipLabel.visibility = View.VISIBLE
            binding.avatarFrame.visibility = View.VISIBLE
            binding.clSubscribeVip.visibility = View.VISIBLE
            binding.clVipBanner.visibility = View.GONE
            binding.vipIcon.cancelAnimation()
        } else if (UserManager.isVipSubscribed()) {
            val expired = UserManager.getVipInfo().vipExpired
            val format = getString(R.string.vip_expire_on)
            // vipExpired is scaled by 1000 before formatting, so it is handled as seconds; for
            // example, 1700000000 becomes 1700000000000 ms.
            binding.tvVipExpired.text = String.format(format, AgeCalculator.formatDate(expired * 1000L, null))
            binding.ivAvatar.hierarchy.roundingParams?.setBorderColor(ResourceHelper.getColor(R.color.vip_dialog_primary))
            // The avatar frame is picked by the subscriber's grade, while the permanent branch
            // passes Int.MAX_VALUE.
            binding.avatarFrame.playSvgaAsset(PriceFormatter.avatarFrameAsset(UserManager.getVipInfo().grade))
            binding.ivVipLabel.visibility = View.VISIBLE
            binding.avatarFrame.visibility = View.VISIBLE
            binding.clSubscribeVip.visibility = View.VISIBLE
            binding.clVipBanner.visibility = View.GONE
            binding.vipIcon.cancelAnimation()
        } else {
            binding.tvVipExpired.text = ResourceHelper.getString(R.string.become_a_vip_member)
            binding.ivAvatar.hierarchy.roundingParams?.setBorderColor(ResourceHelper.getColor(R.color.white))
            binding.ivVipLabel.visibility = View.GONE
            binding.avatarFrame.visibility = View.GONE
            binding.clSubscribeVip.visibility = View.GONE
            binding.clVipBanner.visibility = View.VISIBLE
            // Only the non-VIP branch plays the icon animation; the two VIP branches cancel it, so
            // switching state stops it.
            binding.vipIcon.playAnimation()
        }

        // The pending-coin line appears only for a positive count; zero or less hides it.
        if (UserManager.getInactivatedCoins() > 0) {
            binding.tvInactivatedCoins.text = ResourceHelper.getStringFormat(R.string.not_active_coins, UserManager.getInactivatedCoins())
            binding.tvInactivatedCoins.visibility = View.VISIBLE
        } else {
            binding.tvInactivatedCoins.visibility = View.GONE
        }
    }

    private fun refreshUserInfo(user: LoginUser) {
        binding.ivAvatar.loadImageResized(user.avatar)
        val age = AgeCalculator.calculateAge(user.birthday)
        // An age of zero or less shows only the name; otherwise name and age are joined by a bare
        // comma, for example "Ann,25".
        binding.tvName.text = if (age <= 0) user.userName else
            String.format("%s,%s", user.userName, age)
        binding.tvId.text = ResourceHelper.getStringFormat(R.string.id_format, user.userId)
        // A null or empty country hides the field, but the text is still assigned.
        binding.tvCountry.visibility = if (user.country.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvCountry.text = user.country
    }

    override fun createLoadedView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The result is seeded with the cached user and isError=false, so it is returned as a success
     * even when both requests fail or throw. A throw in the profile call skips the balance call.
     */
    override fun doRequest(): ApiResponse<LoginUser?> {
        val data = ApiResponse<LoginUser?>().also {
            val userCenter = UserCenter
            it.data = userCenter.getCurrentUser()
            it.isError = false
        }
        try {
            val apiProvider = ApiProvider
            val response = apiProvider.iAccountApi.getProfileCall(UserCenter.getUserId()).execute()
            response.body()?.let {
                // The body is used only when handleResponse returns false; only the profile may
                // replace the returned user, while the balance is only saved.
                if (!ApiResponseHandler.handleResponse(it)) {
                    sendUiRunnable {
                        // The save is posted through sendUiRunnable, and the "mine" tag is the
                        // same string the subscribers below compare against.
                        UserCenter.getInstance().saveLoginUser(it.data, "mine")
                    }
                    data.data = it.data
                }
            }
            val response1 = apiProvider.iAccountApi.getBalanceCall().execute()
            response1.body()?.let {
                if (!ApiResponseHandler.handleResponse(it)) {
                    sendUiRunnable {
                        UserCenter.getInstance().setUserAccount(it.data, "mine")
                    }
                }
            }
         } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    override fun handleSuccessResponse(response: ApiResponse<*>) {
        // The order here is user info first, then balances and VIP state from UserManager, then
        // banners.
        refreshUserInfo(response.data as LoginUser)
        refreshUserAccount()
        refreshDetailBanner()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CacheHelper.cacheOnce(this)
    }

    override fun onDetach() {
        super.onDetach()
        CacheHelper.replaceInCache(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfo(event: LoginSession) {
        // Events tagged "mine" are ignored. Otherwise the user is reread from UserCenter, and
        // nothing happens when there is none.
        if ("mine" != event.getToken()) {
            UserCenter.getInstance().getLoginUser()?.let {
                refreshUserInfo(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAccountChanged(event: AccountSession) {
        if ("mine" != event.getToken()) {
            refreshUserAccount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ImmersionBar pads headSpace so the header clears the status bar.
        ImmersionBar.setTitleBar(this, binding.headSpace)

        binding.clGemsStore.setOnClickListener {
            onClickCoinStore()
        }

        // Both this and clVipBanner open the VIP page; refreshUserAccount shows only one of them
        // at a time.
        binding.clSubscribeVip.setOnClickListener {
            onClickVip()
        }

        // 点击编辑头像
        binding.ivAvatar.setOnClickListener {
            onClickEditProfile()
        }

        // 点击编辑资料
        binding.ivEdit.setOnClickListener {
            onClickEditProfile()
        }

        // 点击查看账号信息
        binding.ivAccount.setOnClickListener {
            onClickUserAccount()
        }

        // 点击查看购买记录
        binding.clPaymentHistory.setOnClickListener {
            onClickPaymentHistory()
        }

        // 点击 report
        binding.flReport.setOnClickListener {
            onClickCustomService()
        }

        binding.clVipBanner.setOnClickListener {
            onClickVip()
        }

        binding.clSetting.setOnClickListener {
            onClickSetting()
        }

        binding.clFreeGems.setOnClickListener {
            onClickFreeGems()
        }
    }

    private fun onClickCoinStore() {
        // The store sheet is shown in the child fragment manager and carries this screen's
        // tracking params.
        BottomCoinStoreFragment.newInstance(trackParams = trackNode.trackParams)
            .show(childFragmentManager)
    }

    private fun onClickEditProfile() {
        // Page code 1 with an explicit fragment and tracking params; the other entries use
        // openPage with their own codes.
        NavigationActivity.open(requireContext(),
            1,
            UserInfoEditFragment.newInstance(null),
            trackNode.trackParams)
    }

    private fun onClickFreeGems() {
        NavigationActivity.openPage(requireContext(), 3)
    }

    private fun onClickPaymentHistory() {
        NavigationActivity.openPage(
            requireContext(),
            4,
            BillingDetailFragment.newInstance()
        )
    }

    private fun onClickSetting() {
        NavigationActivity.openPage(requireContext(), 6)
    }

    private fun onClickVip() {
        // The "unique_logo" source is sent for both VIP entry points.
        NavigationActivity.openVip(
            requireContext(),
            source = "unique_logo",
            trackParams = trackNode.trackParams
        )
    }

    override fun getCurrentPage(): String {
        return TAG
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(holder: LoginUserHolder) {
        // A login event reloads the data through refreshDataWithoutLoading.
        refreshDataWithoutLoading()
    }

    companion object {
        const val TAG = "MineFragment"
        /**
         * Use this factory rather than the bare constructor, since it is the only place the two
         * loading flags are set in the arguments.
         */
        fun newInstance(): MineFragment {
            return MineFragment().also {
                it.arguments = bundleOf(
                    "arg_load_on_start" to true,
                    "arg_need_refresh" to true
                )
            }
        }
    }
}
