/*
 * Tests of the On-cam tab against the test server, where FaceFragment adds one FaceItemView at a
 * time to face_layout. No media plays under Robolectric, so prepareVideo calls the card's prepared
 * listener itself, and that is what starts a card's countdown. Server effects are read back
 * synchronously through onServer, which scans the on-cam anchor list, and freeOncams, which reads
 * the account balance. Three tests pause ShadowChoreographer so no frames run on their own and a
 * card stays on screen while it is tapped.
 */
package com.cysator.duha.module.faceu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.TestServer;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.match.MatchAnchorItem;
import com.cysator.duha.module.faceu.view.FaceItemView;
import com.cysator.duha.module.home.NavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** The On-cam tab: match cards of the server's online anchors, a like sent to the server, each card moving on at its countdown, the VIP offer of a locked card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceFragmentTest {

    @Test
    public void likeReachesServerAndCardsMoveOnWithTheCountdown() {
        TestServer.start();
        SignedIn.logIn(0);
        FragmentActivity host = SignedIn.openTab(FaceFragment.Companion.newInstance());
        ViewGroup faceLayout = host.findViewById(R.id.face_layout);
        // Each entry is "uptimeMillis name", so the time of each card's arrival can be split off
        // later.
        List<String> cards = new ArrayList<>();
        faceLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View card) {
                // SystemClock under Robolectric is the simulated clock the looper moves, so these
                // times measure simulated time, not real time.
                cards.add(SystemClock.uptimeMillis() + " " + ((FaceItemView) card).getMatchAnchorItem().getAnchorInfo().getUserName());
                // Posted so the video is prepared once the card's addition has finished; that
                // starts the card's countdown.
                card.post(() -> prepareVideo(host));
                // Only the first card is liked, and the tap is posted for the same reason as the
                // preparation.
                if (cards.size() == 1) {
                    card.post(() -> card.findViewById(R.id.iv_heart_temp).performClick());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Robolectric moves the clock a frame at each vsync while animations run, so cards pass within one idle: they are seen as added.
        SignedIn.waitFor("two cards", () -> cards.size() >= 2);
        // The number before the first space is the time the card was added.
        long first = Long.parseLong(cards.get(0).split(" ")[0]);
        long second = Long.parseLong(cards.get(1).split(" ")[0]);
        assertTrue(cards.get(0), cards.get(0).contains("Camila"));
        assertTrue(cards.get(1), cards.get(1).contains("Valentina"));
        SignedIn.waitFor("the like on the server", () -> onServer("20001").isLikeUser());
        // The second card must arrive between 10 000 and 10 499 ms after the first, for example 10
        // 016 passes and 10 600 fails, which allows for the frame steps the clock takes.
        assertTrue("the countdown ran " + (second - first) + " ms", second - first >= 10_000 && second - first < 10_500);
    }

    @Test
    public void freeChancePlaysTheVideoAndIsSpentOnTheServer() {
        TestServer.start();
        SignedIn.logIn(0);
        // Paused, frames only run as the clock moves, so the first card stays put.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = SignedIn.openTab(FaceFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("a card", () -> SignedIn.shown(root, "Camila") != null);
        // Read before the video is prepared, so the spent chance shows as a drop of exactly one.
        long chances = freeOncams();

        ShadowVideoView video = prepareVideo(host);
        // The card's video is expected at a path ending in oncam- followed by the first anchor's
        // id.
        assertTrue(video.getVideoPath(), video.getVideoPath().endsWith("files/oncam-20001"));
        assertEquals("playing", ShadowVideoView.START, video.getCurrentVideoState());
        SignedIn.waitFor("a chance spent on the server", () -> freeOncams() == chances - 1);
    }

    @Test
    public void lockedCardOffersVip() {
        TestServer.start();
        SignedIn.logIn(0);
        // Spends the free chances through getOnCamBalance until getBalance reports none, so the
        // card that opens is locked.
        while (freeOncams() > 0) {
            ApiProvider.INSTANCE.getIAccountApi().getOnCamBalance("20001").blockingFirst();
        }
        // No frames: the card stays while the test taps it.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = SignedIn.openTab(FaceFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("a card", () -> SignedIn.shown(root, "Camila") != null);

        // Tapping a locked card's video area opens a dialog; its container starts the next
        // activity.
        root.findViewById(R.id.video_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fr_container).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        // The -1 default makes a missing host type fail the assertion rather than pass as zero.
        assertEquals("the VIP page", 11, next.getIntExtra(NavigationActivity.HOST_TYPE, -1));
        assertEquals("on_cam", next.getStringExtra("type"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardsControlsAreTappedApart() {
        TestServer.start();
        SignedIn.logIn(0);
        // Frames only as the clock moves, and the video is never prepared, so no countdown: the card stays while the test taps it.
        // Native graphics: the window counts as shown, so the like's heart animation plays to its end and the like is sent.
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = SignedIn.openTab(FaceFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        // Taps go to laid-out views, so the wait requires layout as well as the card.
        SignedIn.waitFor("a card laid out", () -> SignedIn.shown(root, "Camila") != null && root.findViewById(R.id.view_skip).isLaidOut());

        // Skipping moves on to the second card, whose anchor 20002 receives the like and follow
        // below.
        SignedIn.tap(root.findViewById(R.id.view_skip));
        SignedIn.waitFor("the next card laid out", () -> SignedIn.shown(root, "Valentina") != null && root.findViewById(R.id.view_skip).isLaidOut());
        SignedIn.tap(root.findViewById(R.id.iv_heart_temp));
        SignedIn.waitFor("the like on the server", () -> onServer("20002").isLikeUser());
        SignedIn.tap(root.findViewById(R.id.following_view));
        SignedIn.waitFor("the follow on the server", () -> onServer("20002").getAnchorInfo().isFollowed());
        SignedIn.tap(root.findViewById(R.id.iv_report));
        // A report tap shows a dialog carrying the report options.
        assertTrue("the report options", ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ll_report) != null);
    }

    /** The VideoView has no media under Robolectric: the test answers its prepared listener. */
    private static ShadowVideoView prepareVideo(FragmentActivity host) {
        // The VideoView is the first child of left_video.
        ShadowVideoView video = Shadows.shadowOf((VideoView) ((ViewGroup) host.findViewById(R.id.left_video)).getChildAt(0));
        // A new MediaPlayer is enough, since only the listener's reaction is under test.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        return video;
    }

    private static long freeOncams() {
        return ApiProvider.INSTANCE.getIAccountApi().getBalance().blockingFirst().getData().getFreeOncamBalance();
    }

    private static MatchAnchorItem onServer(String uid) {
        // Only the first page of 20 is read, so an anchor beyond it fails the lookup.
        for (MatchAnchorItem item : ApiProvider.INSTANCE.getIAnchorApi().getOnCamAnchors(1, 20).blockingFirst().getData().getItems()) {
            if (uid.equals(item.getAnchorInfo().getUserId())) {
                return item;
            }
        }
        // Fails the calling test and names the id that was not found.
        throw new AssertionError("not on cam: " + uid);
    }
}
