/*
 * Drives GoogleFCMMsgService directly: each delivery creates a fresh service, hands it a
 * RemoteMessage built from a Bundle, runs the main looper and returns the notifications posted so
 * far. Display data gives one notification on the app_push channel whose intent views the given
 * uri. An empty type value goes to the message_chat channel, and unknown data or notification-only
 * keys post nothing. A logged-in user's new tokens must each reach the server in turn.
 */
package com.cysator.duha.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cysator.duha.AppHost;
import com.cysator.duha.SignedIn;
import com.cysator.duha.TestServer;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Push: a data message handed to the app's FCM service becomes the notification the message names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleFCMMsgServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppHost.begin();
    }

    /**
     * Only the tests that call this start from setUp's app, so the NotificationManager they read
     * belongs to that app.
     */
    private List<Notification> deliver(Bundle data) {
        GoogleFCMMsgService service = Robolectric.buildService(GoogleFCMMsgService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // Idling lets anything the service queued on the main looper run before the posted
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void displayPushShowsANotificationThatOpensItsLink() {
        Bundle data = new Bundle();
        // the type key and value are hidden strings; a non-empty value marks a display push
        data.putString("", "promo");
        data.putString("title", "Weekend bonus");
        data.putString("isSimpleStyle", "true");
        data.putString("uri", "duha://recharge");
        List<Notification> shown = deliver(data);
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("com.cysator.duha.app_push", notification.getChannelId());
        assertEquals("Weekend bonus", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("duha://recharge", open.getDataString());
    }

    @Test
    public void messagePushGoesToTheChatChannel() {
        Bundle data = new Bundle();
        // The same key with an empty value is expected to be handled as a chat message rather than
        // a display push.
        data.putString("", "");
        List<Notification> shown = deliver(data);
        assertEquals(1, shown.size());
        assertEquals("com.cysator.duha.message_chat", shown.get(0).getChannelId());
    }

    @Test
    public void eachNewTokenOfTheLoggedInUserIsUploaded() {
        String me = SignedIn.logIn(100).getUserId();
        GoogleFCMMsgService service = Robolectric.buildService(GoogleFCMMsgService.class).create().get();
        // The wait for token-2 passes only once the server reports it, so a token that stayed at
        // token-1 would time out.
        for (String token : new String[]{"token-1", "token-2"}) {
            service.onNewToken(token);
            SignedIn.waitFor("uploaded " + token, () -> token.equals(TestServer.start().pushTokenOf(me)));
            SignedIn.settle(300); // the server's answer reaches the app
        }
    }

    @Test
    public void pushOfUnknownTypeOrNotificationOnlyIsIgnored() {
        Bundle data = new Bundle();
        data.putString("kind", "unknown");
        // With the type key absent, a notification-payload key such as gcm.n.title alone must post
        // nothing.
        data.putString("gcm.n.title", "Hello");
        assertTrue(deliver(data).isEmpty());
    }
}
