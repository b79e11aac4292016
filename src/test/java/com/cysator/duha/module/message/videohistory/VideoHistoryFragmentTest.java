/*
 * Checks the video-call history tab from the server side through to the UI. The test first
 * creates, starts and ends a call through the API, so the history list has one finished call to
 * load. It then opens the history tab in a host activity and waits until the anchor's name shows.
 * The same row then drives two navigations, and each one is read off the host's queue of started
 * activities.
 */
package com.cysator.duha.module.message.videohistory;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.module.live.ui.LiveChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.api.VideoCallApi;

/** Video-call history: a finished call is listed, its Call button calls the anchor again and a tap opens the anchor's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoHistoryFragmentTest {

    @Test
    public void finishedCallIsListed() {
        SignedIn.logIn(500);
        VideoCallApi calls = ApiProvider.INSTANCE.getIVideoCallApi();
        // Creating a call with anchor 20005 returns the channel ID that the start and end calls
        // both need. blockingFirst finishes each request before the next one begins.
        String channel = calls.createVideoCall("20005", 0).blockingFirst().getData().getChannelId();
        calls.startVideoCall(channel).blockingFirst();
        calls.endVideoCall(channel, 0).blockingFirst();

        FragmentActivity host = SignedIn.openTab(VideoHistoryFragment.newInstance(VideoHistoryFragment.createBundle()));
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("call listed", () -> SignedIn.shown(root, "Anya") != null);
        // The row's Call button must start LiveChatActivity with the same anchor ID in its user_id
        // extra.
        SignedIn.tap(root.findViewById(R.id.lottie_video_call));
        Intent call = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName() + " 20005", call.getComponent().getClassName() + " " + call.getStringExtra("user_id"));
        ((View) SignedIn.shown(root, "Anya").getParent()).performClick();
        assertEquals("5 20005", SignedIn.nextPage(host));
    }
}
