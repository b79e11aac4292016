package com.cysator.duha.chat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.cysator.duha.app.AppRig;
import com.cysator.duha.module.home.NavigationActivity;
import com.cysator.duha.module.message.MessageFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chat jobs from the Message tab: the conversation list, then ChatFragment as NavigationActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatFragmentTest {
    private static final String ANCHOR = "20001";

    private static void anchorSays(String text, String to) {
        anchorSays(ANCHOR, text, to);
    }

    private static void anchorSays(String anchor, String text, String to) {
        V2TIMManager.sendMessageAs(anchor, V2TIMManager.getMessageManager().createTextMessage(text), to);
    }

    private static NavigationActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtras(ChatFragment.Companion.buildArgs(ANCHOR, "Camila", null)).putExtra(NavigationActivity.HOST_TYPE, 13);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        AppRig.idleUntil(() -> true);
        return activity;
    }

    private static void send(NavigationActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etContent)).setText(text);
        chat.findViewById(R.id.ivSend).performClick();
    }

    private static String lastText(String owner, String peer) {
        List<V2TIMMessage> messages = V2TIMManager.messagesOf(owner, peer);
        return messages.isEmpty() || messages.get(messages.size() - 1).getTextElem() == null
                ? null : messages.get(messages.size() - 1).getTextElem().getText();
    }

    private static boolean shows(View view, String text) {
        if (view == null) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void conversationListShowsTheAnchorsUnreadMessageAndOpensTheChat() {
        String me = AppRig.logIn(100);
        anchorSays("20002", "hello", me); // an anchor no other test reads, so no read mark is pending
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageFragment.Companion.newInstance()).commitNow();
        AppRig.idleUntil(() -> shows(main.findViewById(R.id.rvConversations), "hello"));
        RecyclerView list = main.findViewById(R.id.rvConversations);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), "hello")) row = list.getChildAt(i);
        assertEquals("1", ((TextView) row.findViewById(R.id.un_read_count)).getText().toString());
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(13, next.getIntExtra(NavigationActivity.HOST_TYPE, 0));
        assertEquals("20002", next.getStringExtra("user_id"));
    }

    @Test
    public void sentTextReachesTheAnchorAndTheAnchorsReplyShows() {
        String me = AppRig.logIn(100);
        NavigationActivity chat = openChat();
        send(chat, "hi there");
        AppRig.idleUntil(() -> "hi there".equals(lastText(ANCHOR, me)));
        anchorSays("nice to meet you", me);
        AppRig.idleUntil(() -> shows(chat.findViewById(R.id.message_layout_u_i), "nice to meet you"));
    }

    @Test
    public void withoutCoinsOrVipSendingOpensTheVipUnlockInsteadOfSending() {
        String me = AppRig.logIn(0);
        NavigationActivity chat = openChat();
        send(chat, "hi");
        AppRig.idleUntil(() -> true);
        assertEquals(null, lastText(ANCHOR, me));
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(11, next.getIntExtra(NavigationActivity.HOST_TYPE, 0));
        assertTrue(next.getStringExtra("type") != null);
    }
}
