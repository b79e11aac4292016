/*
 * Tests Settings (page 6) and the blocked list (page 7). @Before signs in a user with zero coins
 * before each test. Each test acts through the UI and then checks the server's state with direct
 * API calls, polling where the update is asynchronous. Logout and account deletion both end in
 * assertBackToLogin. Deletion is also checked by a fresh login attempt against the server. The
 * About and Contact pages are built from the intents that each click starts.
 */
package com.cysator.duha.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.duha.R;
import com.cysator.duha.SignedIn;
import com.cysator.duha.app.user.UserCenter;
import com.cysator.duha.data.ApiResponse;
import com.cysator.duha.data.api.ApiProvider;
import com.cysator.duha.data.model.user.LoginUser;
import com.cysator.duha.module.user.account.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings (page 6) and the blocked list (page 7) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingFragmentTest {
    private LoginUser user;

    @Before
    public void logIn() {
        user = SignedIn.logIn(0);
    }

    /**
     * Tries to log in with this user's ID and the fixed password "pw-1234". A response that
     * carries data counts as the server still knowing the account.
     */
    private boolean serverKnowsPassword() {
        ApiResponse<LoginUser> answer = ApiProvider.INSTANCE.getIAccountApi().login(user.getUserId(), "pw-1234", "84").blockingFirst();
        return answer.getData() != null;
    }

    /**
     * Shared by both sign-out paths. The next started screen must be LoginActivity, and UserCenter
     * must report that no one is logged in. A null intent fails with "no screen opened".
     */
    private static void assertBackToLogin(Activity settings) {
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserCenter.Companion.isLoggedIn());
    }

    @Test
    public void logoutGoesBackToLogin() {
        Activity settings = SignedIn.openPage(6, null);
        settings.findViewById(R.id.log_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertBackToLogin(settings);
    }

    @Test
    public void deleteAccountNeedsTheConfirmWord() {
        Activity settings = SignedIn.openPage(6, null);
        settings.findViewById(R.id.delete_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("del ete");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue("a wrong word closed the dialog", dialog.isShowing());
        assertTrue(UserCenter.Companion.isLoggedIn());

        ((EditText) dialog.findViewById(R.id.et_input)).setText("  DELETE ");
        dialog.findViewById(R.id.yes).performClick();
        // The logout follows the delete asynchronously, so the test waits for it before reading
        // the started intent.
        SignedIn.waitFor("logout after delete", () -> !UserCenter.Companion.isLoggedIn());
        assertBackToLogin(settings);
        assertFalse("the server still has the account", serverKnowsPassword());
    }

    @Test
    public void removeUnblocksOnTheServer() throws Exception {
        // Blocks anchor 20003 through the API first, so the blocked list has a row to remove.
        ApiProvider.INSTANCE.getIAnchorApi().blockUser("20003").blockingFirst();
        Activity blocked = SignedIn.openPage(7, BlacklistFragment.createBundle());
        RecyclerView list = blocked.findViewById(R.id.rv_data);
        SignedIn.waitFor("blocked list", () -> SignedIn.inRows(list, R.id.tv_remove) != null);
        SignedIn.tap(SignedIn.inRows(list, R.id.tv_remove));
        SignedIn.waitFor("unblocked on the server",
                () -> {
                    try {
                        // execute() throws IOException, which the lambda can't declare, so the
                        // exception is rethrown unchecked. An empty item list means the block was
                        // lifted.
                        return ApiProvider.INSTANCE.getIAnchorApi().getBlacklist().execute().body().getData().getItems().isEmpty();
                    } catch (java.io.IOException e) {
                        throw new IllegalStateException(e);
                    }
                });
        // Back must finish the blocked-list activity.
        SignedIn.tap(blocked.findViewById(R.id.iv_back));
        assertTrue("blocked list still open", blocked.isFinishing());
    }

    @Test
    public void doNotDisturbAsksThenSwitchesOnTheServer() {
        Activity settings = SignedIn.openPage(6, null);
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        // The first click, which turns the switch on, asks for confirmation. The second click,
        // which turns it off, is sent without a dialog.
        SignedIn.inRows(rows, R.id.btn_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        SignedIn.waitFor("disturb on the server",
                () -> ApiProvider.INSTANCE.getIAccountApi().getProfile(null).blockingFirst().getData().isDisturbed());
        // The switch reflects the change only after the update arrives, so the test waits instead
        // of asserting once.
        SignedIn.waitFor("switch on", () -> ((android.widget.Checkable) SignedIn.inRows(rows, R.id.btn_switch)).isChecked());

        SignedIn.inRows(rows, R.id.btn_click).performClick();
        SignedIn.waitFor("disturb off on the server",
                () -> !ApiProvider.INSTANCE.getIAccountApi().getProfile(null).blockingFirst().getData().isDisturbed());
    }

    @Test
    public void aboutShowsItsRowsAndOpensContact() {
        Activity settings = SignedIn.openPage(6, null);
        RecyclerView rows = settings.findViewById(R.id.setting_rv);
        ((android.view.View) SignedIn.shown(rows, settings.getString(R.string.about_us)).getParent()).performClick();
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(8, next.getIntExtra(com.cysator.duha.module.home.NavigationActivity.HOST_TYPE, -1));

        Activity about = org.robolectric.Robolectric.buildActivity(com.cysator.duha.module.home.NavigationActivity.class, next).setup().get();
        RecyclerView list = about.findViewById(R.id.rv_data);
        SignedIn.waitFor("about rows", () -> SignedIn.shown(list, about.getString(R.string.contact_us)) != null);
        assertNotNull(SignedIn.shown(list, about.getString(R.string.privacy_policy)));
        // The About list must also show the app's version text exactly as given.
        assertNotNull(SignedIn.shown(list, "2.0.20230411_1008_chatapp"));
        ((android.view.View) SignedIn.shown(list, about.getString(R.string.contact_us)).getParent()).performClick();
        next = Shadows.shadowOf(about).getNextStartedActivity();
        // Contact us opens HOST_TYPE 9. That activity must hold a ContactUsFragment and show the
        // app_mail string, and the fragment list is the failure message.
        assertEquals(9, next.getIntExtra(com.cysator.duha.module.home.NavigationActivity.HOST_TYPE, -1));
        androidx.fragment.app.FragmentActivity contact = (androidx.fragment.app.FragmentActivity)
                org.robolectric.Robolectric.buildActivity(com.cysator.duha.module.home.NavigationActivity.class, next).setup().get();
        assertTrue(contact.getSupportFragmentManager().getFragments().toString(),
                contact.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ContactUsFragment));
        assertNotNull(SignedIn.shown(contact.findViewById(android.R.id.content), contact.getString(R.string.app_mail)));
    }
}
