/*
 * Shows a full-screen offer for a single SKU, with a looping video, a countdown and a purchase
 * button. onCreate sets up the binding and the FirstRechargeViewModel, whose LiveData sends the
 * SKU list to updateItems and purchase results to handlePurchaseResult. The screen registers with
 * the shared CountDownHelper singleton, whose onTime callbacks update the timer text and close the
 * screen at zero. Unless launched with auto set, the content grows in from the helper's stored
 * position and shrinks back there on back press before finishing. Status bit 16 and the countdown
 * listener are set in onCreate and undone in onDestroy.
 */
package com.cysator.duha.module.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.DownloadManager
import billing.PriceFormatter
import billing.PurchaseResult
import app.core.StatusFlags
import app.ui.ToastHelper
import app.ui.dpToPx
import app.ui.format
import app.ui.realScreenHeight
import app.ui.realScreenWidth
import app.ui.toYesNoText
import com.blankj.utilcode.util.FileUtils
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.syritra.event.core.TrackParams
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.databinding.ActivityFirstRechargeBinding
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.billing.model.SkuItem
import com.cysator.duha.module.home.viewmodel.FirstRechargeViewModel
import tracking2.putTrackParams
import tracking2.trackActivity
import tracking2.PageTrackKt.trackNode

class CountDownActivity : BaseActivity(), CountDownHelper.CountDownListener {

    private lateinit var binding: ActivityFirstRechargeBinding

    /**
     * First item of the latest SKU list; it stays null until items arrive, so Continue does
     * nothing before then.
     */
    var mSkuItem: SkuItem? = null

