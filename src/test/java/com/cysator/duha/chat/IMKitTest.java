/*
 * Checks under Robolectric that a text sent to the logged-in user reaches IMKit's event listener,
 * and that a sender on the blacklist is refused. The @Before method initializes IMKit, logs in as
 * user-1, drains the main looper and registers a listener that collects every new message into
 * received. Each test then sends through V2TIMManager.sendMessageAs and drains the looper again
 * before it asserts on that list.
 */
package com.cysator.duha.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cysator.duha.chat.model.MessageInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import chat.IMEventListener;

/** Messages reach the logged-in user through IMKit, as the chat and conversation screens listen for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMKitTest {
    /**
     * Only the listener registered in logIn fills this list. JUnit makes a new instance for each
     * test, so each test starts with it empty.
     */
    private final List<MessageInfo> received = new ArrayList<>();

    @Before
    public void logIn() {
        IMKit.initialize(RuntimeEnvironment.getApplication(), 1400430140);
        IMKit.INSTANCE.login2("user-1", "sig", "", "me", null, null);
        // Runs any work the login posted to the main looper before the listener is attached and
        // before a test checks isLoggedIn.
        shadowOf(Looper.getMainLooper()).idle();
        IMKit.INSTANCE.addEventListener(new IMEventListener() {
            @Override
            public void onReceiveNewMessage(MessageInfo messageInfo) {
                received.add(messageInfo);
            }
        });
    }

    @Test
    public void anchorsTextReachesTheUser() {
        assertTrue(IMKit.INSTANCE.isLoggedIn());
        V2TIMManager.sendMessageAs("anchor-1", V2TIMManager.getMessageManager().createTextMessage("hello"), "user-1");
        // Delivery is checked only after the looper is drained. The arguments are sender, message,
        // receiver, as the userID assertion below confirms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("anchor-1", received.get(0).getUserID());
        assertEquals("hello", received.get(0).getTextContent());
    }

    @Test
    public void blockedSendersMessagesAreRefused() {
        IMKit.INSTANCE.addToBlackList2(Collections.singletonList("anchor-2"));
        shadowOf(Looper.getMainLooper()).idle();
        int code = V2TIMManager.sendMessageAs("anchor-2", V2TIMManager.getMessageManager().createTextMessage("hi"), "user-1");
        shadowOf(Looper.getMainLooper()).idle();
        // A nonzero return code marks the refused send, and the empty list shows the listener was
        // never called for it.
        assertTrue(code != 0);
        assertTrue(received.isEmpty());
    }
}
