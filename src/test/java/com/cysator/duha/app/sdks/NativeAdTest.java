/*
 * Logs in, switches ATNative to test fill, hosts MessageFragment in a themed Activity, and waits
 * until a view showing "Test ad" appears under the conversation list. The fill flag is reset after
 * each test so it does not carry into the next one.
 */
package com.cysator.duha.app.sdks;

import android.app.Application;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.nativead.api.ATNative;
import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.module.message.MessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native ad of the conversation list: a filled TopOn request is rendered into its own row of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdTest {
    @After
    public void tearDown() {
        ATNative.setTestFill(false);
    }

    @Test
    public void filledAdShowsAsARowOfTheConversationList() {
        SignedIn.logIn(0);
        ATNative.setTestFill(true);
        AppCompatActivity main = SignedIn.openTab(MessageFragment.Companion.newInstance());
        // Both the list lookup and the text search are repeated inside the wait, since the list
        // and its ad row may not exist yet on the first pass; waitFor fails after 15 s.
        SignedIn.waitFor("ad row", () -> {
            View list = main.findViewById(R.id.rvConversations);
            return list != null && SignedIn.shown(list, "Test ad") != null;
        });
    }
}
