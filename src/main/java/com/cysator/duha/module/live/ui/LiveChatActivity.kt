/*
 * Opens the call screen, chooses its first fragment from the call type in the intent, and then
 * replaces that fragment as ConversationStateManager moves through connecting, conversation and
 * end. Two file-level values record whether a call screen is alive and when one last opened or
 * closed, and isLiveChatAllowed and getLastLiveChatTime read them. Every launcher ends in open,
 * which drops launches without a user id and packs call type, user id, optional anchor info,
 * tracking params and extra arguments into the intent. Each fragment receives a copy of those
 * extras as its arguments.
 */
package com.cysator.duha.module.live.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import call.ConversationStateManager
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.module.live.viewmodel.CallType
import com.cysator.duha.module.live.viewmodel.ConverState
import com.syritra.event.core.TrackParams
import tracking2.putTrackParams

/**
 * Process-wide rather than per screen; the onCreate and onDestroy of any call screen write both
 * values.
 */
private var lastLiveChatTime = 0L
private var liveChatRunning = false

/** When a live chat screen was last opened or closed (ms), 0 if never. */
fun getLastLiveChatTime(): Long = lastLiveChatTime

/** Whether a call with userId may be started now: no call screen is open and no call is going on. */
fun isLiveChatAllowed(userId: String?): Boolean =
    !userId.isNullOrEmpty() && !liveChatRunning && ConversationStateManager.state == ConverState.NORMAL

/**
 * Hosts one video call: the first screen by call type and role (extras "call_type" and the fragment
 * arguments), then Connecting, Conversation and EndRecharge as the call state moves on.
 */
class LiveChatActivity : BaseActivity() {

    /**
     * runOnUiThread runs the change at once when already on the UI thread and posts it otherwise;
     * this same lambda instance is what removeListener needs in onDestroy.
     */
    private val stateListener: (ConverState) -> Unit = { state -> runOnUiThread { onStateChanged(state) } }

