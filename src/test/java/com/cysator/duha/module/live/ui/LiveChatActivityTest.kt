/*
 * Drives LiveChatActivity through outgoing, incoming, declined, unanswered and low-balance calls,
 * with the test acting as the anchor. signal sends call_signal custom messages through
 * V2TIMManager in the anchor's name, and lastSignalTo reads the action of the latest message
 * between anchor and user. RtcEngine.peerJoined and peerLeft play the anchor's side of the
 * channel. dial builds the call activity from the intent the chat page's video-call button starts.
 * invited then waits for the invite and reads the channel from CallManager, and connects waits for
 * the connecting and conversation fragments around the anchor joining.
 */
package com.cysator.duha.module.live.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.core.VideoChatPriceCache
import call.ConversationStateManager
import com.alibaba.fastjson.JSONObject
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.chat.model.MessageCustom
import com.cysator.duha.module.billing.ui.coin.LiveRechargeFragment
import com.cysator.duha.module.live.rtm.CallManager
import com.cysator.duha.module.live.viewmodel.ConverState
import com.cysator.duha.module.live.viewmodel.RoleType
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionGroups
import java.time.Duration

/** Video calls as the chat screen and CallManager open LiveChatActivity; the test plays the anchor over IM and RTC. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatActivityTest {
    private val anchor = "20001"
    /**
     * A getter, so each use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grant() {
        // Conversation state lives in ConversationStateManager across activities, so it is reset
        // before each test; the declined-call test resets it again between its two calls.
        ConversationStateManager.setState(ConverState.NORMAL, false)
        shadowOf(app).grantPermissions(*PermissionGroups.CALL)
    }

    private fun signal(action: String, channelId: String, to: String, from: String = anchor) {
        val data = JSONObject().fluentPut("action", action).fluentPut("channelId", channelId).fluentPut("token", "t").fluentPut("type", 1)
        // The signal JSON is wrapped in a MessageCustom with business id call_signal and sent as
        // its encoded bytes.
        val bytes = MessageCustom("call_signal", data.toJSONString()).encodeMsg().toByteArray()
        V2TIMManager.sendMessageAs(from, V2TIMManager.getMessageManager().createCustomMessage(bytes), to)
    }

    /**
     * Null when there is no message or the last one is not a decodable custom message with an
     * action.
     */
    private fun lastSignalTo(me: String): String? = V2TIMManager.messagesOf(anchor, me).lastOrNull()?.customElem?.data
        ?.let { JSONObject.parseObject(MessageCustom.decode(it)?.data)?.getString("action") }

    /**
     * setup takes the activity through create, start and resume.
     */
    private fun build(intent: Intent): LiveChatActivity = Robolectric.buildActivity(LiveChatActivity::class.java, intent).setup().get()

    /** Dials the anchor as the chat screen's video-call button does; returns the call screen once the invitation is out. */
    private fun dial(coins: Long): Pair<String, LiveChatActivity> {
        val me = SignedIn.logIn(coins).userId
        val chat = SignedIn.openPage(13, ChatFragment.buildArgs(anchor, "Camila"))
        // The button starts the call activity, which is then built from that intent.
        chat.findViewById<android.view.View>(R.id.lottie_video_call).performClick()
        val call = build(shadowOf(chat).nextStartedActivity)
        return me to call
    }

    private fun invited(me: String): String {
        SignedIn.waitFor("invited") { lastSignalTo(me) == "invite" }
        // The channel comes from the caller-side invitation; the !! fails the test if none exists.
        return CallManager.getInvitation(RoleType.CALLER)!!.channelId
    }

    private fun shows(call: LiveChatActivity, tag: String) = call.supportFragmentManager.findFragmentByTag(tag) != null

    /** Through connecting to the conversation, once the peer joins the channel. */
    private fun connects(call: LiveChatActivity, channel: String, peer: String = anchor) {
        SignedIn.waitFor("connecting") { shows(call, "ConnectingFragment") }
        // Numeric user ids are joined as ints, so "20001" joins as 20001.
        RtcEngine.peerJoined(channel, peer.toInt())
        SignedIn.waitFor("conversation") { shows(call, "ConversationFragment") }
    }

    @Test
    fun outgoingCallRingsThenConnectsWhenTheAnchorJoinsAndEndsWithTheEndScreen() {
        val (me, call) = dial(300)
        assertTrue(call.supportFragmentManager.fragments.any { it is CallFragment })
        val channel = invited(me)
        signal("accept", channel, me)
        connects(call, channel)
        // The anchor leaving the channel ends the call with the end screen.
        RtcEngine.peerLeft(channel, anchor.toInt(), 0)
        SignedIn.waitFor("end screen") { shows(call, "EndRechargeFragment") }
    }

    private fun find(view: android.view.View, text: String): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text) return view
        // Depth first, so the first match in child order is returned.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun balance(): Long {
        val before = com.cysator.duha.app.user.UserCenter.instance.userAccount
        com.cysator.duha.app.user.UserCenter.instance.refreshUserAccount()
        // Waits until the account object itself has been replaced (!==), so the balance read is
        // the refreshed one.
        SignedIn.waitFor("account refreshed") { com.cysator.duha.app.user.UserCenter.instance.userAccount !== before }
        return com.cysator.duha.app.user.UserCenter.instance.userAccount!!.gemsBalance
    }

    @Test
    fun aCallerWhoGrantsTheCallPermissionsWhenAskedPlacesTheCall() {
        // Denied at first, so the call activity asks for them.
        shadowOf(app).denyPermissions(*PermissionGroups.CALL)
        val (me, call) = dial(300)
        SignedIn.waitFor("asked") { shadowOf(call).lastRequestedPermission != null }
        val asked = shadowOf(call).lastRequestedPermission
        shadowOf(app).grantPermissions(*PermissionGroups.CALL)
        // All zeros, so every requested permission comes back granted and the invite then goes
        // out.
        call.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        invited(me)
    }

    @Test
    fun aGiftSentDuringTheCallIsChargedAndReachesTheAnchor() {
        val (me, call) = dial(300)
        val channel = invited(me)
        signal("accept", channel, me)
        connects(call, channel)
        // Read after connecting, so only the gift's charge separates it from the balance below.
        val coins = balance()
        call.findViewById<android.view.View>(R.id.iv_gift).performClick()
        SignedIn.waitFor("gift panel") { find(call.findViewById(R.id.gifts_view), "10") != null }
        var cell = find(call.findViewById(R.id.gifts_view), "10")!!
        // Climbs from the "10" label to the first ancestor with a click listener, the gift cell.
        while (!cell.hasOnClickListeners()) cell = cell.parent as android.view.View
        cell.performClick()
        SignedIn.tap(call.findViewById<android.view.View>(R.id.tv_send))
        SignedIn.waitFor("gift at the anchor") { V2TIMManager.messagesOf(anchor, me).lastOrNull()?.customElem?.data?.let { MessageCustom.decode(it)?.businessID } == "gift" }
        // The gift costs 10 coins, so a balance of 240 before would have to read 230.
        assertEquals(coins - 10, balance())
        // The gift panel's arrow also leads to the coin store.
        SignedIn.tap(call.findViewById<android.view.View>(R.id.iv_gift_arrow))
        coinStoreOpens(call)
        RtcEngine.peerLeft(channel, anchor.toInt(), 0)
        SignedIn.waitFor("end screen") { shows(call, "EndRechargeFragment") }
    }

    @Test
    fun hangingUpWhileRingingTellsTheAnchorAndClosesTheCall() {
        val (me, call) = dial(300)
        invited(me)
        call.findViewById<android.view.View>(R.id.ll_hangup).performClick()
        SignedIn.waitFor("call closed") { call.isFinishing }
        // Hanging up while ringing sends the anchor a cancel.
        assertEquals("cancel", lastSignalTo(me))
    }

    @Test
    fun aDeclinedOrUnansweredCallCloses() {
        val (me, call) = dial(300)
        signal("refuse", invited(me), me)
        SignedIn.waitFor("call closed") { call.isFinishing }

        // Reset so the second dial starts from a normal conversation state.
        ConversationStateManager.setState(ConverState.NORMAL, false)
        val (me2, unanswered) = dial(300)
        invited(me2)
        // 31 simulated seconds with no answer are enough for the call to time out, close and send
        // a cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(unanswered.isFinishing)
        assertEquals("cancel", lastSignalTo(me2))
    }

    @Test
    fun withTwentySecondsLeftTheCallOffersATopUpThatOpensTheCoinStore() {
        val (me, call) = dial(70) // 60 a minute: 10 coins are left once the first minute is charged
        val channel = invited(me)
        signal("accept", channel, me)
        connects(call, channel)
        var topUp: android.view.View? = null
        // Up to 115 one-second steps, stopping at the first dialog that has a continue button.
        for (second in 1..115) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Gives work on other threads 20 ms of real time before the dialog is checked.
            Thread.sleep(20)
            topUp = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById(R.id.tv_continue)
            if (topUp != null) break
        }
        // The !! fails the test if no top-up appeared within the 115 steps.
        SignedIn.tap(topUp!!)
        coinStoreOpens(call)
        RtcEngine.peerLeft(channel, anchor.toInt(), 0)
        SignedIn.waitFor("end screen") { shows(call, "EndRechargeFragment") }
    }

    private fun coinStoreOpens(call: LiveChatActivity) {
        // The coin store opens as a child fragment of the conversation, found by its tag.
        val conversation = call.supportFragmentManager.findFragmentByTag("ConversationFragment")!!
        SignedIn.waitFor("coin store") { conversation.childFragmentManager.findFragmentByTag(com.cysator.duha.module.billing.ui.coin.BottomCoinStoreFragment.TAG) != null }
    }

    private fun rechargeOffered(call: LiveChatActivity) =
        SignedIn.waitFor("recharge offered") { call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LiveRechargeFragment } }

    @Test
    fun tooFewCoinsOffersTheRechargeInsteadOfCalling() {
        val (me, call) = dial(0)
        rechargeOffered(call)
        // No message at all reaches the anchor, so no invite was sent.
        assertEquals(null, lastSignalTo(me))
    }

    @Test
    fun theDetailPagesCallUsesTheAnchorsOwnPriceFromTheServer() {
        val me = SignedIn.logIn(70).userId // covers the default 60, not Elena's 80
        // MainActivity loads the per-anchor prices that VideoChatPriceCache flags as loaded.
        Robolectric.buildActivity(com.cysator.duha.module.home.MainActivity::class.java).setup()
        SignedIn.waitFor("prices loaded") { VideoChatPriceCache.getLoaded().get() }
        val detail = SignedIn.openPage(5, com.cysator.duha.module.detail.DetailFragment.createBundle("20007"))
        SignedIn.waitFor("detail loaded") { SignedIn.shown(detail.findViewById(android.R.id.content), "Elena") != null }
        assertEquals("80/min", detail.findViewById<android.widget.TextView>(R.id.tv_price).text.toString())
        detail.findViewById<android.view.View>(R.id.view_video_chat).performClick()
        // 70 coins against anchor 20007's price of 80 leads to the recharge offer instead of a
        // call.
        rechargeOffered(build(shadowOf(detail).nextStartedActivity))
        assertEquals(null, V2TIMManager.messagesOf("20007", me).lastOrNull())
    }

    @Test
    fun theAibAndFaceRingsOpenAsTheAppOpensThem() {
        SignedIn.logIn(300)
        val main = Robolectric.buildActivity(com.cysator.duha.module.home.MainActivity::class.java).setup().get()
        com.cysator.duha.helper.AIBHelper.instance.invokeAnchor(0)
        SignedIn.waitFor("aib ring") { shadowOf(main).peekNextStartedActivity()?.component?.className == LiveChatActivity::class.java.name }
        val aib = build(shadowOf(main).nextStartedActivity)
        // singleOrNull is null for none or several, so exactly one ring fragment must be present.
        assertNotNull(aib.supportFragmentManager.fragments.filterIsInstance<AibRingFragment>().singleOrNull())
        assertTrue(!aib.isFinishing)
        // Finished before the next ring, so each activity is checked on its own.
        aib.finish()

        LiveChatActivity.openLiveWithFlag(main, "room-1", anchor, true)
        val face = build(shadowOf(main).nextStartedActivity)
        assertNotNull(face.supportFragmentManager.fragments.filterIsInstance<FaceRingFragment>().singleOrNull())
        assertTrue(!face.isFinishing)
    }

    @Test
    fun anAnchorsCallRingsAndAnsweredIsChargedAtTheirPriceAndEndsWithTheEndScreen() {
        val me = SignedIn.logIn(300).userId
        val elena = "20007" // 80 coins a minute
        // The server records the anchor's call to the user and returns its channel.
        val channel = com.cysator.duha.TestServer.start().anchorCalls(elena, me)
        signal("invite", channel, me, elena)
        // With no activity open, the ring is started from the application, so its shadow holds the
        // intent.
        SignedIn.waitFor("ring") { shadowOf(app).peekNextStartedActivity() != null }
        val call = build(shadowOf(app).nextStartedActivity)
        assertNotNull(call.supportFragmentManager.fragments.filterIsInstance<RingFragment>().singleOrNull())
        call.findViewById<android.view.View>(R.id.ll_answer).performClick()
        connects(call, channel, elena)
        // 61 simulated seconds pass the first minute, so 300 - 80 = 220 coins should remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        SignedIn.waitFor("first minute charged") { balance() == 300L - 80 }
        call.findViewById<android.view.View>(R.id.iv_close).performClick()
        // Closing asks for confirmation; confirming ends the call.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        SignedIn.waitFor("end screen") { shows(call, "EndRechargeFragment") }
    }
}
