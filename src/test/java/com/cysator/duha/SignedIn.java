package com.cysator.duha;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.cysator.duha.app.sdks.IMManager;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.module.home.NavigationActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.AppSession;

/** What CustomApplication.onCreate sets up for the screens, and a user signed in on the server stand-in by ID and password. */
public final class SignedIn {
    private SignedIn() {
    }

    public static LoginUser logIn(long coins) {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppSession.INSTANCE.initApplication(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        IMManager.INSTANCE.init(app);
        String id = TestServer.seedAccount("pw-1234", coins);
        LoginUser user = ApiProvider.INSTANCE.getIAccountApi().login(id, "pw-1234", "84").blockingFirst().getData();
        UserCenter.getInstance().setLoginUser(user);
        return user;
    }

    /** Opens a NavigationActivity page as the app does, by its page code. */
    public static Activity openPage(int page, android.os.Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra(NavigationActivity.HOST_TYPE, page);
        if (args != null) {
            intent.putExtras(args);
        }
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    /** Shows a tab's fragment the way MainActivity's pager holds it. */
    public static androidx.fragment.app.FragmentActivity openTab(androidx.fragment.app.Fragment tab) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        return host;
    }

    /** The page code and user of the next page the activity opened. */
    public static String nextPage(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("no page opened", next);
        return next.getIntExtra(NavigationActivity.HOST_TYPE, -1) + " " + next.getStringExtra("user_id");
    }

    /** A row showing this text, found through the view tree. */
    public static android.widget.TextView shown(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (android.widget.TextView) found.get(0);
    }

    /** The first view with this id among the list's rows (a list's first child may be its header). */
    public static android.view.View inRows(android.view.ViewGroup list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View found = list.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Gives the network and the main looper a second, for checks that nothing happened. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("settle", () -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            Assert.assertTrue("timed out: " + what, System.currentTimeMillis() < deadline);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
