package com.cysator.duha.app.sdks;

import android.app.Application;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.nativead.api.ATNative;
import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.TestServer;
import com.cysator.duha.module.message.MessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native ad of the conversation list: a filled TopOn request is rendered into its own row of the list. */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (instrumentedPackages): the IM stand-in keeps the listeners of every IMKit.initialize
@Config(application = Application.class, instrumentedPackages = "com.anythink.nativead")
public class NativeAdTest {
    @After
    public void tearDown() {
        ATNative.setTestFill(false);
    }

    @Test
    public void filledAdShowsAsARowOfTheConversationList() {
        TestServer.start();
        SignedIn.logIn(0);
        ATNative.setTestFill(true);
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageFragment.Companion.newInstance()).commitNow();
        SignedIn.waitFor("ad row", () -> {
            View list = main.findViewById(R.id.rvConversations);
            return list != null && SignedIn.shown(list, "Test ad") != null;
        });
    }
}
