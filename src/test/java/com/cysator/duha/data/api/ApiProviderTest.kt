/*
 * Exercises ApiProvider's suspend, callback and blocking calls against TestServer, using accounts
 * seeded for each test. It covers login, profiles, anchor lists, follows and blocks, video-call
 * billing and payment orders. Before each test the server is started, AppDatabase is initialized
 * and the saved login user is cleared, so no login carries over; logIn seeds an account with a
 * password and coins, logs in through loginWithPwd and stores the user in UserCenter. await turns
 * any call into a plain return value, and awaitCallback builds on it by suspending until the
 * callback fires.
 */
package com.cysator.duha.data.api

import android.app.Application
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.chat.db.AppDatabase
import com.cysator.duha.data.model.config.MainInfoModel
import com.cysator.duha.data.model.user.LoginUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The data-layer jobs through the app's own ApiProvider and UserCenter, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiProviderTest {

    @Before
    fun startServer() {
        TestServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        UserCenter.instance.saveLoginUser(null)
    }

    /** Runs a suspend call of ApiProvider while the main looper delivers its result. */
    private fun <T> await(block: suspend () -> T): T? {
        // block runs in a coroutine on Dispatchers.Unconfined, which starts it on the calling
        // thread, and the test waits on done. A block that returns null leaves result null, which
        // is how the tests detect refusals.
        var result: T? = null
        var done = false
        GlobalScope.launch(Dispatchers.Unconfined) { result = block(); done = true }
        SignedIn.waitFor("answer") { done }
        return result
    }

    /** Runs a callback call of ApiProvider and returns what reached the callback. */
    private fun <T> awaitCallback(call: ((T?) -> Unit) -> Unit): T? = await {
        // The callback resumes the coroutine with whatever value it gets, null included, so a
        // failed call comes back as null.
        kotlinx.coroutines.suspendCancellableCoroutine<T?> { cont -> call { cont.resumeWith(Result.success(it)) } }
    }

    private fun logIn(coins: Long = 0): LoginUser {
        val id = TestServer.seedAccount("pw-1234", coins)
        // Every successful login passes 84 as the third argument. wrongPasswordOrAppIsRefused
        // shows that 99 in the same place is refused.
        val user = await { ApiProvider.loginWithPwd(id, "pw-1234", "84") }!!
        UserCenter.instance.setLoginUser(user)
        return user
    }

    @Test
    fun loginWithIdAndPasswordThenMainInfoGivesTheHomeTabsAndBalance() {
        val user = logIn(coins = 300)
        assertFalse(user.token.isNullOrEmpty())
        val main = awaitCallback<MainInfoModel> { done -> UserCenter.instance.fetchMainInfo { done(it) } }!!
        assertEquals(listOf("recommend", "latam", "asia", "europe"), main.languageInfo[0].tabs.map { it.key })
        // The 300 coins seeded for the account come back as gemsBalance.
        assertEquals(300L, UserCenter.instance.userAccount!!.gemsBalance)
    }

    @Test
    fun wrongPasswordOrAppIsRefused() {
        val id = TestServer.seedAccount("right-pw", 0)
        assertNull(await { ApiProvider.loginWithPwd(id, "wrong-pw", "84") })
        // Each of the three refusals gives null: a wrong password, 99 in place of 84, and an
        // unknown ID.
        assertNull(await { ApiProvider.loginWithPwd(id, "right-pw", "99") })
        assertNull(await { ApiProvider.loginWithPwd("no-such-id", "right-pw", "84") })
    }

    @Test
    fun signInProviderTokenNamesOneAccountAndIsRequired() {
        val api = ApiProvider.accountApi
        // The same provider uid with a new token returns the same account, and the name from the
        // first call stays when the second passes null. A null token is an error, and the same uid
        // under a different provider string is a separate account.
        val first = api.authenticate("g-uid-1", "id-token", "Ann", null, null, null, null, null, "google").blockingFirst().data!!
        val again = api.authenticate("g-uid-1", "id-token-2", null, null, null, null, null, null, "google").blockingFirst().data!!
        assertEquals(first.userId, again.userId)
        assertEquals("Ann", again.userName)
        assertTrue(api.authenticate("g-uid-1", null, null, null, null, null, null, null, "google").blockingFirst().isError)
        val facebook = api.authenticate("g-uid-1", "fb-token", null, null, null, null, null, null, "facebook").blockingFirst().data!!
        assertFalse(facebook.userId == first.userId)
    }

    @Test
    fun profileUpdateIsReadBackAndGenderIsSetOnlyOnce() {
        val user = logIn()
        val api = ApiProvider.accountApi
        assertEquals(200, api.updateProfile(mapOf("username" to "Neo", "intro" to "hi there", "gender" to "1", "birthday" to "1999-02-03")).blockingFirst().code)
        val read = api.getProfile(user.userId).blockingFirst().data!!
        assertEquals("Neo", read.userName)
        assertEquals("hi there", read.about)
        assertEquals(1, read.gender)
        // The birthday 1999-02-03 reads back with year 99, that is 1999 - 1900.
        assertEquals(99, read.birthday.year)
        val again = api.updateProfile(mapOf("gender" to "2")).blockingFirst()
        // A second gender change is an error, and the stored gender stays 1.
        assertTrue(again.isError)
        assertEquals(1, api.getProfile(user.userId).blockingFirst().data!!.gender)
    }

    @Test
    fun aStaleTokenIsRefusedAndLogsTheUserOut() {
        val user = logIn()
        // Logging in again as the same user leaves UserCenter holding the first login's token. The
        // next call with that token gives null and logs the user out.
        await { ApiProvider.loginWithPwd(user.userId, "pw-1234", "84") }
        assertNull(awaitCallback<MainInfoModel> { done -> ApiProvider.fetchMainInfo(done) })
        assertFalse(UserCenter.isLoggedIn())
    }

    @Test
    fun anchorListPagesThroughTheTabAndSearchFindsByName() {
        logIn()
        val api = ApiProvider.anchorApi
        val pages = (1..4).map { api.getAnchors("recommend", it, 5).execute().body()!!.data!!.items.size }
        // Pages of 5 over the recommend tab give 5, 5, 2 and 0, so the tab holds 12 anchors and
        // page 4 is past the end.
        assertEquals(listOf(5, 5, 2, 0), pages)
        val latam = api.getAnchors("latam", 1, 20).execute().body()!!.data!!.items
        assertEquals(4, latam.size)
        val found = api.searchAnchors("vale", 1, 20).execute().body()!!.data!!.items
        // The lowercase query vale finds Valentina by name.
        assertEquals(listOf("Valentina"), found.map { it.userName })
    }

    @Test
    fun followShowsInDetailAndFollowsListAndBlockingHidesTheAnchor() {
        logIn()
        // Anchor 20003 is followed, then blocked; after the block it is gone from both the latam
        // list and the follows list.
        assertEquals(true, awaitCallback<Boolean> { done -> ApiProvider.followAnchor("20003") { done(it) } })
        assertTrue(ApiProvider.anchorApi.getAnchorDetail("20003").execute().body()!!.data!!.isFollowed)
        val follows = ApiProvider.iMessageApi.getFollows(1, 20).execute().body()!!.data!!.items
        assertEquals(listOf("20003"), follows.map { it.userId })
        assertEquals(true, awaitCallback<Boolean> { done -> ApiProvider.blockUser("20003") { done(it) } })
        val latam = ApiProvider.anchorApi.getAnchors("latam", 1, 20).execute().body()!!.data!!.items
        assertFalse(latam.any { it.userId == "20003" })
        assertTrue(ApiProvider.iMessageApi.getFollows(1, 20).execute().body()!!.data!!.items.isEmpty())
    }

    @Test
    fun balanceFallsAsAVideoCallIsSyncedAndStopsWhenCoinsRunOut() {
        logIn(coins = 100)
        val call = await { ApiProvider.createVideoCall("20001", 1) }!!
        assertNotNull(await { ApiProvider.startVideoCall(call.channelId) })
        assertNotNull(await { ApiProvider.syncVideoCall(call.channelId) })
        // Starts with 100 coins; after start and one sync the balance is 40, so 60 was charged.
        // The second sync gives null, and ending the call reports the same 40.
        assertEquals(40L, awaitCallback { done -> ApiProvider.fetchUserAccount(done) }!!.gemsBalance)
        assertNull(await { ApiProvider.syncVideoCall(call.channelId) })
        assertEquals(40L, await { ApiProvider.endVideoCall(call.channelId, 0) }!!.balance)
    }

    @Test
    fun ordersStayUnpaidAndReceiptsAreNotCreditedUntilThePayChannelConfirms() {
        logIn(coins = 5)
        // The failure callback also completes with null, so a failed order doesn't leave the wait
        // pending.
        val order = awaitCallback<com.cysator.duha.data.model.billing.CreateOrderModel> { done ->
            ApiProvider.createWebPayOrder(mapOf("pid" to "coins_100", "channelid" to "web", "countryCode" to "US"), done) { done(null) }
        }!!
        assertEquals(false, awaitCallback<Boolean> { done -> ApiProvider.queryWebPayOrder(order.orderId) { done(it) } })
        val afterReceipt = awaitCallback { done -> ApiProvider.verifyIabPurchase("inapp", "coins_100", "token", "{}", done) }!!
        // Verifying a store receipt leaves the balance at 5 and paid false.
        assertEquals(5L, afterReceipt.gemsBalance)
        assertFalse(afterReceipt.paid)
        // TestServer.start() returns the running server, which completes the order. Only then does
        // the order read as paid and the balance become 5 + 100 = 105.
        TestServer.start().completeOrder(order.orderId)
        assertEquals(true, awaitCallback<Boolean> { done -> ApiProvider.queryWebPayOrder(order.orderId) { done(it) } })
        assertEquals(105L, awaitCallback { done -> ApiProvider.fetchUserAccount(done) }!!.gemsBalance)
    }
}
