package com.cysator.duha.module.deeplink

import android.content.Intent
import android.net.Uri
import com.cysator.duha.AppHost
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.module.home.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A syritra:// link opened from outside while nobody is logged in goes to the splash screen with the link. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test
    fun linkWhileLoggedOutOpensSplashWithTheLink() {
        AppHost.begin()
        // The null user is saved before the activity is built, so the link is handled with nobody
        // logged in.
        UserCenter.instance.saveLoginUser(null)
        val link = Uri.parse("syritra://conversationlist")
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        assertTrue(activity.isFinishing)
    }
}
