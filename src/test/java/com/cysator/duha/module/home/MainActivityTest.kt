/*
 * Tests MainActivity and SplashActivity for a user signed in before each test. logIn clears
 * agreed_to_rules, so the rules dialog appears unless a test sets the flag. firstStart also resets
 * the first-start and prompt preferences. Splash tests check the activity started next, and tab
 * and badge tests go through BottomBar keys. Dialog fragments are awaited through the local
 * waitFor, which returns the looked-up value once it is non-null.
 */
package com.cysator.duha.module.home

import androidx.viewpager2.widget.ViewPager2
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.helper.defaultPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** MainActivity after a login against the server stand-in: tabs from main info, rules dialog, back-press rule. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun logIn() {
        SignedIn.logIn(0)
        // commit writes at once, so the activity built next reads the cleared flag.
        defaultPrefs.edit().remove("agreed_to_rules").commit()
    }

    private fun rulesDialog(): android.app.Dialog {
        // Returns the latest dialog of any kind; the prompt test also uses it for its prompt
        // dialog.
        SignedIn.waitFor("rules dialog") { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun tabsFromMainInfoAndRulesAccepted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.findViewById<com.cysator.duha.module.home.view.BottomBar>(R.id.home_bar)
        // One tab per entry of the main info's tag list, which here has five.
        assertEquals(UserCenter.instance.tagList.size, bar.childCount)
        assertEquals(5, bar.childCount)
        // btn_request accepts the rules and stores the flag, and the activity stays open.
        rulesDialog().findViewById<android.view.View>(R.id.btn_request).performClick()
        assertTrue(defaultPrefs.getBoolean("agreed_to_rules", false))
        assertFalse(main.isFinishing)
    }

    @Test
    fun splashWithLoggedInUserGoesToMain() {
        // An ACTION_MAIN intent, as a launcher sends, with no extras.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, android.content.Intent(android.content.Intent.ACTION_MAIN)).setup().get()
        // peek leaves the intent queued, so nextStartedActivity below still receives it.
        SignedIn.waitFor("next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingRulesFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rulesDialog().findViewById<android.view.View>(R.id.btn_refuse).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backReturnsToDiscoverThenExitsOnSecondPress() {
        // Rules are agreed beforehand so no dialog takes the back presses.
        defaultPrefs.edit().putBoolean("agreed_to_rules", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.pager)
        val bar = main.findViewById<com.cysator.duha.module.home.view.BottomBar>(R.id.home_bar)
        assertEquals(0, pager.currentItem)
        // From the first page, a back press moves the pager to the Discover tab's index rather
        // than finishing.
        main.onBackPressed()
        assertEquals(bar.indexOfKey("DISCOVER"), pager.currentItem)
        // At Discover, the next press leaves the activity open and the one after finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushExtrasOnSplashOpenTheNamedScreen() {
        // A uri extra is passed on as the data of the next intent.
        val viaUri = android.content.Intent(android.content.Intent.ACTION_MAIN).putExtra("uri", "syritra://conversationlist")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, viaUri).setup().get()
        SignedIn.waitFor("next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("syritra://conversationlist", shadowOf(splash).nextStartedActivity.dataString)
        // An ext extra with a sender entity opens host type 13, the type the call tests use to
        // open ChatFragment.
        val ext = """{"entity":{"sender":"10000042","nickName":"Ann"}}"""
        val viaExt = android.content.Intent(android.content.Intent.ACTION_MAIN).putExtra("ext", ext)
        val splash2 = Robolectric.buildActivity(SplashActivity::class.java, viaExt).setup().get()
        SignedIn.waitFor("next screen") { shadowOf(splash2).peekNextStartedActivity() != null }
        assertEquals(13, shadowOf(splash2).nextStartedActivity.getIntExtra(NavigationActivity.HOST_TYPE, -1))
        // Without an entity, the ext extra falls back to MainActivity.
        val noEntity = android.content.Intent(android.content.Intent.ACTION_MAIN).putExtra("ext", "{}")
        val splash3 = Robolectric.buildActivity(SplashActivity::class.java, noEntity).setup().get()
        SignedIn.waitFor("next screen") { shadowOf(splash3).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash3).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadCountShowsOnMessageTabBadge() {
        defaultPrefs.edit().putBoolean("agreed_to_rules", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.findViewById<com.cysator.duha.module.home.view.BottomBar>(R.id.home_bar)
        // 120 unread shows as "99+", and zero hides the badge.
        app.state.UnreadCounter.setOtherCount(120)
        // The badge sits on the CHAT tab's child of the bar.
        val badge = bar.getChildAt(bar.indexOfKey("CHAT")).findViewById<android.widget.TextView>(R.id.tv_badge)
        assertEquals(android.view.View.VISIBLE, badge.visibility)
        assertEquals("99+", badge.text.toString())
        app.state.UnreadCounter.setOtherCount(0)
        assertEquals(android.view.View.GONE, badge.visibility)
    }

    /** Rules accepted, a first start (the prefs outlive a test), the explanatory permission dialog already shown or not. */
    private fun firstStart(permissionPrompted: Boolean) {
        // home_create_times 0 marks a first start; removing last_prompt_version leaves no recorded
        // prompt version.
        defaultPrefs.edit().putBoolean("agreed_to_rules", true).putInt("home_create_times", 0)
            .putBoolean("permission_prompt", permissionPrompted).remove("last_prompt_version").commit()
    }

    /** What [get] gives once it gives something (SignedIn's wait). */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        // get is called again after the wait; the !! throws if the value has since turned null.
        SignedIn.waitFor(what) { get() != null }
        return get()!!
    }

    @Test
    fun firstStartPermissionDialogRequestsAndOnceGrantedNothingAsks() {
        firstStart(false)
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // One permission is granted before start, so the dialog's first row shows a status icon
        // and its second an allow button.
        app.grantPermissions(android.Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = waitFor("permission dialog") { main.supportFragmentManager.findFragmentByTag("PermissionDialogFragment") }.requireView()
        val rows = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        // Four rows, matching the four results passed back below.
        assertEquals(4, rows.childCount)
        assertEquals(android.view.View.VISIBLE, rows.getChildAt(0).findViewById<android.view.View>(R.id.iv_status).visibility)
        assertEquals(android.view.View.VISIBLE, rows.getChildAt(1).findViewById<android.view.View>(R.id.tv_allow).visibility)
        dialog.findViewById<android.view.View>(R.id.btn_request).performClick()
        val asked = shadowOf(main).lastRequestedPermission
        // The request asks for PermissionGroups.permissions in order.
        assertEquals(permission.PermissionGroups.permissions.toList(), asked.requestedPermissions.toList())
        app.grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros means every permission granted, since PERMISSION_GRANTED is 0.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(4))
        SignedIn.settle(300)
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("PermissionDialogFragment"))
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(com.cysator.duha.module.permission.PermissionSettingsDialogFragment.TAG))
        // A second start after all were granted must request nothing and show no dialog.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SignedIn.settle(1500)
        assertEquals(null, shadowOf(again).lastRequestedPermission)
        assertEquals(null, again.supportFragmentManager.findFragmentByTag("PermissionDialogFragment"))
    }

    @Test
    fun laterStartAsksTheSystemAndPermanentRefusalOffersSettings() {
        firstStart(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With permission_prompt already true, the system request comes without the explanatory
        // dialog.
        val asked = waitFor("permission request") { shadowOf(main).lastRequestedPermission }
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("PermissionDialogFragment"))
        // Every result is -1, PERMISSION_DENIED, which leads to the settings dialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(4) { -1 })
        val settings = waitFor("settings dialog") { main.supportFragmentManager.findFragmentByTag(com.cysator.duha.module.permission.PermissionSettingsDialogFragment.TAG) }
        settings.requireView().findViewById<android.view.View>(R.id.btn_request).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The settings page is opened for this app's package, as a package: URI.
        assertEquals("package:com.cysator.duha", opened.dataString)
    }

    @Test
    fun promptDialogShowsOnlyWhenMainInfoCarriesOne() {
        firstStart(true)
        val none = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no prompt config, 3.5 s pass without any dialog.
        SignedIn.settle(3500)
        assertEquals(null, ShadowDialog.getLatestDialog())
        none.finish()
        // The prompt carries version 1, a title and a positive button whose action is a web
        // address.
        TestServer.start().setPromptConfig(com.alibaba.fastjson.JSONObject().fluentPut("version", 1).fluentPut("title", "Weekend offer")
            .fluentPut("showPositiveButton", true).fluentPut("positiveText", "Open").fluentPut("positiveCallToAction", "https://www.company.example/offer"))
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val prompt = rulesDialog()
            assertEquals("Weekend offer", prompt.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
            prompt.findViewById<android.view.View>(R.id.tv_positive).performClick()
            assertFalse(prompt.isShowing)
            // The positive button starts an activity whose data is the configured address, and the
            // prompt closes.
            assertEquals("https://www.company.example/offer", shadowOf(main).nextStartedActivity.dataString)
        } finally {
            // Cleared in finally, so later tests see no prompt even if this one fails.
            TestServer.start().setPromptConfig(null)
        }
    }
}
