/*
 * Checks that a detail page's online-status label follows an anchor's presence through online,
 * busy, online again and offline. The test starts a broker and hands Robolectric the binder of a
 * built MqttClientService, so the home activity's AnchorConnection bind reaches that service. It
 * waits for a broker subscription before opening the detail page for anchor 20001. Busy and
 * online-again come from starting and ending a call through the video-call API; offline comes from
 * the test server directly.
 */
package com.cysator.duha.module.detail

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import app.core.AnchorConnection
import app.core.MqttBroker
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.app.service.MqttClientService
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.module.home.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An anchor's state changing while its detail page is open: the server stand-in publishes each change to the broker, and the page shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailPresenceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built with the test instance, and JUnit builds one instance per test method, so each test
     * gets its own broker, which tearDown stops.
     */
    private val broker = MqttBroker().start()
    private val home = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun tearDown() {
        // AnchorConnection.instance outlives this test instance, so the binding the test made is
        // undone before the broker stops.
        AnchorConnection.instance.unbind(home.get())
        broker.stop()
    }

    @Test
    fun anchorBusyInACallThenOfflineWhileItsDetailIsOpen() {
        val server = TestServer.start()
        SignedIn.logIn(300)
        // the home screen binds the presence service
        val service = Robolectric.buildService(MqttClientService::class.java).create().get()
        // Robolectric does not start a service on bind, so the component name is mapped to this
        // service's binder and a bind to MqttClientService receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttClientService::class.java), service.onBind(Intent()))
        AnchorConnection.instance.bind(home.get())
        // Presence changes are published to the broker afterwards, so nothing is changed until a
        // client has subscribed.
        SignedIn.waitFor("subscribed") { broker.subscriptions() > 0 }

        val detail = SignedIn.openPage(5, DetailFragment.createBundle("20001"))
        // A lambda rather than a value, so each wait rereads the label's current text.
        val status = { detail.findViewById<TextView>(R.id.tv_online_status).text.toString() }
        SignedIn.waitFor("online") { status() == app.getString(R.string.status_online) }

        // a call to the anchor starts and ends on the server routes the app's call screen uses
        val calls = ApiProvider.iVideoCallApi
        // The channel id returned here is what both startVideoCall and endVideoCall take.
        val channel = calls.createVideoCall("20001", 1).blockingFirst().data.channelId
        calls.startVideoCall(channel).blockingFirst()
        SignedIn.waitFor("busy") { status() == app.getString(R.string.status_busy) }
        calls.endVideoCall(channel, 0).blockingFirst()
        SignedIn.waitFor("online again") { status() == app.getString(R.string.status_online) }

        server.setAnchorOnline("20001", false)
        SignedIn.waitFor("offline") { status() == app.getString(R.string.status_offline) }
    }
}
