// Stand-in for Facebook Login, written for this project: there is no Facebook app or server here, so a login is cancelled unless a
// run's own call to setTestAccessToken gives a token; the outcome goes to the registered callback.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static volatile AccessToken testAccessToken;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** For tests and the start command: the token the next login grants (null: none). */
    public static void setTestAccessToken(AccessToken token) {
        testAccessToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken token = testAccessToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> cb = callback;
            if (token == null) {
                if (cb != null) cb.onCancel();
                return;
            }
            if (cb != null) cb.onSuccess(new LoginResult(token, new LinkedHashSet<>(permissions), Collections.emptySet()));
        });
    }

    public void logOut() {
    }
}
