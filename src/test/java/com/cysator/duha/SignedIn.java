package com.cysator.duha;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.chat.IMKit;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.module.home.NavigationActivity;

import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The tests' one setup: AppHost's start, a new ID+password user of the server stand-in logged in to it and to IM; then the screens, views and waits they share. */
public final class SignedIn {
    private static final String PASSWORD = "pw-1234";

    private SignedIn() {
    }

    /** Logs in a new account holding coins, once its main info, account and IM login are in. */
    public static LoginUser logIn(long coins) {
        AppHost.begin();
        TestServer.start();
        if (IMKit.INSTANCE.isLoggedIn()) {
            IMKit.INSTANCE.logout2(null, null);
        }
        String id = TestServer.seedAccount(PASSWORD, coins);
        LoginUser user = ApiProvider.INSTANCE.getIAccountApi().login(id, PASSWORD, "84").blockingFirst().getData();
        UserCenter center = UserCenter.getInstance();
        center.setLoginUser(user);
        boolean[] mainInfo = {false};
        center.fetchMainInfo(info -> {
            mainInfo[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        center.refreshUserAccount();
        waitFor("signed in", () -> mainInfo[0] && IMKit.INSTANCE.isLoggedIn()
                && center.getUserAccount() != null && center.getUserAccount().getGemsBalance() == coins);
        return user;
    }

    /** Opens a NavigationActivity page as the app does, by its page code. */
    public static NavigationActivity openPage(int page, android.os.Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra(NavigationActivity.HOST_TYPE, page);
        if (args != null) {
            intent.putExtras(args);
        }
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    /** Shows a tab's fragment in an Activity of the app's theme, the way MainActivity's pager holds it. */
    public static AppCompatActivity openTab(Fragment tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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

    /** A user's tap at the middle of the view's place on its window, scrolled into sight first: the touch goes to whatever is drawn on top there. */
    public static void tap(android.view.View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.view.View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Assert.assertTrue("nothing to tap: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view as it is drawn (a test with GraphicsMode NATIVE), on a transparent bitmap of its size. */
    public static android.graphics.Bitmap drawn(android.view.View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /** Lets the network and the main looper run for millis, for checks that nothing happened. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("settle", () -> System.currentTimeMillis() >= end);
    }

    /** Runs the main looper until the condition holds, at most 15 s (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            Assert.assertTrue("timed out: " + what, System.currentTimeMillis() < deadline);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
