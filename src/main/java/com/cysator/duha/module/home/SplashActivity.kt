/*
 * Decides where the app goes at launch and then closes itself. A logged-in user has main info
 * fetched and then goes home. Otherwise login is tried with credentials parsed from the clipboard.
 * If none are found, or that login fails, the login screen opens. Before going home,
 * push-notification extras on an ACTION_MAIN launch can open a link or a chat instead of
 * MainActivity. Each route ends in finish(), so the splash never stays on the back stack.
 */
package com.cysator.duha.module.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import app.ui.AppActionUtils
import app.ui.UiUtils
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.databinding.ActivitySplashBinding
import com.cysator.duha.module.user.account.LoginActivity
import com.cysator.duha.module.user.account.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).transparentBar().init()
        UiUtils.setImmersiveMode(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // A logged-in session skips every login path. fetchMainInfo hands control to skipToHome
        // through its callback.
        if (UserCenter.isLoggedIn()) {
            fetchMainInfo()
            return
        }

        // 尝试用保存的账号信息自动登录
        val result = AppActionUtils.parseTransferUri(AppActionUtils.getClipboardText(applicationContext))
        // The parsed triple is used in order as user id, password and app id by loginWithPwd.
        if (result != null) {
            loginWithPwd(result.first, result.second, result.third)
            return
        }

        skipToLogin()
    }

    override fun onStart() {
        super.onStart()
        // The shimmer runs only while the activity is visible. onStart starts it and onStop stops
        // it.
        binding.sfl.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        binding.sfl.stopShimmer()
    }

    private fun fetchMainInfo() {
        // Navigation to home waits for the callback passed here, not for the call to return.
        UserCenter.getInstanceHolder().fetchMainInfo { skipToHome() }
    }

    private fun skipToHome() {
        // 先检查是否通过第三方Push点开
        if (handleUriFromFCM() || handleTIMFromFCM()) {
            finish()
            return
        }

        MainActivity.launchActivity(this)
        finish()
    }

    private fun handleUriFromFCM(): Boolean {
        // Push extras are read only when the launch intent has ACTION_MAIN.
        if (intent.action != Intent.ACTION_MAIN) {
            return false
        }

        val bundle = intent.extras
        val uri = bundle?.getString("uri")
        if (uri != null) {
            // Any app can start this activity with a uri, so it opens only as a browser's link
            // would: a browsable target, no named component or selector, and no granted access.
            try {
                startActivity(Intent.parseUri(uri, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) Intent.URI_ANDROID_APP_SCHEME or Intent.URI_INTENT_SCHEME else Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // True is returned even when parsing or starting the uri threw, so a bad uri still
            // keeps MainActivity from opening.
            return true
        }

        return false
    }

    private fun handleTIMFromFCM(): Boolean {
        if (intent.action != Intent.ACTION_MAIN) {
            return false
        }

        val bundle = intent.extras
        // Without an "ext" extra there is no chat to open, and the caller falls through to
        // MainActivity.
        val tencent = bundle?.getString("ext") ?: return false

        try {
            // For example, ext {"entity":{"sender":"u1","nickName":""}} opens a chat with "u1"
            // shown as its name. A missing entity or malformed JSON returns false, and home opens
            // as usual.
            val entity = JSONObject(tencent).optJSONObject("entity") ?: return false
            val senderUserId = entity.optString("sender")
            var nickName = entity.optString("nickName")
            if(nickName.isEmpty()) nickName = senderUserId
            NavigationActivity.launch(this, 13, ChatFragment.buildArgs(senderUserId, nickName))
        } catch (ignored: Exception) {
            return false
        }

        return true
    }

    private fun loginWithPwd(userId: String, pwd: String, appId: String) {
        // The network call runs on IO, and every navigation step switches back to Main before
        // touching the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user = ApiProvider.loginWithPwd(userId, pwd, appId)
                withContext(Dispatchers.Main) {
                    // A null user and a thrown exception both end on the login screen.
                    if (user == null) {
                        skipToLogin()
                    } else {
                        UserCenter.getInstanceHolder().setLoginUser(user)
                        fetchMainInfo()
                    }
                }
            } catch (ignored: Exception) {
                withContext(Dispatchers.Main) {
                    skipToLogin()
                }
            }

        }
    }

    private fun skipToLogin() {
        // An ACTION_VIEW launch passes its data uri on to LoginActivity. Any other launch passes
        // null.
        if (intent.action == Intent.ACTION_VIEW) {
            LoginActivity.launch(this, intent.data, LoginFragment.createArgument("SplashActivity"))
            finish()
            return
        }

        LoginActivity.launch(this, null, LoginFragment.createArgument("SplashActivity"))
        finish()
    }
}
