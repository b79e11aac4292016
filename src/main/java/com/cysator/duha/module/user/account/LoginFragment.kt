/*
 * Shows the login screen and hands each sign-in choice to the presenter from createPresenter,
 * which reports back through onLoginSuccess or onLoginFailed. Google and Facebook sign-in only
 * start once the policy checkbox is ticked, and the policy sentence gets clickable links.
 * Account-ID login opens a dialog whose own success callback joins the same path. Every success
 * ends in navigationToHome, which opens the next screen and then backs out of this one.
 */
package com.cysator.duha.module.user.account

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.cysator.duha.R
import com.cysator.duha.base.BaseFragment
import com.cysator.duha.databinding.FragmentLoginBinding
import com.cysator.duha.module.home.MainActivity
import app.ui.AppActionUtils
import app.ui.ResourceHelper
import app.ui.ToastUtil
import login.LoginContract
import login.LoginPresenter
import login.LoginView

class LoginFragment : com.cysator.duha.base.BaseFragment<LoginContract>(), LoginView {

    companion object {
        /** 从哪个页面进入的 */
        @JvmStatic
        fun createArgument(from: String?): Bundle {
            // navigationToHome reads "from" from the host activity's intent extras, not from these
            // fragment arguments.
            return Bundle().apply {
                putString("from", from)
            }
        }

        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = LoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in createContentView, so renderPolicy and the click handlers must not run before
     * it.
     */
    private lateinit var binding: FragmentLoginBinding

    private fun navigationToHome() {
        // With no host activity, from and scheme are both null, so the home screen branch is
        // taken.
        val intent = activity?.intent

        val from = intent?.extras?.getString("from")
        val scheme = intent?.data?.scheme

        // Re-dispatch the incoming link only when the splash screen forwarded a "syritra" intent;
        // otherwise open the home screen.
        if ("SplashActivity" == from && scheme == "syritra") {
            startActivity(Intent(Intent.ACTION_VIEW, intent?.data))
        } else {
            MainActivity.launchActivity(requireContext(), null)
        }
        // The next screen is started first, then the back press removes this one.
        activity?.onBackPressed()
    }

    private fun onClickVisitor() {
        mPresenter?.loginWithUdid()
    }

    private fun onClickAccountLogin() {
        val fragment = AccountLoginFragment()
        // The dialog's success skips onLoginSuccess, so no toast or progress handling happens on
        // this path.
        fragment.setCallback(object : AccountLoginFragment.LoginCallback {
            override fun onLoginSuccess() {
                navigationToHome()
            }

        })
        fragment.show(childFragmentManager, "AccountLoginFragment")
    }

    private fun onClickFaceBook() {
        // An unticked checkbox only shows a toast and never reaches the presenter.
        if (binding.cbAgreePolicy.isChecked) {
            mPresenter?.signInWithFacebook()
        } else {
            ToastUtil.showToast(requireContext(), R.string.error_message_agree)
        }
    }

    private fun onClickGoogle() {
        if (binding.cbAgreePolicy.isChecked) {
            mPresenter?.signInWithGoogle()
        } else {
            ToastUtil.showToast(requireContext(), R.string.error_message_agree)
        }
    }

    /**
     * 渲染登录页面的相关协议
     */
    private fun renderPolicy() {
        val terms = ResourceHelper.getString(R.string.login_terms_of_services)
        val privacy = ResourceHelper.getString(R.string.login_privacy_policy)
        val content = ResourceHelper.getString(R.string.login_agree_policy)
        val spannableString = SpannableString(content)
        val start_terms = content.indexOf(terms)
        val start_privacy = content.indexOf(privacy)

        //子字符串位置
        if (start_terms >= 0 && terms.length + start_terms <= content.length) {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span start join the link but not text
            // at its end.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourceHelper.getColor(R.color.color_link)
                        ds.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        AppActionUtils.openIntentUri(
                            requireContext(),
                            "https://www.company.example/terms"
                        )
                    }
                },
                start_terms,
                start_terms + terms.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (start_privacy >= 0 && privacy.length + start_privacy <= content.length) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ResourceHelper.getColor(R.color.color_link)
                        ds.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        AppActionUtils.openIntentUri(requireContext(), "https://www.company.example/privacy")
                    }
                },
                start_privacy,
                start_privacy + privacy.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView ignores taps, and the spans' onClick never
        // fires.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPolicy.text = spannableString
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on unfiltered; the presenter decides which request codes it acts
        // on.
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onLoginFailed(error: String?) {
        // A callback can arrive after the fragment has left its activity, and the early return
        // skips all UI work then.
        if (activity == null) return
        hideProgress()
        ToastUtil.showMessage(context, error)
    }

    override fun showProgress() {
        // Supplies the shared loading text to the base class overload.
        showProgress(ResourceHelper.getString(R.string.loading))
    }

    override fun onLoginSuccess() {
        if (activity == null) return
        hideProgress()
        ToastUtil.showToast(context, R.string.login_success)
        // Progress is hidden and the toast shown before navigation closes this screen.
        navigationToHome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginClose.setOnClickListener { onClickClose() }
        binding.llGoogle.setOnClickListener {
            onClickGoogle()
        }
        binding.llFacebook.setOnClickListener {
            onClickFaceBook()
        }
        binding.llUserId.setOnClickListener {
            onClickAccountLogin()
        }
        // Runs after binding is set, because it writes the policy text into binding.tvPolicy.
        renderPolicy()
    }

    private fun onClickClose() {
        // The close button behaves exactly like a system back press.
        requireActivity().onBackPressed()
    }

    /**
     * The presenter gets this fragment as its LoginView for the success and failure callbacks.
     */
    override fun createPresenter(): LoginContract = LoginPresenter(this)
}
