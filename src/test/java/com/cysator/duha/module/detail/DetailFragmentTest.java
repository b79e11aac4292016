package com.cysator.duha.module.detail;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.TestServer;
import com.cysator.duha.data.api.ApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Anchor detail (page 5): the follow button follows and then unfollows on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailFragmentTest {

    private static boolean followed(String uid) {
        try {
            return ApiProvider.INSTANCE.getIAnchorApi().getAnchorDetail(uid).execute().body().getData().isFollowed();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void followThenUnfollow() {
        TestServer.start();
        SignedIn.logIn(0);
        Activity detail = SignedIn.openPage(5, DetailFragment.Companion.createBundle("20004", -1));
        View root = detail.findViewById(android.R.id.content);
        SignedIn.waitFor("detail loaded", () -> SignedIn.shown(root, "Mei") != null);
        View follow = detail.findViewById(R.id.following_view);

        follow.performClick();
        SignedIn.waitFor("followed on the server", () -> followed("20004"));
        SignedIn.waitFor("button back", follow::isClickable);
        follow.performClick();
        SignedIn.waitFor("unfollowed on the server", () -> !followed("20004"));
    }
}
