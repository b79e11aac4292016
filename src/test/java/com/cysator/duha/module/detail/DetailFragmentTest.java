/*
 * Each test logs in, opens page 5 with DetailFragment's bundle for an anchor id, and waits until
 * the anchor's name is shown. followThenUnfollow taps the follow view, then polls the server's
 * anchor detail until isFollowed matches the expected state. openMoreOptions gives the block and
 * report tests their starting point by tapping the more view. Those tests then work through the
 * dialogs until the detail activity finishes.
 */
package com.cysator.duha.module.detail;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.api.ApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Anchor detail (page 5): the follow button follows and then unfollows on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailFragmentTest {

    /**
     * Calls the anchor API synchronously with execute and unwraps body and data. An IOException is
     * rethrown unchecked, so the helper can be called inside a waitFor lambda.
     */
    private static boolean followed(String uid) {
        try {
            return ApiProvider.INSTANCE.getIAnchorApi().getAnchorDetail(uid).execute().body().getData().isFollowed();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void followThenUnfollow() {
        SignedIn.logIn(0);
        Activity detail = SignedIn.openPage(5, DetailFragment.Companion.createBundle("20004", -1));
        View root = detail.findViewById(android.R.id.content);
        SignedIn.waitFor("detail loaded", () -> SignedIn.shown(root, "Mei") != null);
        View follow = detail.findViewById(R.id.following_view);

        follow.performClick();
        SignedIn.waitFor("followed on the server", () -> followed("20004"));
        // The second tap waits until the view is clickable again, so it is not sent while the
        // first follow is still pending.
        SignedIn.waitFor("button back", follow::isClickable);
        follow.performClick();
        SignedIn.waitFor("unfollowed on the server", () -> !followed("20004"));
    }

    private static Activity openMoreOptions(String uid, String name) {
        SignedIn.logIn(0);
        Activity detail = SignedIn.openPage(5, DetailFragment.Companion.createBundle(uid, -1));
        View root = detail.findViewById(android.R.id.content);
        SignedIn.waitFor("detail loaded", () -> SignedIn.shown(root, name) != null);
        detail.findViewById(R.id.view_more).performClick();
        return detail;
    }

    @Test
    public void blockFromMoreOptionsReachesTheServerAndClosesTheDetail() {
        Activity detail = openMoreOptions("20004", "Mei");
        // The block entry opens a confirm dialog, and its yes button is taken from the newest
        // dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_block).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        SignedIn.waitFor("detail closed", detail::isFinishing);
        java.util.List<?> blocked;
        try {
            blocked = ApiProvider.INSTANCE.getIAnchorApi().getBlacklist().execute().body().getData().getItems();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The server's blacklist must hold exactly one entry after the block.
        org.junit.Assert.assertEquals(1, blocked.size());
    }

    @Test
    public void reportFromMoreOptionsClosesTheDetail() {
        Activity detail = openMoreOptions("20004", "Mei");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_report).performClick();
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Both taps go to the same report dialog, captured once before the clicks.
        report.findViewById(R.id.tv3).performClick();
        report.findViewById(R.id.tv_report).performClick();
        SignedIn.waitFor("detail closed", detail::isFinishing);
    }
}
