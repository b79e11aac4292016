package com.cysator.duha.helper

import android.app.Activity
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import com.syritra.event.core.TrackParams
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.billing.RewardModel
import com.cysator.duha.module.home.CountDownActivity
import com.cysator.duha.widgets.CountDownView
import io.reactivex.rxjava3.disposables.Disposable
import app.ads.DownloadManager
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import app.ui.AppActionUtils
import app.ui.ResourceHelper
import app.ui.UiUtils

class CountDownHelper {
    val position: Point
        get() {
            // Falls back to defaultPosition on first read, so a caller that never called
            // requestReward still gets a point.
            if (mPosition == null) {
                mPosition = defaultPosition
            }
            return mPosition!!
        }

    // Left edge in RTL layouts, otherwise near the right edge
    private val defaultPosition: Point
        get() {
            val x: Int =
                if (UiUtils.isRtlLayout()) 0 else ResourceHelper.getScreenWidth() - ResourceHelper.dp(
                    100f
                )
            val y: Int = ResourceHelper.getScreenHeight() - ResourceHelper.dp(241f)
            return Point(x, y)
        }

    fun moveTo(listener: CountDownListener?, x: Int, y: Int) {
        // Before the first read or requestReward, mPosition is null, so these assignments are
        // skipped but listeners are still notified.
        mPosition?.x = x
        mPosition?.y = y
        for (eachDown in listeners) {
            // The listener that reported the move is skipped so it does not get its own move back.
            if (eachDown !== listener) {
                eachDown.onMove(x, y)
            }
        }
    }

    private fun playMedia(mediaInfo: RewardModel.MediaInfo?) {
        val videoUrl = if (mediaInfo != null) mediaInfo.videoUrl else null
        if (videoUrl != null && !videoUrl.isEmpty()) {
            DownloadManager.startDownload(videoUrl)
        }
    }

    private fun startCountDown(reward: RewardModel) {
        // Emits 0 through countDown-1 one second apart, so countDown 5 gives listeners 4, 3, 2, 1,
        // 0. Completion runs stopTimers.
        countDownDisposable =
            AppActionUtils.subscribeWithHandlers(Observable.intervalRange(
                0,
                reward.countDown.toLong(),
                0,
                1,
                TimeUnit.SECONDS
            ), { aLong: Long ->
                val currentTimer = (reward.countDown - aLong - 1).toInt()
                for (eachDown in listeners) {
                    eachDown.onTime(currentTimer)
                }
            }, { }, { stopTimers() })
        for (eachDown in listeners) {
            // Listeners start from CountDownView.defaultTime(), not from reward.countDown.
            eachDown.onStartTime(CountDownView.defaultTime())
        }
    }

    fun showCountDownActivity(activity: Activity, moreParams: TrackParams? = null) {
        // Opens only while the countdown subscription is live.
        if (isCountingDown) {
            Analytics2.getInstance().trackEvent(257)
            CountDownActivity.launch(activity, true, moreParams)
        }
    }

    fun addListener(listener: CountDownListener?) {
        // Null and already-added listeners are ignored.
        if (!listeners.contains(listener) && listener != null) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CountDownListener?) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    val isCountingDown: Boolean
        get() = countDownDisposable != null && !countDownDisposable!!.isDisposed

    fun stopTimers() {
        // Always tells listeners to stop, even when neither subscription was running.
        handler.removeCallbacksAndMessages(null)
        if (requestDisposable != null && !requestDisposable!!.isDisposed) {
            requestDisposable!!.dispose()
        }
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
        }
        for (eachDown in listeners) {
            eachDown.onStopTime(true)
        }
    }

    interface CountDownListener {
        fun onMove(x: Int, y: Int) {}
        fun onTime(time: Int)
        fun onStartTime(time: Int) {}
        fun onStopTime(ignored: Boolean) {}
    }

    var reward: RewardModel? = null
    private var countDownDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null
    private val listeners: MutableList<CountDownListener> = ArrayList<CountDownListener>()
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun requestReward(placeMenu: Int) {
        // Each request resets the position and cancels the previous request and countdown first.
        mPosition = defaultPosition
        stopTimers()
        requestDisposable = ApiProvider.getReward(placeMenu) { data: RewardModel? ->
            if (data != null && data.countDown > 0) {
                reward = data
                // The countdown begins 3000 ms after the response, while the media download starts
                // at once.
                handler.postDelayed(
                    {
                        startCountDown(
                            data
                        )
                    }, 3000
                )
                playMedia(data.mediaInfo)
            }
        }
    }

    private var mPosition: Point? = null

    companion object {
        private var instance: CountDownHelper? = null

        val `object`: CountDownHelper
            get() {
                // Lazy singleton that locks only while no instance exists yet.
                if (instance == null) {
                    synchronized(CountDownHelper::class.java) {
                        if (instance == null) {
                            instance = CountDownHelper()
                        }
                    }
                }
                return instance!!
            }

        @JvmStatic
        fun getInstance(): CountDownHelper = `object`
    }
}
