package com.cysator.duha.module.live.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.ui.RandomUtils
import call.ConversationStateManager
import com.alibaba.fastjson.JSONObject
import com.cysator.duha.R
import com.cysator.duha.TestServer
import com.cysator.duha.SignedIn
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.model.MessageCustom
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.live.viewmodel.ConverState
import com.cysator.duha.widgets.player.ExoVideoView
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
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
import java.util.Random

/** The mock ring as an anchor's IM message 164 starts it: the video downloads, the ring shows; refused it closes, answered it plays the video with the speech script. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockRingFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var me = ""
    private var ring: org.robolectric.android.controller.ActivityController<LiveChatActivity>? = null

    @Before
    fun setUp() {
        ConversationStateManager.setState(ConverState.NORMAL, false)
        shadowOf(app).grantPermissions(*PermissionGroups.CALL)
    }

    /** The anchor's "video_virtual" (164) message reaches the user; returns the ring screen it leads to. */
    private fun rung(main: MainActivity, anchor: String): LiveChatActivity {
        ring?.pause()?.stop()?.destroy() // the last call screen, as Android ends it after finish()
        val data = JSONObject().fluentPut("videoUrl", System.getProperty("duha.api.url") + "files/video-$anchor-1").fluentPut("mute", 0)
        val bytes = MessageCustom("video_virtual", data.toJSONString()).encodeMsg().toByteArray()
        V2TIMManager.sendMessageAs(anchor, V2TIMManager.getMessageManager().createCustomMessage(bytes), me)
        // The video downloads, then the next ring (60-120 s on, and 20 s of clock time after a call screen closed) plays it
        var intent: Intent? = null
        for (step in 1..60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.getStringExtra("resource_url") != null && it.getStringExtra("user_id") == anchor }
            if (intent != null) break
            Thread.sleep(500)
        }
        ring = Robolectric.buildActivity(LiveChatActivity::class.java, intent!!).setup()
        return ring!!.get()
    }

    @Test
    fun aRingCanBeRefusedAndTheNextAnsweredWithTheAnchorsVideoAndScript() {
        RandomUtils.random = object : Random() { override fun nextInt(bound: Int) = 0 } // the script plays (a 1-in-2 draw) with the shortest gaps
        me = SignedIn.logIn(300).userId
        TestServer.start().completeOrder(BillingTests.prepareOrder("coins_550").orderId) // paid users are in chat mode 1: anchors ring over IM
        UserCenter.instance.refreshUserAccount()
        SignedIn.waitFor("chat mode 1") { UserCenter.instance.chatConfig?.mode == 1 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val refused = rung(main, "20001")
        assertTrue(refused.supportFragmentManager.fragments.any { it is MockRingFragment })
        refused.findViewById<android.view.View>(R.id.ll_hangup)!!.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.no)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        SignedIn.waitFor("ring closed") { refused.isFinishing }
        assertEquals(ConverState.NORMAL, ConversationStateManager.state)

        val answered = rung(main, "20001")
        answered.findViewById<android.view.View>(R.id.ll_answer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // connecting: 2-4 s with the video already stored
        SignedIn.waitFor("conversation") { answered.supportFragmentManager.findFragmentByTag("ConversationFragment")?.view != null }
        assertTrue(answered.findViewById<android.view.ViewGroup>(R.id.video_full)!!.getChildAt(0) is ExoVideoView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        SignedIn.waitFor("script line in the chat") { V2TIMManager.messagesOf(me, "20001").any { it.textElem?.text == "Hi, I'm Camila!" } }
        // The placeholder isn't a video ExoPlayer can play: the call ends as the code rules for that
        SignedIn.waitFor("call ended") { answered.isFinishing }
    }
}
