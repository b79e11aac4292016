/*
 * Opens a chat for a logged-in user through SignedIn.openPage(13, ...) and reaches a coin store
 * from it in two ways. Tapping the coins label opens BottomCoinStoreFragment. With zero coins, the
 * video call button starts LiveChatActivity, which shows LiveRechargeFragment. In both cases,
 * tapping the first product without a Play purchase must show a failure toast and leave the server
 * balance unchanged. play runs before each test to reset the conversation state, grant the call
 * permissions and set Play's SKU.
 */
package com.cysator.duha.module.billing.ui.coin

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import call.ConversationStateManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.cysator.duha.R
import com.cysator.duha.SignedIn
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.module.billing.BillingTests
import com.cysator.duha.module.home.NavigationActivity
import com.cysator.duha.module.live.ui.LiveChatActivity
import com.cysator.duha.module.live.viewmodel.ConverState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionGroups

/** The coin stores the chat (gift recharge) and a call without coins open: Play's products listed, a tap ends unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinStoreInChatAndCallTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun play() {
        ConversationStateManager.setState(ConverState.NORMAL, false)
        shadowOf(app).grantPermissions(*PermissionGroups.CALL)
        BillingClient.setTestSkuDetails(SkuDetails("""{"productId":"coins_100","type":"inapp","price":"US${'$'}0.99","price_amount_micros":990000,"price_currency_code":"USD"}"""))
    }

    private fun openChat(coins: Long): NavigationActivity {
        SignedIn.logIn(coins)
        return SignedIn.openPage(13, ChatFragment.buildArgs("20001", "Camila"))
    }

    /**
     * The search looks one level down into child fragment managers, since the store can sit inside
     * a top-level fragment. The wait needs the fragment's view, and first then returns the first
     * fragment of that type.
     */
    private fun opened(fm: FragmentManager, type: Class<out Fragment>): Fragment {
        val all = { fm.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }
        SignedIn.waitFor("store opened") { all().any { type.isInstance(it) && it.view != null } }
        return all().first { type.isInstance(it) }
    }

    private fun tapFirstProduct(store: Fragment) {
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycle_view)
        SignedIn.waitFor("products") { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    @Test
    fun giftRechargeInChatOpensTheStoreAndAnUnpaidPurchaseKeepsTheCoins() {
        val chat = openChat(7)
        chat.findViewById<View>(R.id.tvCoins).performClick()
        tapFirstProduct(opened(chat.supportFragmentManager, BottomCoinStoreFragment::class.java))
        assertEquals(app.getString(R.string.purchase_failed), BillingTests.toastText())
        assertEquals(7L, BillingTests.serverCoins())
    }

    @Test
    fun callWithoutCoinsOffersTheLiveRechargeAndAnUnpaidPurchaseKeepsTheCoins() {
        val chat = openChat(0)
        chat.findViewById<View>(R.id.lottie_video_call).performClick()
        // The call activity is built from the intent the chat recorded, because Robolectric does
        // not launch started activities on its own.
        val call = Robolectric.buildActivity(LiveChatActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        tapFirstProduct(opened(call.supportFragmentManager, LiveRechargeFragment::class.java))
        // The live recharge reports failure with msg_purchase_fail, a different string from the
        // chat store's purchase_failed.
        assertEquals(app.getString(R.string.msg_purchase_fail), BillingTests.toastText())
        assertEquals(0L, BillingTests.serverCoins())
    }
}
