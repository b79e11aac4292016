/*
 * Shows a settings screen: a list of six fixed titles in which row 0 is a do-not-disturb switch
 * row and every other row opens a page, store link or help screen chosen by its position. The
 * `titles` order and the `when` branches in `SettingViewHolder.onClick` share the same indexes, so
 * both must change together. Log-out and account deletion both end by clearing the session through
 * `UserCenter` and opening `LoginActivity`. Do-not-disturb changes reach the server first and are
 * saved locally through `UserManager` only when the server call succeeds.
 */
package com.cysator.duha.module.setting

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.ApiResponseHandler
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.base.AbstractAdapter
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.databinding.FragmentSettingBinding
import com.cysator.duha.databinding.ItemDoNotDisturbViewBinding
import com.cysator.duha.databinding.ItemSettingViewBinding
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.user.account.LoginActivity
import com.cysator.duha.module.user.account.LoginFragment
import app.dialog.DeleteAccountDialog
import app.dialog.DisturbReminderDialog
import app.dialog.LogoutReminderDialog
import app.dialog.show
import app.ads.AiHelpManager
import tracking2.trackFragment
import core.FragmentViewModel
import core.ItemViewHolder
import app.ui.AppActionUtils
import app.ui.toYesNoText

class SettingFragment : BaseFragment<FragmentViewModel>() {
    /**
     * Index order matters: 0 is do-not-disturb, 1 to 5 match the branches in
     * SettingViewHolder.onClick.
     */
    private val titles = mutableListOf<String>()

    private lateinit var binding: FragmentSettingBinding

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        titles.add(getString(R.string.do_not_disturb))
        titles.add(getString(R.string.cancel_subscription))
        titles.add(getString(R.string.blocked_list))
        titles.add(getString(R.string.faq))
        titles.add(getString(R.string.rate_us))
        titles.add(getString(R.string.about_us))

        binding.settingRv.adapter =
            object : AbstractAdapter<String>(requireContext(), titles) {
                // Only position 0 gets view type 0; for example, position 3 gives type 1 and so a
                // SettingViewHolder.
                override fun getItemViewType(position: Int): Int {
                    return if (position == 0) 0 else 1
                }