    /**
     * Read from the "auto_status" extra; when true, the entry animation is skipped and back
     * finishes at once.
     */
    private var auto = false

    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FirstRechargeViewModel::class.java)
    }

    /**
     * Set on the first back press so later presses during the 300 ms exit animation neither
     * restart it nor finish again.
     */
    private var backPressed = false

    /**
     * Pixel offsets where the content starts its entry animation and ends its exit animation,
     * taken from the CountDownHelper position.
     */
    private var pointX = 0
    private var pointY = 0

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From Android P on, the window lays out into the display cutout so the video can fill the
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_recharge)
        binding.ivClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvContinue.setOnClickListener {
            // The button is disabled for 1000 ms to block repeated purchase launches; it is
            // re-enabled even when no SKU was loaded.
            it.isClickable = false
            mSkuItem?.let {item ->
                viewModel.onSkuItemClick(item)
                trackParams.set("product_id", item.productId)
                trackNode(this, "click_product", null)
            }
            it.postDelayed({ it.isClickable = true }, 1000L)
        }

        // The view model is initialised before its LiveData is observed.
        viewModel.init(this, supportFragmentManager, TAG)
        viewModel.itemsLiveData.observe(this, this::updateItems)
        viewModel.resultLiveData.observe(this, this::handlePurchaseResult)

        val mCountDownHelper = CountDownHelper.getInstance()
        val position = mCountDownHelper.position
        pointX = position.x
        // The vertical offset subtracts half the difference between real screen height and width
        // and adds 41 dp; for example, height 2340, width 1080, position.y 1500 and 41 dp at 123
        // px give 1500 - 630 + 123 = 993.
        pointY = position.y - (realScreenHeight(this) - realScreenWidth(this)) / 2 + 41f.dpToPx()

        auto = intent.getBooleanExtra("auto_status", false)
        if (!auto) {
            animationForContent(false)
        }
        playVideo()

        // The listener is registered after the views are bound, because onTime writes to tvTime.
        mCountDownHelper.addListener(this)
        StatusFlags.setBits(16)
        trackActivity("coins_show")

        // The close button also reaches this callback through the dispatcher.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backPressed.not()) {
                    backPressed = true

                    if (auto) {
                        finish()
                        overridePendingTransition(0, 0)
                    } else {
                        animationForContent(true)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // The video, the sfl animation, the status bit and the listener are released here so the
        // singleton keeps no reference to a finished screen.
        binding.videoView.release()
        binding.sfl.cancelAnimation()
        StatusFlags.clearBits(16)
        CountDownHelper.getInstance().removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
    }

    /**
     * With backPressed false, alpha and scale run from 0 to 1 while the translation runs from
     * (pointX, pointY) to zero; with true, every range is reversed. ScaleAnimation pivots on the
     * top-left corner, so the content seems to grow out of or shrink into that point.
     */
    private fun animationForContent(backPressed: Boolean) {
        val alf = if (backPressed) 1f else 0f
        val alt = if (backPressed) 0f else 1f
        val scf = if (backPressed) 1f else 0f
        val sct = if (backPressed) 0f else 1f

        val clf = if (backPressed) .0f else pointX.toFloat()
        val clt = if (backPressed) pointX.toFloat() else .0f
        val cvf = if (backPressed) .0f else pointY.toFloat()
        val cvt = if (backPressed) pointY.toFloat() else .0f

        val alphaAnimation = AlphaAnimation(alf, alt)
        val scaleAnimation = ScaleAnimation(scf, sct, scf, sct)
        val tr = TranslateAnimation(clf, clt, cvf, cvt)
        val set = AnimationSet(true)
        set.addAnimation(alphaAnimation)
        set.addAnimation(scaleAnimation)
        set.addAnimation(tr)
        // fillAfter keeps the final frame, so on exit the content stays hidden until finish takes
        // effect.
        set.fillAfter = true
        set.duration = 300
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Only the exit animation closes the screen, with no system transition.
                if (backPressed) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.content.startAnimation(set)
    }

    override fun onTime(time: Int) {
        // When the countdown reaches zero, the screen closes at once, without the exit animation.
        if (time == 0) {
            finish()
        } else {
            binding.tvTime.text = PriceFormatter.formatTime(time)
        }
    }

    private fun handlePurchaseResult(result: PurchaseResult) {
        // Both tracking parameters are set before trackActivity so that the "purchase_coin" event
        // carries them.
        trackParams.set("google_pay", (result.channel == "GOOGLE_PAY").toYesNoText())
        trackParams.set("pay_result", result.isSuccess.toYesNoText())
        trackActivity("purchase_coin")
        if (result.isSuccess) {
            ToastHelper.makeText(this, R.string.purchased_success, Toast.LENGTH_SHORT).show()
            // On success, user data is refreshed and the screen closes; on failure it stays open
            // so the user can try again.
            UserCenter.getInstance().refresh(null)
            finish()
        } else {
            ToastHelper.makeText(this, R.string.purchased_fail, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The default source is the URI of the raw first_room_cover resource, got by opening and
     * closing a RawResourceDataSource. A reward video URL replaces it: the downloaded file is used
     * when the download is finished and the file exists, otherwise the remote URL is used. Sound
     * is muted when no media info is given.
     */
    private fun playVideo() {
        val model = CountDownHelper.getInstance().reward
        val rawResourceDataSource = RawResourceDataSource(this)
        rawResourceDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.first_room_cover)))
        var videoPath = rawResourceDataSource.uri.toString()
        rawResourceDataSource.close()

        val videoUrl = model?.mediaInfo?.videoUrl
        if (!videoUrl.isNullOrEmpty()) {
            if (DownloadManager.isFinished(videoUrl)) {
                videoPath = DownloadManager.resolvePath(videoUrl)
                if (FileUtils.isFileExists(videoPath).not()) {
                    videoPath = videoUrl
                }
            } else {
                videoPath = videoUrl
            }
        }

        binding.videoView.reset()
        binding.videoView.setLooping(true)
        binding.videoView.setMute(model?.mediaInfo?.mute ?: true)
        binding.videoView.setSource(videoPath)
        binding.videoView.play()
    }

    private fun updateItems(list: List<SkuItem>) {
        // Only the first SKU is shown; an empty list leaves the current item and texts as they
        // are.
        if (list.isNotEmpty()) {
            mSkuItem = list[0]

            binding.tvCount.text = mSkuItem?.counts?.toString()
            binding.tvPrice.text = mSkuItem?.price
            val discount = mSkuItem?.discount ?: .0f
            if (discount > .0f) {
                binding.tvSave.visibility = View.VISIBLE
                // The discount is a fraction shown as a whole percent, so 0.25 gives 25; a zero or
                // missing discount hides tvSave.
                binding.tvSave.text = R.string.rescue_save_d.format((discount * 100).toInt())
            } else {
                binding.tvSave.visibility = View.GONE
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back key-down events are consumed here and never reach super; back is handled by the
            // dispatcher callback.
            KeyEvent.KEYCODE_BACK -> {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getCurrentPage(): String {
        return TAG
    }

    companion object {
        const val TAG = "CountDownActivity"

        @JvmStatic
        fun launch(activity: Activity, auto: Boolean, parentParams: TrackParams?) {
            val intent = Intent(activity, CountDownActivity::class.java)
            intent.putExtra("auto_status", auto)
            intent.putTrackParams(parentParams)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
