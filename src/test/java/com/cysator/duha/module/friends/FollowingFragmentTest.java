/*
 * Follows anchors 20004 and 20005 through the API, opens the Message tab on its second page, and
 * expects both listed and a tap on one starting its detail page.
 */
package com.cysator.duha.module.friends;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.module.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Message tab's following page lists the server's follows (all of them, not one a page) and a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowingFragmentTest {

    @Test
    public void followsAreListed() {
        SignedIn.logIn(0);
        // Both follows are made before the tab opens, so its first load includes them.
        ApiProvider.INSTANCE.getIAnchorApi().followUser("20004").blockingFirst();
        ApiProvider.INSTANCE.getIAnchorApi().followUser("20005").blockingFirst();

        FragmentActivity host = SignedIn.openTab(MessageFragment.Companion.newInstance());
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(1);
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("follows listed", () -> SignedIn.shown(root, "Mei") != null && SignedIn.shown(root, "Anya") != null);
        ((View) SignedIn.shown(root, "Anya").getParent()).performClick();
        // Host type 5 with the tapped anchor's id, the same form the Discover test expects for a
        // detail page.
        assertEquals("5 20005", SignedIn.nextPage(host));
    }
}
