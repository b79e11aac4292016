/*
 * Robolectric tests that run the home screen's presence path against a real local broker. A built
 * MqttClientService is registered as the binding for its component, and AnchorConnection binds it
 * for MainActivity. A callback records each state update as "anchorId:state:unionCode". The cases
 * are: a broker that starts late, will messages and other topics being skipped, resubscribing
 * after a broker restart, and no connection once the service is unbound. Each test gets a fresh
 * broker in setUp and stops it in tearDown.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.cysator.duha.SignedIn;
import com.cysator.duha.app.service.MqttClientService;
import com.cysator.duha.module.home.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Anchor presence: the home screen binds MqttClientService, which subscribes on a real broker; state messages reach the screens' callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorPresenceTest {
    /**
     * A copy-on-write list, so the test thread can poll and read it while the callback adds to it.
     */
    private final List<String> updates = new CopyOnWriteArrayList<>();
    private final AnchorConnection.AnchorStateCallback screen = (anchorId, state, unionCode) -> updates.add(anchorId + ":" + state + ":" + unionCode);
    private MqttBroker broker;
    private ActivityController<MainActivity> home;
    private MqttClientService service;

    @Before
    public void setUp() throws Exception {
        // The constructor only sets the duha.mqtt.url property and starts nothing, so each test
        // decides when the broker comes up.
        broker = new MqttBroker();
    }

    @After
    public void tearDown() {
        // Unbinds the activity from the shared AnchorConnection instance so no activity is carried
        // into the next test.
        if (home != null) AnchorConnection.instance.unbind(home.get());
        // as the system does once nothing is bound, so this test's client tries no more
        if (service != null) service.onUnbind(new Intent());
        broker.stop();
    }

    private void openHome() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MqttClientService.class).create().get();
        // Robolectric returns this binder for a bindService on the service's component, so binding
        // reaches the already built service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttClientService.class), service.onBind(new Intent()));
        // MainActivity binds once it has started (its tabs need a logged-in user, which is another lane's job)
        home = Robolectric.buildActivity(MainActivity.class);
        // bind and addCallback are called directly because the activity is built but never created
        // or started.
        AnchorConnection.instance.bind(home.get());
        AnchorConnection.instance.addCallback(screen);
    }

    @Test
    public void serviceRetriesUntilTheBrokerIsUp() throws Exception {
        openHome();
        // Gives the client time to try while nothing listens, before the broker starts.
        Thread.sleep(500);
        broker.start();
        SignedIn.waitFor("subscribed", this::subscribed);
        // The topic's last segment, U7, is expected back as the unionCode in the recorded update.
        broker.publish("anchor/state/U7", "{\"anchorId\":\"a2\",\"state\":1}");
        SignedIn.waitFor("state message", () -> !updates.isEmpty());
        assertEquals(List.of("a2:1:U7"), updates);
    }

    @Test
    public void willMessagesAndOtherTopicsAreIgnored() throws Exception {
        broker.start();
        openHome();
        SignedIn.waitFor("subscribed", this::subscribed);
        // Of these three messages only the last may be recorded: the first carries willMsg "true"
        // and the second is on another topic, so the list must hold just a5.
        broker.publish("anchor/state/U7", "{\"anchorId\":\"a3\",\"state\":0,\"willMsg\":\"true\"}");
        broker.publish("anchor/other", "{\"anchorId\":\"a4\",\"state\":0}");
        broker.publish("anchor/state/U7", "{\"anchorId\":\"a5\",\"state\":2}");
        SignedIn.waitFor("state message", () -> !updates.isEmpty());
        assertEquals(List.of("a5:2:U7"), updates);
    }

    @Test
    public void afterTheBrokerRestartsStateMessagesArriveAgain() throws Exception {
        openHome();
        Thread.sleep(500);
        broker.start();
        SignedIn.waitFor("subscribed", this::subscribed);
        broker.stop();
        broker.start();
        // A second subscribe count shows the client reconnected and subscribed again after the
        // restart.
        SignedIn.waitFor("subscribed again", () -> broker.subscriptions() > 1);
        broker.publish("anchor/state/U7", "{\"anchorId\":\"a6\",\"state\":1}");
        SignedIn.waitFor("state message", () -> !updates.isEmpty());
        assertEquals(List.of("a6:1:U7"), updates);
    }

    @Test
    public void aServiceUnboundBeforeReachingTheBrokerNeverConnects() throws Exception {
        openHome();
        Thread.sleep(500);
        // Unbinding while the broker is still down must end the retries, so connections stays 0
        // even with the broker up for seven seconds.
        service.onUnbind(new Intent());
        broker.start();
        Thread.sleep(7_000); // past the service's 3-6 s wait between connect attempts
        assertEquals(0, broker.connections());
    }

    private boolean subscribed() {
        return broker.subscriptions() > 0;
    }

}
