/*
 * Hosts the login screen. launch and Launcher.start build an Intent for this activity carrying an
 * optional URI and the caller's extras, and createFragment passes those extras on to
 * LoginFragment. Unless the extras name the splash screen as the caller, the launch clears the
 * existing task, so login starts a fresh one.
 */
package com.cysator.duha.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.cysator.duha.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);

    @Override // com.cysator.duha.base.BaseActivity
    public void setStatusBarColor() {
        // Sets a light, non-dark status bar font over this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public static final void launch(Context context, Uri uri, Bundle bundle) {
        Companion.start(context, uri, bundle);
    }

    @Override // com.cysator.duha.base.BaseActivity
    public Fragment createFragment() {
        // Forwards every extra that start put on the intent, including "from".
        return LoginFragment.Companion.newInstance(getIntent().getExtras());
    }

    public static final class Launcher {
        private Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void start(Context context, Uri uri, Bundle bundle) {
            Intrinsics.checkNotNullParameter(context, "context");
            // bundle must not be null, but uri may be, in which case it is set as the intent data
            // unchanged.
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setData(uri);
            intent.putExtras(bundle);
            // Example: "from" equal to "SplashActivity" keeps the current task. Any other value,
            // or no "from" key, clears the task and starts a new one, so only login remains on the
            // back stack.
            if (!Intrinsics.areEqual(bundle.getString("from"), "SplashActivity")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
