/*
 * Robolectric tests of signing in: user ID with password, Google, Facebook and a transfer link on
 * the clipboard, plus the policy-checkbox gate and the splash's routing when logged out. Every
 * test starts with the app host begun, the test server running and no saved user, so the splash
 * sends the app to LoginActivity. openLogin builds the splash, checks the intent it started and
 * builds the login screen from that intent. Each test then drives views and checks which activity
 * the login screen or splash started next. Google and Facebook test hooks are set before the click
 * and reset before the final assertion.
 */
package com.cysator.duha.module.user.account

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.cysator.duha.AppHost
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.module.home.MainActivity
import com.cysator.duha.module.home.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    @Before
    fun begin() {
        AppHost.begin()
        TestServer.start()
        // With no saved login user the splash treats the app as logged out, which openLogin relies
        // on when it asserts that LoginActivity is started.
        com.cysator.duha.app.user.UserCenter.instance.saveLoginUser(null)
    }

    private fun openLogin(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val toLogin = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        // Empties the queue of started intents, so later nextStartedActivity reads see only what
        // happens after the login screen is built.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
    }

    /** "User ID" on the login screen: the account dialog's window, once it is shown. */
    private fun openAccountDialog(login: LoginActivity): android.view.View {
        login.findViewById<android.view.View>(R.id.ll_user_id).performClick()
        SignedIn.settle(200)
        // The account dialog is a child fragment of LoginFragment, found by its tag. Its views
        // live in the dialog's own window, so that window's decor view is returned instead of the
        // activity's.
        val dialog = login.supportFragmentManager.fragments.first { it is LoginFragment }.childFragmentManager.findFragmentByTag("AccountLoginFragment") as AccountLoginFragment
        return dialog.requireDialog().window!!.decorView
    }

    private fun accountLogin(login: LoginActivity, id: String, pwd: String) {
        val root = openAccountDialog(login)
        root.findViewById<EditText>(R.id.et_id).setText(id)
        root.findViewById<EditText>(R.id.et_pw).setText(pwd)
        // Tapping the eye switches the password field to visible text; the assertion checks that
        // input type before the login is sent.
        SignedIn.tap(root.findViewById(R.id.iv_eye))
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, root.findViewById<EditText>(R.id.et_pw).inputType)
        root.findViewById<android.view.View>(R.id.view_login).performClick()
        // Gives the login request and any screen change it causes time to finish before the caller
        // checks the result.
        SignedIn.settle(3000)
    }

    @Test
    fun accountLoginReachesMain() {
        val login = openLogin()
        accountLogin(login, TestServer.seedAccount("pw-1234", 0), "pw-1234")
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    /**
     * Native graphics mode is needed so that drawing the dialog produces real pixels to read.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theAccountDialogHidesTheLoginScreenBehindIt() {
        val login = openLogin()
        val drawn = SignedIn.drawn(openAccountDialog(login))
        val userId = login.findViewById<android.view.View>(R.id.ll_user_id)
        // Takes the window position of the User ID row, then reads the pixel at its centre in the
        // dialog's drawing; alpha 0xFF there means the dialog paints an opaque layer over the row.
        val at = IntArray(2).also { userId.getLocationInWindow(it) }
        assertEquals(0xFF, android.graphics.Color.alpha(drawn.getPixel(at[0] + userId.width / 2, at[1] + userId.height / 2)))
    }

    @Test
    fun wrongPasswordIsShownAndStaysOnLogin() {
        val login = openLogin()
        accountLogin(login, TestServer.seedAccount("pw-1234", 0), "wrong")
        // A wrong password surfaces as the common network-error toast, not as a message of its
        // own.
        assertEquals(login.getString(R.string.common_network_error), ShadowToast.getTextOfLatestToast())
        // Stays on login: no MainActivity (a late logout of an earlier test's session may restart login).
        assertTrue(generateSequence { fromLogin(login) }.none { it == MainActivity::class.java.name })
    }

    @Test
    fun uncheckedPolicyBlocksSignIn() {
        val login = openLogin()
        // The policy box is left unchecked, so both clicks must be refused with the agree-policy
        // toast and no sign-in screen may be started for a result.
        login.findViewById<android.view.View>(R.id.ll_google).performClick()
        login.findViewById<android.view.View>(R.id.ll_facebook).performClick()
        assertEquals(login.getString(R.string.error_message_agree), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivityForResult)
    }

    /**
     * Returns the class name of the next activity the login screen started, or null when none is
     * left. Each call removes one entry from the queue, so generateSequence drains the queue and
     * stops at the first null.
     */
    private fun fromLogin(login: LoginActivity) = shadowOf(login).nextStartedActivity?.component?.className

    @Test
    fun googleSignInReachesMain() {
        val login = openLogin()
        com.google.android.gms.auth.api.signin.GoogleSignIn.signInForTest(
            com.google.android.gms.auth.api.signin.GoogleSignInAccount("g-1", "google-token-1"))
        login.findViewById<android.widget.CheckBox>(R.id.cb_agree_policy).isChecked = true
        login.findViewById<android.view.View>(R.id.ll_google).performClick()
        // The Google screen is started for a result. It also sits in the plain started queue, and
        // the next line takes it off, so the next entry there is whatever login opens after the
        // result arrives.
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity // the sign-in screen itself
        // Answers the request with RESULT_OK and an empty intent to finish the Google step.
        shadowOf(login).receiveResult(signIn.intent, android.app.Activity.RESULT_OK, Intent())
        SignedIn.waitFor("next screen") { shadowOf(login).peekNextStartedActivity() != null }
        // Reset before the assertion, so a failing assertion cannot leave the hook's account in
        // place for later tests; the same holds for the Facebook token below.
        com.google.android.gms.auth.api.signin.GoogleSignIn.signInForTest(null)
        assertEquals(MainActivity::class.java.name, fromLogin(login))
    }

    @Test
    fun facebookSignInReachesMain() {
        val login = openLogin()
        com.facebook.login.LoginManager.setTestAccessToken(com.facebook.AccessToken("fb-token-1"))
        login.findViewById<android.widget.CheckBox>(R.id.cb_agree_policy).isChecked = true
        login.findViewById<android.view.View>(R.id.ll_facebook).performClick()
        SignedIn.settle(3000)
        com.facebook.login.LoginManager.setTestAccessToken(null)
        assertEquals(MainActivity::class.java.name, fromLogin(login))
    }

    @Test
    fun transferLinkOnClipboardLogsInToMain() {
        val id = TestServer.seedAccount("pw-1234", 0)
        // The key is the Base64 of "id|password|84" without line breaks. It is URI-encoded in the
        // link because Base64 can contain '+', '/' and '='.
        val key = android.util.Base64.encodeToString("$id|pw-1234|84".toByteArray(), android.util.Base64.NO_WRAP)
        val clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "sampleapp://transfer?key=" + Uri.encode(key)))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // With a keyed link the splash logs in before moving on, so the test waits until it starts
        // something.
        SignedIn.waitFor("next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedOutTheSplashOpensLoginOnceForAKeylessTransferLinkAndForAViewedLink() {
        val clipboard = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "sampleapp://transfer"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // A transfer link without a key gives no login, so the logged-out splash still goes to
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val link = Uri.parse("syritra://conversationlist")
        val viewed = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // A VIEW intent with a deep link makes the splash start one activity that carries the link
        // as its data. The null check after it proves nothing else was started, such as a second
        // login screen.
        assertEquals(link, shadowOf(viewed).nextStartedActivity.data)
        assertNull(shadowOf(viewed).nextStartedActivity)
    }
}
