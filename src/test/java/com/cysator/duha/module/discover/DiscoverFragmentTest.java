package com.cysator.duha.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cysator.duha.SignedIn;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.api.ApiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Discover tab: region tabs from the main info, the server's anchors in the list, a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverFragmentTest {

    @Test
    public void listShowsAnchorsAndOpensDetail() {
        SignedIn.logIn(0);
        ApiProvider.INSTANCE.getIAnchorApi().blockUser("20002").blockingFirst();
        boolean[] mainInfo = {false};
        UserCenter.getInstance().fetchMainInfo(info -> {
            mainInfo[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        SignedIn.waitFor("main info", () -> mainInfo[0]);

        FragmentActivity host = SignedIn.openTab(DiscoverFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("anchors listed", () -> SignedIn.shown(root, "Camila") != null);
        assertNull("a blocked anchor is listed", SignedIn.shown(root, "Valentina"));
        ((View) SignedIn.shown(root, "Camila").getParent()).performClick();
        assertEquals("5 20001", SignedIn.nextPage(host));
    }
}
