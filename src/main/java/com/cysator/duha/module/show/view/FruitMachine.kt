/*
 * A horizontal slot-machine view that holds one FruitRoller per configured roller. start() spins
 * every roller and asks FruitProvider for prizes. Either the provider's answer or a 10-second
 * timeout applies a result, whichever comes first, and the pending set makes sure only one of them
 * does. Results go to the listener and to each roller's selectFruit. When the last roller reports
 * a stop, rolling ends, onStop fires, and a no-match toast shows if no prize had anchor info.
 * reset() rebuilds the rollers and clears pending requests, so a late answer to a discarded
 * request is dropped.
 */
package com.cysator.duha.module.show.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.anchor.AnchorImage
import com.cysator.duha.R
import com.cysator.duha.module.show.FruitProvider
import config.RollerConfig
import app.session.AppSession
import app.ui.ResourceHelper
import app.ui.ToastUtil

class FruitMachine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onStop()
        fun onFruitsPicked(prizes: Array<AnchorImage?>)
    }

    /** Marks a pending pick request. */
    interface PickListener

    /**
     * Counts roller stop callbacks since the last start(). Reaching the roller count means every
     * roller has stopped.
     */
    private var stoppedCount = 0
    private val rollers: Array<FruitRoller?> = arrayOfNulls(RollerConfig.rollerCount())
    /**
     * Requests still waiting for a result. Whichever path removes an entry first gets to apply the
     * result.
     */
    private val pendingListeners = mutableSetOf<PickListener>()

    var rolling = false

    /**
     * Set by applyResults when any prize carries anchorInfo, and checked at the final stop to
     * decide on the no-match toast.
     */
    private var hasResult = false
    private var listener: Listener? = null

    init {
        orientation = HORIZONTAL
        reset()
    }

    fun setListener(callback: Listener) {
        listener = callback
    }

    private fun createRollers() {
        val params = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            marginStart = ResourceHelper.dp(1f)
            marginEnd = ResourceHelper.dp(1f)
        }

        for (i in 0 until RollerConfig.rollerCount()) {
            val roller = FruitRoller(context)
            addView(roller, params)
            rollers[i] = roller
        }
    }

    fun resetIfRolling() {
        if (rolling) reset()
    }

    private fun reset() {
        rolling = false
        // Clearing this means callbacks and timeouts from earlier start() calls find nothing to
        // remove, so they do nothing.
        pendingListeners.clear()
        removeAllViews()
        createRollers()
        initRollers()
    }

    private fun initRollers() {
        // The prizes are indexed by roller position, so the callback needs at least as many
        // entries as there are rollers.
        FruitProvider.instance.init { prizes ->
            for (i in 0 until RollerConfig.rollerCount()) {
                val roller = rollers[i]
                val prize = prizes[i]
                roller?.setFruits(prize, object : FruitRoller.StopCallback {
                    override fun onStop() {
                        stoppedCount++
                        if (stoppedCount == RollerConfig.rollerCount()) {
                            rolling = false
                            listener?.onStop()
                            if (!hasResult) {
                                ToastUtil.show(AppSession.appContext, R.string.local_no_match)
                            }
                        }
                    }
                })
            }
        }
    }

    fun start() {
        rolling = true
        hasResult = false
        // Reset before spinning so that stops from a previous run cannot reach the total early.
        stoppedCount = 0
        for (roller in rollers) {
            roller?.startRoll()
        }
        startPickAll()
    }

    private fun startPickAll() {
        val pickListener = object : PickListener {
            fun onPick(prizes: Array<AnchorImage?>) {
                if (!removePending(this)) return
                val packed = arrayOfNulls<AnchorImage>(RollerConfig.rollerCount())
                for (i in packed.indices) {
                    // An entry with no bitmap becomes null, and that roller then gets null from
                    // selectFruit.
                    packed[i] = if (prizes[i]?.bitmap != null) prizes[i] else null
                }
                applyResults(packed)
            }
        }
        pendingListeners.add(pickListener)
        FruitProvider.instance.requestFruits { pickListener.onPick(it) }

        // Fallback timeout — if no result arrived in time, show empty panels.
        // removePending() ensures the results are applied only once.
        postDelayed({
            if (removePending(pickListener)) {
                // This fixed-length array still works because applyResults only loops up to the
                // smaller of its length and the roller count.
                applyResults(arrayOfNulls(3))
            }
        }, 10_000)
    }

    private fun removePending(listener: PickListener): Boolean {
        // Returns true only to the first caller for a given listener.
        if (!pendingListeners.contains(listener)) return false
        pendingListeners.remove(listener)
        return true
    }

    private fun applyResults(prizes: Array<AnchorImage?>) {
        hasResult = prizes.any { it?.anchorInfo != null }
        listener?.onFruitsPicked(prizes)
        // For example, 3 prizes and 5 rollers means only rollers 0 to 2 get selectFruit.
        val rollerCount = prizes.size.coerceAtMost(RollerConfig.rollerCount())
        for (i in 0 until rollerCount) {
            rollers[i]?.selectFruit(prizes[i])
        }
    }

    companion object
}
