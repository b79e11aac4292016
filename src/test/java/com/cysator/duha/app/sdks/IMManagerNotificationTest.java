/*
 * Before each test, the app is started, user-1 is saved as logged in, V2TIMManager is given a
 * profile named Lina for anchor-1, IM is logged in as user-1, and an Activity is taken through
 * start, pause and stop. A text message sent as anchor-1 should then post one notification titled
 * with the sender's name, which opens NavigationActivity at page 13 for that sender. With
 * do-not-disturb saved, it should post none.
 */
package com.cysator.duha.app.sdks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cysator.duha.AppHost;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.app.user.UserManager;
import com.cysator.duha.chat.IMKit;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.module.home.NavigationActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A chat message received in the background becomes a notification that opens the chat, unless do-not-disturb is on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMManagerNotificationTest {
    private Application app;

    @Before
    public void logIn() {
        app = AppHost.begin();
        LoginUser user = new LoginUser();
        user.setUserId("user-1");
        user.setToken("token");
        user.setAvatar("");
        user.setUserName("me");
        user.setAbout("");
        UserCenter.getInstance().saveLoginUser(user, null);
        // The notification title is read from this profile, so it is set before any message
        // arrives.
        V2TIMManager.setUserProfile("anchor-1", "Lina", "");
        IMKit.INSTANCE.login2("user-1", "sig", "", "me", null, null);
        // the user opens the app and leaves it
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> anchorWrites() {
        // Sends from anchor-1 to user-1, then runs the main looper so whatever the receive path
        // posts is done before the notification list is read.
        V2TIMManager.sendMessageAs("anchor-1", V2TIMManager.getMessageManager().createTextMessage("hello"), "user-1");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageInTheBackgroundOpensTheChat() {
        List<Notification> shown = anchorWrites();
        assertEquals(1, shown.size());
        assertEquals("Lina", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NavigationActivity.class.getName(), open.getComponent().getClassName());
        // Page 13 with the sender's id under user_id is the chat the notification must open.
        assertEquals(13, open.getIntExtra("host_type", 0));
        assertEquals("anchor-1", open.getStringExtra("user_id"));
    }

    @Test
    public void doNotDisturbKeepsItQuiet() {
        // Saved before the message is sent, so no notification may appear at all.
        UserManager.INSTANCE.saveDoNotDisturb(true);
        assertTrue(anchorWrites().isEmpty());
    }
}
