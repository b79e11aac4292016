/*
 * Drives the chat screen and the Message tab's conversation list end to end under Robolectric.
 * Each test logs in a seeded user through SignedIn, opens ChatFragment inside NavigationActivity
 * with host type 13, and acts on real views, found by id or by the exact text they show. Messages
 * from anchors are injected with V2TIMManager.sendMessageAs, and what the anchor got back is read
 * with V2TIMManager.messagesOf(owner, peer), so both directions are checked against the same
 * message store. The private helpers search view trees for text, climb to a clickable ancestor and
 * collect loaded Lottie views, and customAtTheAnchor decodes the newest custom message. Several
 * tests use an anchor ID that no other test touches, because conversation state and local tables
 * carry over from one test to the next.
 */
package com.cysator.duha.chat.chat;

import android.app.Application;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.module.home.NavigationActivity;
import com.cysator.duha.module.message.MessageFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.database.BlockedUser;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.chat.model.DynamicEmojiMsg;
import com.cysator.duha.chat.model.MessageCustom;
import com.airbnb.lottie.LottieAnimationView;
import com.cysator.duha.data.local.db.UserDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.anythink.nativead.api.ATNative;
import com.cysator.duha.TestServer;
import com.cysator.duha.app.sdks.TopOnSdk;
import com.cysator.duha.data.model.chat.VPBProp;
import com.cysator.duha.helper.gift.GiftDownloadHelper;
import com.cysator.duha.module.billing.BillingTests;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The chat jobs from the Message tab: the conversation list, then ChatFragment as NavigationActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatFragmentTest {
    /**
     * Default anchor for most tests. Tests that need their own history, unread count or block
     * state use other IDs such as 20002, 20003, 20006 and 20009.
     */
    private static final String ANCHOR = "20001";

    private static void anchorSays(String text, String to) {
        anchorSays(ANCHOR, text, to);
    }

    /**
     * Injects a text as if the anchor typed it. sendMessageAs takes the sender first and the
     * receiver last, so the open chat of user to sees it as incoming.
     */
    private static void anchorSays(String anchor, String text, String to) {
        V2TIMManager.sendMessageAs(anchor, V2TIMManager.getMessageManager().createTextMessage(text), to);
    }

    private static NavigationActivity openChat() {
        return openChat(ANCHOR);
    }

    /**
     * Host type 13 makes NavigationActivity host the chat. buildArgs gets the anchor ID, the
     * display name that the ad test later looks for in the list, and a null third argument;
     * aGreetingIsSentOnceThoughTheChatIsMadeAgain passes a greeting text in that place.
     */
    private static NavigationActivity openChat(String anchor) {
        return SignedIn.openPage(13, ChatFragment.Companion.buildArgs(anchor, "Camila", null));
    }

    /**
     * Types into the input box and taps the send icon, the same path a user takes. Any coin or VIP
     * gating on the send click therefore applies, which
     * withoutCoinsOrVipSendingOpensTheVipUnlockInsteadOfSending relies on.
     */
    private static void send(NavigationActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etContent)).setText(text);
        chat.findViewById(R.id.ivSend).performClick();
    }

    /**
     * Returns the text of the newest message in owner's store with peer. It returns null when
     * there are no messages or when the newest has no text element, as with a gift's custom
     * message. A null result from lastText(ANCHOR, me) is how tests show that nothing was sent.
     */
    private static String lastText(String owner, String peer) {
        List<V2TIMMessage> messages = V2TIMManager.messagesOf(owner, peer);
        return messages.isEmpty() || messages.get(messages.size() - 1).getTextElem() == null
                ? null : messages.get(messages.size() - 1).getTextElem().getText();
    }

    /**
     * Depth-first search for any TextView whose text equals text exactly. contentEquals compares
     * the CharSequence, so styled text matches too. A null root gives false instead of throwing,
     * so the search can sit in a wait condition before the view exists.
     */
    private static boolean shows(View view, String text) {
        if (view == null) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits until the anchor's profile has loaded (the header row in the message list), which gifts and the menu need. */
    private static void anchorLoaded(NavigationActivity chat) {
        SignedIn.waitFor("anchor loaded", () -> {
            // The adapter is checked for null because the condition can run before the list has
            // one. A count above zero means at least the first row is in.
            RecyclerView.Adapter<?> a = ((RecyclerView) chat.findViewById(R.id.message_layout_u_i)).getAdapter();
            return a != null && a.getItemCount() > 0;
        });
    }

    /**
     * Works like shows, but returns the first matching TextView in depth-first order, or null. A
     * null root gives null, because instanceof is false for null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A matched label such as the gift price 10 often has no click listener of its own. This walks
     * up the parents to the nearest one that has a listener and clicks that ancestor.
     */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void aGiftFromTheGiftPanelIsChargedOnTheServerAndReachesTheAnchor() {
        String me = SignedIn.logIn(100).getUserId();
        NavigationActivity chat = openChat();
        anchorLoaded(chat);
        // Opens the gift panel. The label 10 only appears once the gifts are listed, so the test
        // waits for it before tapping.
        chat.findViewById(R.id.gift_select).performClick();
        SignedIn.waitFor("gift panel", () -> find(chat.findViewById(R.id.gifts_view), "10") != null);
        tap(find(chat.findViewById(R.id.gifts_view), "10"));
        SignedIn.tap(chat.findViewById(R.id.tvSend));
        // The gift reaches the anchor as a custom message whose business ID is gift and whose JSON
        // data names Rose.
        MessageCustom gift = customAtTheAnchor("gift at the anchor", me);
        assertEquals("gift", gift.getBusinessID());
        assertTrue(gift.getData().contains("Rose"));
        // The account is reread from the server, so the check sees the server's charge: 100 gems
        // from logIn(100) minus the 10-gem gift must read 90.
        UserCenter.getInstance().refreshUserAccount();
        SignedIn.waitFor("charged on the server", () -> UserCenter.getInstance().getUserAccount().getGemsBalance() == 90);
    }

    /** Gifts carry animation files: downloads set up as CustomApplication does, FileDownloader's service bound as Android would. */
    @Test
    public void aGiftPickedInThePanelDownloadsItsAnimationWhichPlaysWhenSent() {
        String me = SignedIn.logIn(100).getUserId();
        NavigationActivity chat = openChat();
        anchorLoaded(chat);
        chat.findViewById(R.id.gift_select).performClick();
        SignedIn.waitFor("reached", () -> find(chat.findViewById(R.id.gifts_view), "10") != null);
        tap(find(chat.findViewById(R.id.gifts_view), "10"));
        // The first prop of GiftDownloadHelper is the one whose cache state is awaited, so sending
        // starts only once its animation file is stored.
        VPBProp rose = GiftDownloadHelper.INSTANCE.getProps().get(0);
        SignedIn.waitFor("reached", () -> GiftDownloadHelper.INSTANCE.isCached(rose));
        SignedIn.tap(chat.findViewById(R.id.tvSend));
        SVGAImageView animation = chat.findViewById(R.id.svga_anim_view);
        // the served movie (40 frames) is shown and runs to its last frame; finished, the view hides
        SignedIn.waitFor("reached", () -> animation.getDrawable() instanceof SVGADrawable && ((SVGADrawable) animation.getDrawable()).getCurrentFrame() == 39);
        // getFrames is the movie's frame count, so 40 frames means the last frame index, waited
        // for above, is 39.
        assertEquals(40, ((SVGADrawable) animation.getDrawable()).getVideoItem().getFrames());
        SignedIn.waitFor("reached", () -> animation.getVisibility() == View.GONE);
        // The gift goes out after the server's charge; it must land before the next test logs in another user.
        customAtTheAnchor("gift at the anchor", me);
    }

    /** The native ad row of the chat: filled and allowed (server ad config, a user who never paid) it shows; a paying user gets none. */
    @Test
    public void aFilledNativeAdShowsInTheChatUnlessTheUserHasPaid() {
        // With test fill on, native ad loads succeed. The finally block turns it off again so
        // later tests get no ads.
        ATNative.setTestFill(true);
        try {
            SignedIn.logIn(100);
            TopOnSdk.INSTANCE.initSdk(RuntimeEnvironment.getApplication()); // as MainActivity's start does: it asks the ad config
            // The chat opens only once an ad config is present, so the ad row is decided with the
            // server's config in place.
            SignedIn.waitFor("reached", () -> TopOnSdk.INSTANCE.getAdConfig() != null);
            NavigationActivity chat = openChat();
            SignedIn.waitFor("reached", () -> shows(chat.findViewById(R.id.message_layout_u_i), "Test ad"));

            // A second, fresh account with 100 coins. A completed coins_100 order then makes it a
            // paying user.
            SignedIn.logIn(100);
            TestServer.start().completeOrder(BillingTests.INSTANCE.prepareOrder("coins_100").getOrderId());
            UserCenter.getInstance().refreshUserAccount();
            SignedIn.waitFor("reached", () -> UserCenter.getInstance().getUserAccount().isPaid());
            // The SDK is initialised again so the ad config is fetched anew for the paying user.
            // The wait then requires isEnableNativeMessageDetail to turn false before the chat
            // opens.
            TopOnSdk.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
            SignedIn.waitFor("reached", () -> !TopOnSdk.INSTANCE.getAdConfig().isEnableNativeMessageDetail());
            NavigationActivity paid = openChat();
            View list = paid.findViewById(R.id.message_layout_u_i);
            SignedIn.waitFor("reached", () -> shows(list, "Camila") || shows(list, "Test ad")); // the profile comes from the server after the ad's turn
            // Once the name row has shown, an allowed ad would already be in the list, so its
            // absence here means the ad was withheld, not simply late.
            assertFalse(shows(list, "Test ad"));
        } finally {
            ATNative.setTestFill(false);
        }
    }

    @Test
    public void blockingFromTheMoreMenuBlocksOnServerImAndLocallyAndClosesTheChat() throws Exception {
        String me = SignedIn.logIn(100).getUserId();
        // The Message tab is open beneath the chat, as when a user starts a chat from the list.
        AppCompatActivity main = SignedIn.openTab(MessageFragment.Companion.newInstance());
        String blocked = "20009"; // an anchor no other test lists: the block stays in the local table
        NavigationActivity chat = openChat(blocked);
        anchorLoaded(chat);
        // More does nothing until the anchor's info has arrived from the server.
        SignedIn.waitFor("more options", () -> {
            // Clicks only while no dialog exists yet, so repeated tries don't stack menus. The
            // loop ends as soon as the menu dialog is the latest.
            if (ShadowDialog.getLatestDialog() == null) chat.findViewById(R.id.chat_more).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        // The confirmation dialog becomes the latest dialog after the block click, which is why it
        // is fetched only afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_block).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_yes).performClick();
        SignedIn.waitFor("chat closed", chat::isFinishing);

        // After the block, the IM layer refuses the anchor's message with code 20007 instead of 0.
        assertEquals(20007, V2TIMManager.sendMessageAs(blocked, V2TIMManager.getMessageManager().createTextMessage("still there?"), me));
        AtomicReference<List<BlockedUser>> local = new AtomicReference<>();
        // The DAO is queried on a separate thread and joined. AtomicReference carries the list
        // back, and the join makes the value set by that thread visible here.
        Thread read = new Thread(() -> local.set(UserDatabase.getInstance().createBlockUserDao().getAllBlockedUsers()));
        read.start();
        read.join();
        List<String> ids = new ArrayList<>();
        for (BlockedUser u : local.get()) ids.add(u.getUserId());
        assertTrue(ids.contains(blocked));
        // The block list is also fetched directly over HTTP, from the API base in system property
        // duha.api.url and with the logged-in user's token, to show the server stored the anchor
        // ID too.
        Request request = new Request.Builder().url(System.getProperty("duha.api.url") + "my/blacklists")
                .header("token", UserCenter.getInstance().getLoginUser().getToken()).build();
        // try-with-resources closes the response and its body after the read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains(blocked));
        }
    }

    @Test
    public void olderHistoryLoadsPastAPageThatHoldsHiddenMessages() {
        String me = SignedIn.logIn(100).getUserId();
        String anchor = "20003"; // an anchor no other test writes to
        // Order written: first words, then 2 hidden custom messages, then 38 text lines, 41
        // messages in all with the newest last. The test passes only if loading older history goes
        // on past the page that holds the hidden two.
        anchorSays(anchor, "first words", me);
        // two messages of a kind this app has no row for sit in the second page of history
        byte[] hidden = new MessageCustom("sent_by_a_newer_app", "{}").encodeMsg().getBytes();
        for (int i = 0; i < 2; i++) V2TIMManager.sendMessageAs(anchor, V2TIMManager.getMessageManager().createCustomMessage(hidden), me);
        for (int i = 0; i < 38; i++) anchorSays(anchor, "line " + i, me);
        NavigationActivity chat = openChat(anchor);
        RecyclerView list = chat.findViewById(R.id.message_layout_u_i);
        // the user drags the list down, towards older messages, until the oldest shows
        SignedIn.waitFor("the oldest message", () -> {
            // Each round is one synthetic drag. It presses at y 100, then moves every 50 px from
            // 150 to 1100 with event times t plus y/10 ms (150 gives t+15, 1100 gives t+110), and
            // lifts at 1100 at t+120. Rounds repeat until first words is shown.
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            for (int y = 150; y <= 1100; y += 50) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 1100, 0));
            return shows(list, "first words");
        });
    }

    @Test
    public void grantingTheMicrophoneForAVoiceNoteOpensNoPhotoPicker() {
        SignedIn.logIn(100);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Starting with the permission denied makes the audio button request RECORD_AUDIO, and the
        // test answers that request by hand below.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Registers a gallery activity that answers ACTION_PICK on content URIs, so any picker
        // launch would resolve and appear as a started activity. Without it, the final assertion
        // could pass simply because no picker exists.
        android.content.ComponentName gallery = new android.content.ComponentName("com.android.gallery3d", "com.android.gallery3d.Pick");
        android.content.IntentFilter picks = new android.content.IntentFilter(Intent.ACTION_PICK);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataScheme("content");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        NavigationActivity chat = openChat();
        chat.findViewById(R.id.audio_select).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The result is delivered directly with an int array of zeros. 0 is
        // PackageManager.PERMISSION_GRANTED, so every requested permission reads as granted.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        SignedIn.settle(200);
        // Drains every started activity and fails if any of them is a chooser.
        for (Intent started; (started = shadowOf(chat).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
    }

    @Test
    public void aGreetingIsSentOnceThoughTheChatIsMadeAgain() {
        String me = SignedIn.logIn(100).getUserId();
        // The activity is built here instead of through openChat, so its controller can recreate
        // it. The third buildArgs argument is the greeting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra(NavigationActivity.HOST_TYPE, 13)
                .putExtras(ChatFragment.Companion.buildArgs(ANCHOR, "Camila", "hi Camila"));
        org.robolectric.android.controller.ActivityController<NavigationActivity> chat = org.robolectric.Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        SignedIn.waitFor("greeting sent", () -> "hi Camila".equals(lastText(me, ANCHOR)));
        // Recreation builds the screen again from the same intent extras, which still hold the
        // greeting. Exactly 1 copy in the history means the greeting was not sent a second time.
        chat.recreate();
        SignedIn.settle(500);
        int greetings = 0;
        for (V2TIMMessage m : V2TIMManager.messagesOf(me, ANCHOR)) if (m.getTextElem() != null && "hi Camila".equals(m.getTextElem().getText())) greetings++;
        assertEquals(1, greetings);
    }

    @Test
    public void aVoiceNoteUnderASecondIsNotSent() {
        String me = SignedIn.logIn(100).getUserId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Every media source reports an 800 ms duration, and the touch is released 800 ms after
        // the press. Both are below the one second the test is named for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        NavigationActivity chat = openChat();
        chat.findViewById(R.id.audio_select).performClick();
        View hold = chat.findViewById(R.id.rl_record);
        long t = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        SignedIn.waitFor("recording", () -> chat.findViewById(R.id.cl_recording).getVisibility() == View.VISIBLE);
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, 10, 0));
        // The tips text switching to audio_tips_failed is the sign that the short recording was
        // rejected.
        SignedIn.waitFor("too short", () -> chat.getString(R.string.audio_tips_failed).contentEquals(((TextView) chat.findViewById(R.id.tvrecording_tips)).getText()));
        // ANCHOR's store holds nothing from me, so no voice message went out.
        assertTrue(V2TIMManager.messagesOf(ANCHOR, me).isEmpty());
    }

    @Test
    public void conversationListShowsTheAnchorsUnreadMessageAndOpensTheChat() {
        String me = SignedIn.logIn(100).getUserId();
        anchorSays("20002", "hello", me); // an anchor no other test reads, so no read mark is pending
        AppCompatActivity main = SignedIn.openTab(MessageFragment.Companion.newInstance());
        SignedIn.waitFor("conversation listed", () -> shows(main.findViewById(R.id.rvConversations), "hello"));
        RecyclerView list = main.findViewById(R.id.rvConversations);
        View row = null;
        // Takes the last visible child showing hello as the anchor's row.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), "hello")) row = list.getChildAt(i);
        // The single message the anchor sent leaves the unread badge at 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.un_read_count)).getText().toString());
        row.performClick();
        // The row starts NavigationActivity with host type 13, the same type openChat uses, and
        // puts the anchor in the user_id extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(13, next.getIntExtra(NavigationActivity.HOST_TYPE, 0));
        assertEquals("20002", next.getStringExtra("user_id"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void readAllAsksInABoxOverTheDimmedTabAndYesClearsTheUnreadCount() {
        String me = SignedIn.logIn(100).getUserId();
        anchorSays("20006", "are you there", me);
        AppCompatActivity main = SignedIn.openTab(MessageFragment.Companion.newInstance());
        RecyclerView list = main.findViewById(R.id.rvConversations);
        SignedIn.waitFor("unread listed", () -> shows(list, "are you there") && shows(list, "1"));
        SignedIn.tap(main.findViewById(R.id.iv_clear_msg));
        Dialog ask = ShadowDialog.getLatestDialog();
        View yes = ask.findViewById(R.id.yes);
        int[] at = new int[2];
        // Finds the window coordinates of the yes button. The pixel 2 px inside its top-left
        // corner must be opaque white, and the window's corner pixel at (2, 2) must have alpha of
        // at least 0x80 (128 of 255), which comes from the dim behind the box.
        yes.getLocationInWindow(at);
        android.graphics.Bitmap drawn = SignedIn.drawn(ask.getWindow().getDecorView());
        assertEquals("the words' own ground", 0xFFFFFFFF, drawn.getPixel(at[0] + 2, at[1] + 2));
        assertTrue("the tab dimmed around the box", android.graphics.Color.alpha(drawn.getPixel(2, 2)) >= 0x80);
        SignedIn.tap(yes);
        // Cleared means the conversation is still listed but no TextView in the list reads exactly
        // 1 any more.
        SignedIn.waitFor("unread cleared", () -> shows(list, "are you there") && !shows(list, "1"));
    }

    @Test
    public void withNotificationsOffTheListOffersToTurnThemOnAndTheTipCloses() {
        SignedIn.logIn(100);
        // Notifications turned off in NotificationManager are what make the list show the tip row.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        AppCompatActivity main = SignedIn.openTab(MessageFragment.Companion.newInstance());
        RecyclerView list = main.findViewById(R.id.rvConversations);
        SignedIn.waitFor("tip listed", () -> SignedIn.inRows(list, R.id.tv_open) != null);
        SignedIn.tap(SignedIn.inRows(list, R.id.tv_open));
        // The open button must start the system notification settings screen, checked by its
        // action string.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        SignedIn.tap(SignedIn.inRows(list, R.id.iv_close));
        // Closing the tip removes its row, so the open button can no longer be found in the list's
        // rows.
        SignedIn.waitFor("tip closed", () -> SignedIn.inRows(list, R.id.tv_open) == null);
    }

    @Test
    public void sentTextReachesTheAnchorAndTheAnchorsReplyShows() {
        String me = SignedIn.logIn(100).getUserId();
        NavigationActivity chat = openChat();
        send(chat, "hi there");
        // The text must be the newest entry in ANCHOR's store with me. Only then does the anchor
        // reply, and the reply must render in the chat that is still open.
        SignedIn.waitFor("text at the anchor", () -> "hi there".equals(lastText(ANCHOR, me)));
        anchorSays("nice to meet you", me);
        SignedIn.waitFor("reply shown", () -> shows(chat.findViewById(R.id.message_layout_u_i), "nice to meet you"));
    }

    @Test
    public void aLongPressedTextOffersCopyWhichPutsItOnTheClipboard() {
        String me = SignedIn.logIn(100).getUserId();
        NavigationActivity chat = openChat();
        anchorSays("see you at eight", me);
        SignedIn.waitFor("text shown", () -> find(chat.findViewById(R.id.message_layout_u_i), "see you at eight") != null);
        // The matched text view may not take long clicks itself, so the loop that follows climbs
        // to the nearest ancestor that does.
        View bubble = find(chat.findViewById(R.id.message_layout_u_i), "see you at eight");
        while (!bubble.isLongClickable()) bubble = (View) bubble.getParent();
        bubble.performLongClick();
        // tv_copy belongs to the popup that the long press opens.
        SignedIn.tap(chat.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold the exact bubble text.
        assertEquals("see you at eight", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The custom message the anchor last got from me, once one has arrived. */
    private static MessageCustom customAtTheAnchor(String what, String me) {
        // what is only the label for the wait. The newest message must be custom, and the lookup
        // is repeated after the wait so the same newest element is decoded.
        SignedIn.waitFor(what, () -> {
            List<V2TIMMessage> got = V2TIMManager.messagesOf(ANCHOR, me);
            return !got.isEmpty() && got.get(got.size() - 1).getCustomElem() != null;
        });
        List<V2TIMMessage> got = V2TIMManager.messagesOf(ANCHOR, me);
        return MessageCustom.Companion.decode(got.get(got.size() - 1).getCustomElem().getData());
    }

    /**
     * Collects only Lottie views that already have a composition, which skips stickers whose file
     * has not loaded yet. The same list is passed down the tree and returned.
     */
    private static List<LottieAnimationView> lotties(View view, List<LottieAnimationView> found) {
        if (view instanceof LottieAnimationView && ((LottieAnimationView) view).getComposition() != null) found.add((LottieAnimationView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lotties(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    private static String sticker(LottieAnimationView view) {
        return view.getComposition().getLayers().get(0).getName(); // each sticker's one layer is named as its file
    }

    /** Stickers are the files of assets/sticker: the emoji panel lists them, a tapped one reaches the anchor by its file name, and one the anchor sends plays in the chat. */
    @Test
    public void aStickerFromTheEmojiPanelReachesTheAnchorAndTheAnchorsStickerPlays() {
        String me = SignedIn.logIn(100).getUserId();
        System.setProperty("robolectric.areWindowsMarkedVisible", "true"); // the chat's window shown, as on a device: Lottie plays only there
        NavigationActivity chat;
        try {
            // The property is cleared in finally right after the chat opens, so only this window
            // is marked visible.
            chat = openChat();
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
        try {
            chat.findViewById(R.id.iv_emoji).performClick();
            // Exactly 4 loaded stickers must be listed. Every one whose layer is named circle is
            // then tapped.
            SignedIn.waitFor("stickers listed", () -> lotties(chat.findViewById(R.id.emojis_view), new ArrayList<>()).size() == 4);
            for (LottieAnimationView v : lotties(chat.findViewById(R.id.emojis_view), new ArrayList<>())) if (sticker(v).equals("circle")) tap(v);
            MessageCustom sent = customAtTheAnchor("sticker at the anchor", me);
            assertEquals("dynamic_emoji", sent.getBusinessID());
            // The data's fileName keeps the .json extension, while the layer name used to pick the
            // sticker does not.
            assertEquals("circle.json", com.alibaba.fastjson.JSON.parseObject(sent.getData()).getString("fileName"));

            // A dynamic_emoji message encoded the same way the app encodes one, sent from the
            // anchor to me.
            String from = new MessageCustom("dynamic_emoji", new DynamicEmojiMsg("triangle.json").toJson()).encodeMsg();
            V2TIMManager.sendMessageAs(ANCHOR, V2TIMManager.getMessageManager().createCustomMessage(from.getBytes()), me);
            SignedIn.waitFor("the anchor's sticker plays", () -> {
                for (LottieAnimationView v : lotties(chat.findViewById(R.id.message_layout_u_i), new ArrayList<>())) {
                    // Progress above 0 shows the animation is actually running, not merely loaded.
                    if (sticker(v).equals("triangle") && v.getProgress() > 0) return true;
                }
                return false;
            });
        } finally {
            chat.getWindow().getDecorView().setVisibility(View.GONE); // off the screen again before the next test, which would draw it
            SignedIn.settle(100);
        }
    }

    @Test
    public void withoutCoinsOrVipSendingOpensTheVipUnlockInsteadOfSending() {
        // Logs in with 0 coins, so sending is gated.
        String me = SignedIn.logIn(0).getUserId();
        NavigationActivity chat = openChat();
        send(chat, "hi");
        SignedIn.settle(1000);
        // A null lastText after the settle means nothing reached the anchor. Instead, the next
        // started activity has host type 11 and a type extra set.
        assertEquals(null, lastText(ANCHOR, me));
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(11, next.getIntExtra(NavigationActivity.HOST_TYPE, 0));
        assertTrue(next.getStringExtra("type") != null);
    }
}
