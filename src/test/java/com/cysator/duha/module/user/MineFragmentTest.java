/*
 * Opens the Mine tab in a host activity for a freshly signed-in user and checks its labels against
 * that user's data. It then clicks each entry and reads the next started screen. The
 * customer-service test builds the SupportActivity that the click starts. It then looks for a
 * conversation header made from the user's ID and name.
 */
package com.cysator.duha.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.data.model.user.LoginUser;

import net.aihelp.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab shows the server's profile, coins and VIP state, and its entries open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineFragmentTest {

    /**
     * Reads the text of the view with this ID. The cast fails if that view isn't a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileCoinsAndVip() {
        LoginUser user = SignedIn.logIn(120);
        FragmentActivity host = SignedIn.openTab(MineFragment.Companion.newInstance());
        View root = host.findViewById(android.R.id.content);
        // The user was signed in with 120 coins, and the tab is ready once its coin label shows
        // that figure. The other labels are checked only after this wait.
        SignedIn.waitFor("coins", () -> text(root, R.id.tv_my_coins).equals("My coins: 120"));
        assertEquals("user" + user.getUserId(), text(root, R.id.tv_name));
        assertEquals("ID: " + user.getUserId(), text(root, R.id.tv_id));
        // A user who isn't a VIP must see the invitation text and the visible VIP banner.
        assertEquals("Become a VIP member", text(root, R.id.tv_vip_expired));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_vip_banner).getVisibility());

        SignedIn.tap(root.findViewById(R.id.iv_account));
        Dialog account = ShadowDialog.getLatestDialog();
        // The account icon opens a dialog that must show the user's password.
        assertEquals(user.getPassword(), text(account.getWindow().getDecorView(), R.id.user_password));

        SignedIn.tap(root.findViewById(R.id.iv_edit));
        // Edit, free coins and settings open pages 1, 3 and 6. None of them carries an ID, hence
        // the "null" in each result.
        assertEquals("1 null", SignedIn.nextPage(host));
        root.findViewById(R.id.cl_free_gems).performClick();
        assertEquals("3 null", SignedIn.nextPage(host));
        root.findViewById(R.id.cl_setting).performClick();
        assertEquals("6 null", SignedIn.nextPage(host));
    }

    @Test
    public void customServiceOpensSupportForTheUser() {
        LoginUser user = SignedIn.logIn(0);
        FragmentActivity host = SignedIn.openTab(MineFragment.Companion.newInstance());
        host.findViewById(R.id.fl_report).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        // The intent that fl_report started is built into a real SupportActivity so its views can
        // be searched.
        Activity support = Robolectric.buildActivity(SupportActivity.class, next).setup().get();
        // The header must read "Conversation", then a newline, then "User <id> (<name>)" for the
        // signed-in user.
        assertNotNull("no support screen for the user", SignedIn.shown(support.getWindow().getDecorView(),
                "Conversation\nUser " + user.getUserId() + " (" + user.getUserName() + ")"));
    }
}
