package com.cysator.duha.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.DownloadManager
import com.gyf.immersionbar.ImmersionBar
import com.cysator.duha.R
import com.cysator.duha.app.sdks.AppUpdateSdk
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.chat.IMKit
import com.cysator.duha.databinding.ActivityHomeBinding
import com.cysator.duha.helper.AIAHelper
import com.cysator.duha.helper.AIBHelper
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.helper.defaultPrefs
import com.cysator.duha.module.billing.BillingRestore
import com.cysator.duha.module.billing.DirectPurchaseViewModel
import com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment
import com.cysator.duha.module.deeplink.AppDeepLinkRouter
import com.cysator.duha.module.deeplink.DeepLinkDispatcher
import com.cysator.duha.module.home.view.BottomBar
import com.cysator.duha.module.home.view.ViewPager2FragmentAdapter
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.permission.PermissionDialogFragment
import com.cysator.duha.module.permission.PermissionSettingsDialogFragment
import app.core.ActivityRegistry
import app.core.AnchorConnection
import core.AppLifecycleTasks
import app.core.PreferenceUtil
import app.core.StatusFlags
import app.dialog.PaymentSuccessDialog
import app.dialog.PaymentSuccessDialog2
import app.dialog.PromptDialog
import app.dialog.RewardCoinsDialog
import app.dialog.RulesDialog
import app.dialog.showDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionGroups
import pub.devrel.easypermissions.EasyPermissions
import app.session.AppSession
import app.state.CacheHelper
import app.state.RefreshEvent
import app.state.UnreadCounter
import tracking2.trackActivity
import app.ui.ToastHelper
import app.ui.ToastUtil
import app.ui.yn
import java.util.concurrent.CopyOnWriteArrayList

class MainActivity : BaseActivity() {
    companion object {
        private const val TAG = "HomeActivity"

        @JvmStatic
        fun launch(context: Context, bundle: Bundle?) {
            launchActivity(context, bundle)
        }

        fun launchActivity(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, MainActivity::class.java)
            // The routing flags start this activity with the task cleared; any extras in the
            // bundle reach it through the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }
    }

    private var mLastIntent: Intent? = null
    private lateinit var binding: ActivityHomeBinding
    private val mRouter = AppDeepLinkRouter(this)

    /** Listeners notified with the tab key whenever a bottom bar tab is clicked */
    var bottomBarClickListeners: CopyOnWriteArrayList<(type: String) -> Unit> =
        CopyOnWriteArrayList()