                override fun createViewHolder(viewType: Int): ItemViewHolder<String> {
                    return if (viewType == 0)
                        DoNotDisturbViewHolder()
                    else
                        SettingViewHolder()
                }
            }
        // Login state is read once, when the view is created. Only logOut's visibility is
        // switched, and deleteAccount gets a click listener only in the logged-in branch.
        if (UserCenter.isLoggedIn()) {
            binding.logOut.visibility = View.VISIBLE
            binding.logOut.setOnClickListener {
                showLogoutReminderDialog()
            }
            binding.deleteAccount.setOnClickListener {
                showDeleteAccountDialog()
            }
        } else {
            binding.logOut.visibility = View.GONE
        }
    }

    private fun showLogoutReminderDialog() {
        // The dialog's lambda logs out first, then opens the login screen with "SettingFragment"
        // passed as the argument.
        show(LogoutReminderDialog(requireContext()) {
            UserCenter.getInstanceHolder().logout()
            LoginActivity.launch(requireContext(), null, LoginFragment.createArgument("SettingFragment"))
        })
    }

    private fun showDeleteAccountDialog() {
        show(DeleteAccountDialog(requireContext()) {
            onClickDeleteUserAccount()
        })
    }

    private fun onClickDeleteUserAccount() {
        // If handleResponse returns false, the delete counts as done, and the user is logged out
        // and sent to login. If it returns true, the screen stays as it is.
        AppActionUtils.subscribeWithConsumer(ApiProvider.iAccountApi.deleteAccount()) {
            val handled = ApiResponseHandler.handleResponse(it)
            if (!handled) {
                UserCenter.getInstanceHolder().logout()
                LoginActivity.launch(requireContext(), null, LoginFragment.createArgument("SettingFragment"))
            }
        }
    }

    /**
     * Declared inner so it can use the fragment's show, requireContext and progress helpers.
     */
    inner class DoNotDisturbViewHolder : ItemViewHolder<String> {
        private lateinit var itemBinding: ItemDoNotDisturbViewBinding

        override fun findViews(viewContainer: View, viewType: Int) {
            itemBinding = ItemDoNotDisturbViewBinding.bind(viewContainer)
        }

        override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.item_do_not_disturb_view, parent, false)
        }

        /**
         * The switch is set only from the stored disturbed flag. Taps go to btnClick, so the
         * visible state changes only after a successful server call.
         */
        override fun bindViewData(position: Int, model: String, extra: Int) {
            itemBinding.btnClick.setOnClickListener {
                onButtonClick(this, it)
            }
            itemBinding.btnSwitch.setCheckedImmediatelyNoEvent(UserManager.getUserSettings().disturbed)
        }

        /**
         * The holder passed in is always this holder.
         */
        private fun onButtonClick(holder: DoNotDisturbViewHolder, view: View) {
            holder.onClickNotDisturb()
        }

        private fun onClickNotDisturb() {
            // Turning the setting on first needs the reminder dialog. Turning it off goes straight
            // to the server. Both paths track switch_status with the target value before the
            // request.
            if (!UserManager.getUserSettings().disturbed) {
                show(DisturbReminderDialog(requireContext()) {
                    trackNode["switch_status"] = true.toYesNoText()
                    trackFragment("click_disturb")

                    // show progress
                    showProgress()

                    ApiProvider.setDoNotDisturb(true) { result ->
                        hideProgress()
                        if (result) {
                            // On a failed result the progress is hidden, but the switch and the
                            // saved setting stay unchanged.
                            itemBinding.btnSwitch.isChecked = true
                            UserManager.saveDoNotDisturb(switch = true)
                        }
                    }
                })
            } else {
                trackNode["switch_status"] = false.toYesNoText()
                trackFragment("click_disturb")

                // show progress
                showProgress()

                ApiProvider.setDoNotDisturb(false) { result ->
                    hideProgress()
                    if (result) {
                        itemBinding.btnSwitch.isChecked = false
                        UserManager.saveDoNotDisturb(switch = false)
                    }
                }
            }
        }
    }

    inner class SettingViewHolder : ItemViewHolder<String>, View.OnClickListener {
        private lateinit var itemBinding: ItemSettingViewBinding

        /**
         * Holders are reused across rows, so the position from the last bind decides what onClick
         * does.
         */
        private var position = 0

        override fun findViews(viewContainer: View, viewType: Int) {
            itemBinding = ItemSettingViewBinding.bind(viewContainer)
        }

        override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
            return inflater.inflate(R.layout.item_setting_view, parent, false)
        }

        override fun bindViewData(position: Int, model: String, extra: Int) {
            this.position = position
            itemBinding.title.text = model
            itemBinding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Position 0 never reaches here, because that row uses DoNotDisturbViewHolder. An
            // index outside 1..5 does nothing.
            when (position) {
                1 -> {
                    // cancel subscription
                    val context = requireContext()
                    // Opens the Google Play help page on managing subscriptions, so cancelling
                    // happens outside the app.
                    AppActionUtils.openIntentUri(context, "https://support.google.com/googleplay/answer/7018481")
                }

                2 -> {
                    // blocked list
                    NavigationActivity.launch(requireContext(), 7, BlacklistFragment.createBundle())
                    activity?.overridePendingTransition(
                        R.anim.activity_slide_in_right,
                        R.anim.activity_fade_in
                    )
                }

                3 -> {
                    // faq
                    showProgress()
                    AiHelpManager.init(requireContext()) {
                        hideProgress()
                        AiHelpManager.showFaqSections()
                    }
                }

                4 -> {
                    // rate app
                    val context = requireContext()
                    // Opens this app's own store listing by package id.
                    AppActionUtils.openInMarket(context, Uri.parse("market://details?id=com.cysator.duha"))
                }

                5 -> {
                    // Same launch-and-transition pattern as the blocked-list branch, but with the
                    // About Us bundle.
                    NavigationActivity.launch(
                        requireContext(),
                        8,
                        AboutUsFragment.createBundle()
                    )
                    activity?.overridePendingTransition(
                        R.anim.activity_slide_in_right,
                        R.anim.activity_fade_in
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Returns an empty Bundle, because this screen needs no arguments.
         */
        @JvmStatic
        fun createBundle(): Bundle {
            return Bundle()
        }

        /**
         * Attaches the given bundle as the fragment's arguments before it is added.
         */
        fun createInstance(bundle: Bundle): SettingFragment {
            return SettingFragment().apply {
                arguments = bundle
            }
        }
    }
}
