/*
 * Two tests of the Discover tab for a signed-in user. The first blocks anchor 20002 through the
 * anchor API and waits for the main info before opening the tab. It then expects another anchor
 * listed, the blocked one absent, and a tap on a row starting the detail page. The second checks
 * the region tabs, that choosing one replaces the list with that region's anchors, that the search
 * tile starts the next page, and that the browse page shows the title it was given.
 */
package com.cysator.duha.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.module.home.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Discover tab: region tabs from the main info, the server's anchors in the list, a tap opens the detail; the search tile and the web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverFragmentTest {

    @Test
    public void listShowsAnchorsAndOpensDetail() {
        SignedIn.logIn(0);
        // The block is made before the tab opens, so the list the tab fetches already reflects it.
        ApiProvider.INSTANCE.getIAnchorApi().blockUser("20002").blockingFirst();
        // A one-element array, because a Java lambda can only capture effectively final locals;
        // the callback sets the element.
        boolean[] mainInfo = {false};
        UserCenter.getInstance().fetchMainInfo(info -> {
            mainInfo[0] = true;
            // The callback is a Kotlin function type returning Unit, so from Java it has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // The tab's region tabs come from main info, so it is fetched before the tab is opened.
        SignedIn.waitFor("main info", () -> mainInfo[0]);

        FragmentActivity host = SignedIn.openTab(DiscoverFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("anchors listed", () -> SignedIn.shown(root, "Camila") != null);
        assertNull("a blocked anchor is listed", SignedIn.shown(root, "Valentina"));
        ((View) SignedIn.shown(root, "Camila").getParent()).performClick();
        // The host type and id expected here are the same pair DetailPresenceTest passes to
        // openPage for a detail page.
        assertEquals("5 20001", SignedIn.nextPage(host));
    }

    @Test
    public void regionTabListsItsAnchorsAndSearchTileOpensSearch() {
        SignedIn.logIn(0);
        FragmentActivity host = SignedIn.openTab(DiscoverFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        // The list and the search icon are awaited together, since the icon is tapped further on.
        SignedIn.waitFor("anchors and tabs laid out", () -> SignedIn.shown(root, "Camila") != null && root.findViewById(R.id.iv_search) != null);
        assertNotNull("no Europe tab", SignedIn.shown(root, "Europe"));
        SignedIn.shown(root, "Asia").performClick();
        // The earlier anchor has to be gone as well, so the wait only passes once the list has
        // been replaced by the region's anchors rather than added to.
        SignedIn.waitFor("Asia's anchors alone", () -> SignedIn.shown(root, "Mei") != null && SignedIn.shown(root, "Camila") == null);
        SignedIn.tap(root.findViewById(R.id.iv_search));
        // The search page is started with a null argument.
        assertEquals("10 null", SignedIn.nextPage(host));

        // The browse page is opened directly with a local address; only its title is checked.
        NavigationActivity web = SignedIn.openPage(12, BrowseFragment.Companion.createArguments("http://127.0.0.1/", "Events"));
        assertNotNull("no title", SignedIn.shown(web.findViewById(android.R.id.content), "Events"));
    }
}