    /**
     * The view model is created and its result observer registered only when the dispatcher is
     * first used.
     */
    val deepLinkDispatcher by lazy {
        val directPurchaseViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(DirectPurchaseViewModel::class.java)
            .apply {
                init(
                    this@MainActivity,
                    supportFragmentManager,
                    TAG
                )
            }
            .apply {
                resultLiveData.observe(this@MainActivity) {
                    // The tracking fields are set before the event is sent so they go out with it.
                    this@MainActivity.trackParams.set("google_pay", (it.channel == "GOOGLE_PAY").yn)
                    this@MainActivity.trackParams.set("pay_result", it.success.yn)
                    this@MainActivity.trackActivity("purchase_coin")
                    if (it.success) {
                        ToastHelper.makeToast(this@MainActivity, R.string.text_530, Toast.LENGTH_SHORT).show()
                    } else {
                        ToastHelper.makeToast(this@MainActivity, R.string.text_122, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        DeepLinkDispatcher(this, TAG, directPurchaseViewModel)
    }

    private fun addListener() {
        CacheHelper.cacheOnce(this)
        AIAHelper.instance.anchorCallback = { anchor, call ->
            LiveChatActivity.startVideoChat(this, call.userId, call.videoUrl, call.mute, anchor)
        }
        AIBHelper.instance.sOnAnchorClick = {
            LiveChatActivity.startChat(this, it.userId, it)
        }
        AppSession.officialMsgEvent.observe(this) {
            if (it.first) {
                PaymentSuccessDialog(this, it.second).showDialog()
            } else {
                PaymentSuccessDialog2(this, it.second) {
                    BottomCoinStoreFragment.newInstance().show(supportFragmentManager)
                }.showDialog()
            }
        }
    }

    fun checkPermission() {
        // The counter is raised in startBackgroundWorker before this runs, so the first launch
        // reads 1; prompts stop once the count passes 3, from the fourth creation on.
        val times = defaultPrefs.getInt("home_create_times", 0)
        if (times > 3) return
        val perms = PermissionGroups.permissions
        if (EasyPermissions.hasPermissions(this, *perms)) return
        val showed = defaultPrefs.getBoolean("permission_prompt", false)
        // The explanatory dialog appears once; the flag is written before showing it, so every
        // later call goes straight to the system request.
        if (!showed) {
            PreferenceUtil.putValue(defaultPrefs, "permission_prompt", true)
            PermissionDialogFragment().apply {
                callback = {
                    RewardCoinsDialog.showFirstTime(this@MainActivity)
                }
            }.show(supportFragmentManager)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "", 0,
                *perms
            )
        }
    }

    private fun startBackgroundWorker() {
        UserCenter.get().fetchMainInfo()
        UserCenter.get().fetchUnitPrices()
        AppLifecycleTasks.start()
        BillingRestore.instance.restore()
        val times = defaultPrefs.getInt("home_create_times", 0)
        PreferenceUtil.putValue(defaultPrefs, "home_create_times", times + 1)
        CountDownHelper.getInstance().requestReward(2)
        lifecycleScope.launch {
            // Session setup and anchor binding start 500 ms after onCreate.
            delay(500L)
            AppSession.initWithActivity(this@MainActivity)
            AnchorConnection.instance.bind(this@MainActivity)
            // This collection runs until lifecycleScope is cancelled on destroy; a null count is
            // stored as 0.
            IMKit.instance.unreadCountFlow()
                .flowOn(Dispatchers.Main)
                .collect { UnreadCounter.setOtherCount(it ?: 0) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppUpdateSdk.onActivityResult(requestCode, resultCode, data)
    }

    private var lastPressedBackTime = 0L

    // Back first returns to the discover tab, then exits only on a second press within 2 s
    override fun onBackPressed() {
        val chatIndex = binding.homeBar.indexOfKey("DISCOVER")
        if (chatIndex != binding.pager.currentItem) {
            // Reset so that leaving another tab never counts as the first of the two exit presses.
            lastPressedBackTime = 0
            binding.homeBar.selectTab(chatIndex)
            return
        }
        val now = System.currentTimeMillis()
        // A second press within 2000 ms exits; a slower second press only restarts the window.
        if (now - lastPressedBackTime < 2000) {
            super.onBackPressed()
        } else {
            lastPressedBackTime = now
            ToastUtil.show(this, R.string.press_again_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.drawable.d_launcher)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.homeBar.setTabs(UserCenter.get().tagList, object : BottomBar.OnCheckListener {
            override fun onTabChecked(position: Int, key: String) {
                binding.pager.setCurrentItem(position, false)
                bottomBarClickListeners.forEach { it.invoke(key) }
            }
        })
        // The pages come from the bottom bar, so setTabs has to run first.
        binding.pager.adapter = ViewPager2FragmentAdapter(this, binding.homeBar.fragments)
        // This keeps every tab page alive instead of recreating it on each switch; ViewPager2
        // rejects a limit below 1, so an empty tab list fails here.
        binding.pager.offscreenPageLimit = binding.homeBar.fragments.size
        // Swiping is off, so pages change only through the bottom bar.
        binding.pager.isUserInputEnabled = false
        binding.pager.setCurrentItem(0, true)
        binding.homeBar.selectTab(0)
        addListener()
        startBackgroundWorker()
        showDialogs()
        mLastIntent = intent
    }

    override fun onDestroy() {
        super.onDestroy()
        // The call and click callbacks set in addListener capture this activity, so the helpers
        // are released here together with the other shared state.
        CacheHelper.replaceInCache(this)
        DownloadManager.suspendDownloads()
        CountDownHelper.getInstance().stopTimers()
        AIBHelper.instance.release()
        AIAHelper.instance.release()
        ActivityRegistry.clear()
        AppLifecycleTasks.stop()
        StatusFlags.clearAll()
        AnchorConnection.instance.unbind(this)
        bottomBarClickListeners.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent then returns the newest intent rather than the launch one.
        setIntent(intent)
        mLastIntent = intent
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionSettingsDialogFragment.newInstance(ArrayList(perms))
                .show(supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // The intent is cleared after routing so it is handled once; onNewIntent stores the next
        // one, and the following onResume routes it.
        mLastIntent?.let { mRouter.handleIntent(it); mLastIntent = null }
        AppUpdateSdk.resumeCheck(this)
    }

    /**
     * Position 3 is fixed here and has to match the message tab's place in the tag list.
     */
    fun selectMessageTab() {
        binding.pager.setCurrentItem(3)
        binding.homeBar.selectTab(3)
    }

    override fun setStatusBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().init()
    }

    private fun showDialogs() {
        lifecycleScope.launch {
            delay(500L)
            val agreed = defaultPrefs.getBoolean("agreed_to_rules", false)
            if (!agreed) {
                RulesDialog(this@MainActivity, { checkPermission() }, { finish() }).showDialog()
                // Until the rules are accepted, the permission check waits for the accept
                // callback, and the prompt dialog is skipped on this launch.
                return@launch
            }
            checkPermission()
            // The prompt dialog shows 2 s after the permission check and only when a prompt config
            // exists.
            delay(2000L)
            val config = UserCenter.get().getMainInfo().promptConfig
            if (config != null) {
                PromptDialog(this@MainActivity, config, deepLinkDispatcher).showDialog()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(it: RefreshEvent) {
        // Runs on the main thread because it changes the bottom bar badge.
        binding.homeBar.setBadgeShow(binding.homeBar.indexOfKey("CHAT"), UnreadCounter.totalCount)
    }
}
