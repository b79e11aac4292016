/*
 * Shows a full-screen login dialog that collects an ID and password and signs the user in. Two
 * text watchers copy the trimmed field values into mUserId and mPwd and enable the login button
 * only while both are non-empty. loginWithPwd then reads those fields and stores the returned user
 * in UserCenter. After that, fetchMainInfo reports the saved install referer and, only if that
 * report succeeds, loads main info, stores it, closes the dialog and notifies the callback. Both
 * request chains run on the io scheduler, deliver results on the main thread and are disposed with
 * the fragment lifecycle.
 */
package com.cysator.duha.module.user.account

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.ApiResponseHandler
import app.api.UserApi
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseDialogFragment
import com.cysator.duha.databinding.DialogAccountLoginBinding
import com.cysator.duha.helper.defaultPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import network.ApiClient
import app.session.AppSession
import app.ui.ToastUtil

class AccountLoginFragment : BaseDialogFragment() {
    private var mCallback: LoginCallback? = null

    private var mUserId: String? = null
    private var mPwd: String? = null

    private lateinit var binding: DialogAccountLoginBinding
    private var passwordVisible = false

    interface LoginCallback {
        fun onLoginSuccess()
    }

    fun setCallback(callback: LoginCallback?) {
        mCallback = callback
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStyle()
        // Back presses and outside taps do not close the dialog, so only ivBack or a completed
        // login dismisses it.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, container, false)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, binding.headSpace)
        return binding.root
    }

    /**
     * The dialog window is looked up here and stretched to fill the screen, centred.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog?.window != null) {
            val params = dialog.window?.attributes
            params?.gravity = Gravity.CENTER
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The button stays disabled until both watchers have seen non-empty values, so
        // loginWithPwd only runs with both fields filled.
        binding.viewLogin.isEnabled = false
        binding.viewLogin.setOnClickListener {
            loginWithPwd()
        }
        // Applies the hidden-password input type at start, because passwordVisible begins false.
        refreshEtPwd()
        binding.ivEye.setOnClickListener {
            passwordVisible = !passwordVisible
            refreshEtPwd()
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            binding.etPw.setSelection(binding.etPw.getText().length)
            binding.ivEye.setImageResource(if (passwordVisible) R.drawable.open_eye else R.drawable.close_eye)
        }
        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is ignored and leaves the stored value and the button state
                // unchanged.
                if (editable == null) return
                binding.ivDeleteId.visibility = if (editable.isEmpty()) View.INVISIBLE else View.VISIBLE
                // The predicate strips spaces and control characters from both ends, so " abc\n"
                // is stored as "abc" and "   " becomes empty, which keeps the button disabled.
                mUserId = editable.toString().trim { it <= ' ' }
                binding.viewLogin.isEnabled = !TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(mPwd)
            }
        })
        binding.etPw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return
                binding.ivDeletePw.visibility = if (editable.isEmpty()) View.INVISIBLE else View.VISIBLE
                binding.ivEye.visibility = if (editable.isEmpty()) View.INVISIBLE else View.VISIBLE
                mPwd = editable.toString().trim { it <= ' ' }
                binding.viewLogin.isEnabled = !TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(mPwd)
            }
        })
        binding.ivDeleteId.setOnClickListener {
            binding.etId.setText("")
        }
        binding.ivDeletePw.setOnClickListener {
            binding.etPw.setText("")
        }
    }

    /**
     * Sends the stored ID and password. The code treats a false result from handleResponse
     * together with non-null data as success. Any other result, and any thrown error, shows the
     * network-error toast and leaves the dialog open.
     */
    private fun loginWithPwd() {
        ApiClient.retrofit.create(UserApi::class.java)
            .login(mUserId, mPwd, "84")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ resp ->
                if (!ApiResponseHandler.handleResponse(resp) && resp.data != null) {
                    val loginUser = resp.data
                    // Records the login in UserCenter before main info is fetched, and it stays
                    // set even if fetchMainInfo later fails.
                    UserCenter.instance.setLoginUser(loginUser!!)
                    fetchMainInfo()
                } else {
                    ToastUtil.show(AppSession.getAppContext(), R.string.common_network_error)
                }
            }, {
                ToastUtil.show(AppSession.getAppContext(), R.string.common_network_error)
            })
    }

    private fun fetchMainInfo() {
        // An empty string is sent when no install referer was ever saved.
        val referer = defaultPrefs.getString("install_referer", "")!!
        ApiClient.retrofit.create(UserApi::class.java)
            .reportRewardedReferral(referer)
            .flatMap { resp ->
                if (!ApiResponseHandler.handleResponse(resp)) {
                    ApiClient.retrofit.create(UserApi::class.java).getMainInfo()
                } else {
                    // This error reaches the onError branch below, which shows the network-error
                    // toast.
                    Observable.error(IllegalArgumentException("post deeplink error"))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ resp ->
                if (!ApiResponseHandler.handleResponse(resp) && resp.data != null) {
                    UserCenter.instance.setMainInfo(resp.data)
                    // Closes the dialog even if instance state was already saved. The callback
                    // runs afterwards.
                    dismissAllowingStateLoss()
                    mCallback?.onLoginSuccess()
                    ToastUtil.show(AppSession.getAppContext(), R.string.account_login_success)
                } else {
                    ToastUtil.show(AppSession.getAppContext(), R.string.common_network_error)
                }
            }, {
                ToastUtil.show(AppSession.getAppContext(), R.string.common_network_error)
            })
    }

    /**
     * The variation flag is combined with TYPE_CLASS_TEXT, because a variation takes effect only
     * within its input class.
     */
    private fun refreshEtPwd() {
        if (passwordVisible) {
            binding.etPw.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            binding.etPw.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }
}
