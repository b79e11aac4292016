/*
 * Signs in with zero coins and opens the Nearby tab in a host activity. It then waits for a view
 * that shows "km", the distance unit, as the sign that the server's anchors were bound. The test
 * passes as soon as that wait ends.
 */
package com.cysator.duha.module.nearby;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cysator.duha.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Nearby tab shows the server's nearby anchors with their distances. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearbyFragmentTest {

    @Test
    public void showsNearbyAnchors() {
        SignedIn.logIn(0);
        FragmentActivity host = SignedIn.openTab(NearbyFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        SignedIn.waitFor("nearby anchors", () -> SignedIn.shown(root, "km") != null);
    }
}
