/*
 * Shows RatingDialogFragment over the activity hosting an empty fragment, taps submit, and expects
 * the thank-you toast and the dialog no longer showing.
 */
package com.cysator.duha.module.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rating prompt: feedback submitted is thanked and the prompt closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingDialogFragmentTest {
    @Test
    fun submittingFeedbackThanksTheUserAndClosesThePrompt() {
        SignedIn.logIn(0)
        val rating = RatingDialogFragment()
        rating.show(SignedIn.openTab(Fragment()).supportFragmentManager)
        // DialogFragment.show commits its transaction on the main looper, so idling it creates the
        // dialog that requireDialog returns; without this, requireDialog would throw.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = rating.requireDialog()
        SignedIn.tap(dialog.findViewById(R.id.tv_submit))
        // ShadowToast keeps the latest toast, so the text is read back without any window.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback_successfully), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }
}
