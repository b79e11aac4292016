/*
 * entry point for incoming links. A logged-in user gets the link dispatched at once through
 * DeepLinkDelegate with a new DeepLinkRegistry; otherwise the link URI is forwarded to
 * SplashActivity. The activity finishes on both paths, so it does not stay on the back stack.
 */
package com.cysator.duha.module.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.deeplink.AppDeepLinkModule;
import app.deeplink.DeepLinkDelegate;
import app.deeplink.DeepLinkRegistry;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.module.home.SplashActivity;

import codec.StringDecoder;

@DeepLinkHandler(AppDeepLinkModule.class)
public final class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (UserCenter.Companion.isLoggedIn()) {
            new DeepLinkDelegate(new DeepLinkRegistry()).dispatchFrom(this);
            finish();
        } else {
            // not ready yet: hand the link to the splash screen instead
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // only the data URI is copied onto the new intent; extras of the incoming intent are
            // not carried over.
            intent.setData(getIntent().getData());
            startActivity(intent);
            finish();
        }
    }
}