    override fun createFragment(): Fragment? {
        // The extra holds an ordinal into CallType.values(), so a missing or out-of-range value
        // gives no first fragment, and reordering the enum changes which screen an intent opens.
        val type = CallType.values().getOrNull(intent.getIntExtra(EXTRA_CALL_TYPE, -1)) ?: return null
        return fragment(
            when (type) {
                CallType.CALL -> "CallFragment"
                CallType.RING -> "RingFragment"
                CallType.AIB -> "AibRingFragment"
                CallType.MOCK -> "MockRingFragment"
                CallType.FACE, CallType.MATCH -> "FaceRingFragment"
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen without a user id closes before it is marked as running; onDestroy still runs,
        // clearing the running flag and stamping the time.
        if (intent.getStringExtra(ARGS_USER_ID).isNullOrEmpty()) { finish(); return }
        liveChatRunning = true
        lastLiveChatTime = System.currentTimeMillis()
        ConversationStateManager.addListener(stateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        ConversationStateManager.removeListener(stateListener)
        liveChatRunning = false
        lastLiveChatTime = System.currentTimeMillis()
    }

    private fun onStateChanged(state: ConverState) {
        // Ignored while finishing, so no fragment transaction starts on an activity that is going
        // away.
        if (isFinishing || isDestroyed) return
        // Only these three states change the screen; NORMAL, the ring states and MATCHING leave
        // the current fragment in place.
        val name = when (state) {
            ConverState.CONNECTING -> "ConnectingFragment"
            ConverState.CONVERSATION -> "ConversationFragment"
            ConverState.END -> "EndRechargeFragment"
            else -> return
        }
        // A repeated state does not rebuild a screen that is already shown under that tag.
        if (supportFragmentManager.findFragmentByTag(name) != null) return
        // commitAllowingStateLoss lets the swap go through after onSaveInstanceState, where commit
        // would throw; the swap can then be lost if the activity is recreated.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment(name), name).commitAllowingStateLoss()
    }

    /** The call screens are found by name, with the intent extras as their arguments. */
    private fun fragment(simpleName: String): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, "$PACKAGE.$simpleName").apply {
            // Copying gives every fragment a non-null bundle, and keys a fragment adds to its
            // arguments do not reach the intent.
            arguments = Bundle(intent.extras ?: Bundle())
        }

    /** The launchers; Java reaches them through Companion. */
    abstract class LiveChatLauncher {
        /**
         * The default values let Kotlin callers leave out anchor info and tracking params.
         */
        abstract fun start(context: Context, userId: String, anchorInfo: AnchorInfo? = null, trackParams: TrackParams? = null)

        /**
         * Gives Java a static way to call start on any launcher; the marker argument is ignored.
         */
        companion object {
            /** Java bridge for start with trackParams left out (mask bit 8). */
            @JvmStatic
            fun `startDefault$default`(launcher: LiveChatLauncher, context: Context, userId: String, anchorInfo: AnchorInfo?,
                                       trackParams: TrackParams?, mask: Int, marker: Any?) =
                launcher.start(context, userId, anchorInfo, if (mask and 8 != 0) null else trackParams)
        }
    }

    /**
     * The companion is itself a launcher, so LiveChatActivity.start works directly and the class
     * companion can be passed wherever a LiveChatLauncher is expected.
     */
    companion object : LiveChatLauncher() {
        private const val PACKAGE = "com.cysator.duha.module.live.ui"
        /**
         * Stores CallType.ordinal, not CallType.type; createFragment reads it back the same way.
         */
        private const val EXTRA_CALL_TYPE = "call_type"
        /**
         * Required: onCreate closes the screen when this extra is missing or empty.
         */
        const val ARGS_USER_ID = "user_id"
        const val ARGS_USER_INFO = "user_info"
        const val ARGS_ONLINE_STATUS = "online_status"
        const val ARGS_MUTE_STATE = "mute_state"
        const val ARGS_RESOURCE_URL = "resource_url"

        private fun open(context: Context, type: CallType, userId: String?, anchorInfo: AnchorInfo? = null,
                         trackParams: TrackParams? = null, extras: Bundle.() -> Unit = {}) {
            // A null or empty user id makes any launch a no-op.
            if (userId.isNullOrEmpty()) return
            val intent = Intent(context, LiveChatActivity::class.java)
                .putExtra(EXTRA_CALL_TYPE, type.ordinal)
                .putExtra(ARGS_USER_ID, userId)
                .putExtras(Bundle().apply(extras))
            if (anchorInfo != null) intent.putExtra(ARGS_USER_INFO, anchorInfo)
            intent.putTrackParams(trackParams)
            // A context that is not an activity, such as the application context CallManager
            // passes to startRing, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Outgoing call to userId. */
        override fun start(context: Context, userId: String, anchorInfo: AnchorInfo?, trackParams: TrackParams?) =
            open(context, CallType.CALL, userId, anchorInfo, trackParams)

        /** Java bridge for start with trackParams left out (mask bit 8). */
        fun start(companion: LiveChatActivity.Companion, context: Context, userId: String, anchorInfo: AnchorInfo?,
                  trackParams: TrackParams?, mask: Int, marker: Any?) =
            companion.start(context, userId, anchorInfo, if (mask and 8 != 0) null else trackParams)

        /**
         * launch, startWithUser, the companion start and the openLive family all open the CALL
         * screen; only startVideoChat, startChat, startRing, openLiveWithFlag and openLiveSession
         * choose another type.
         */
        fun launch(context: Context, userId: String, anchorInfo: AnchorInfo?) = start(context, userId, anchorInfo)

        fun startWithUser(context: Context, userId: String, anchorInfo: AnchorInfo?, trackParams: TrackParams?) =
            start(context, userId, anchorInfo, trackParams)

        /** A scripted (mock) call that plays videoUrl. */
        fun startVideoChat(context: Context, userId: String?, videoUrl: String?, mute: Boolean, anchorInfo: AnchorInfo?) =
            open(context, CallType.MOCK, userId, anchorInfo) {
                putString(ARGS_RESOURCE_URL, videoUrl)
                putBoolean(ARGS_MUTE_STATE, mute)
            }

        /** An anchor's invitation rung by the app (AIB): answering places the call. */
        fun startChat(context: Context, userId: String?, anchorInfo: AnchorInfo?) = open(context, CallType.AIB, userId, anchorInfo)

        /** An incoming call CallManager holds the invitation for. */
        fun startRing(context: Context, userId: String) = open(context, CallType.RING, userId)

        fun openLive(context: Context, userId: String, params: TrackParams? = null) = open(context, CallType.CALL, userId, trackParams = params)

        fun openLiveTab(context: Context, userId: String, params: TrackParams? = null) = open(context, CallType.CALL, userId, trackParams = params)

        fun openLiveAlt(context: Context, userId: String, params: TrackParams? = null) = open(context, CallType.CALL, userId, trackParams = params)

        /** A match ring with hostId; online tells whether the host is online. */
        fun openLiveWithFlag(context: Context, roomId: String, hostId: String, online: Boolean, params: TrackParams? = null) =
            open(context, CallType.FACE, hostId, trackParams = params) { putBoolean(ARGS_ONLINE_STATUS, online) }

        fun openLiveStream(context: Context, liveId: String, trackParams: TrackParams? = null) = open(context, CallType.CALL, liveId, trackParams = trackParams)

        fun openLiveRoom(context: Context, userId: String, trackParams: TrackParams? = null) = open(context, CallType.CALL, userId, trackParams = trackParams)

        fun openLiveChat(context: Context, userId: String, trackParams: TrackParams? = null) = open(context, CallType.CALL, userId, trackParams = trackParams)

        fun openLiveSession(context: Context, liveId: String, userId: String, online: Boolean, trackParams: TrackParams? = null) =
            open(context, CallType.FACE, userId, trackParams = trackParams) { putBoolean(ARGS_ONLINE_STATUS, online) }
    }
}
