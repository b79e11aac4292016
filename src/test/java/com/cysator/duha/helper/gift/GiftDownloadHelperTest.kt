/*
 * Exercises GiftDownloadHelper against TestServer. A file is uploaded with a real login token, and
 * the URL that comes back becomes a VPBProp's svgaUrl. The download outcome is seen through a
 * callback that appends "complete" or "error" to a shared list. Each test waits for that list to
 * become non-empty before asserting, so the callback events are the point where the test and the
 * download meet. setUp starts the server, clears the stored login and calls AppHost.begin before
 * any test body runs.
 */
package com.cysator.duha.helper.gift

import android.app.Application
import com.alibaba.fastjson.JSON
import com.cysator.duha.AppHost
import com.cysator.duha.SignedIn
import com.cysator.duha.TestServer
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.chat.VPBProp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Gift animations download through FileDownloader from the server stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftDownloadHelperTest {
    /**
     * Events are appended in callback order, so an expected list of exactly one entry also checks
     * that one callback had fired by the time of the assertion.
     */
    private val events = mutableListOf<String>()
    private val callback = object : GiftDownloadHelper.DownloadCallback {
        override fun onComplete(vpbProp: VPBProp) { events.add("complete") }
        override fun onError(vpbProp: VPBProp) { events.add("error") }
    }

    @Before
    fun setUp() {
        TestServer.start()
        // Saving a null login user leaves no stored user from an earlier test; serve logs in on
        // its own to get a token.
        UserCenter.instance.saveLoginUser(null)
        AppHost.begin()
    }

    /** Puts a file on the server stand-in as the app's uploads do, and returns its URL. */
    private fun serve(bytes: ByteArray): String {
        val id = TestServer.seedAccount("pw-1234", 0)
        var token: String? = null
        // The Unconfined dispatcher starts the coroutine on the calling thread up to its first
        // suspension. The token is assigned when login returns, and waitFor below blocks until it
        // is non-null.
        GlobalScope.launch(Dispatchers.Unconfined) { token = ApiProvider.loginWithPwd(id, "pw-1234", "84")!!.token }
        SignedIn.waitFor("token") { token != null }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "gift.svga", bytes.toRequestBody()).build()
        val request = Request.Builder().url(System.getProperty("duha.api.url") + "upload").header("token", token!!).post(body).build()
        // The response body is parsed as JSON and its "data" string is returned as the file's URL;
        // use closes the response after it is read.
        OkHttpClient().newCall(request).execute().use { return JSON.parseObject(it.body!!.string()).getString("data") }
    }

    private fun prop(url: String) = VPBProp().apply { id = "gift-1"; svgaUrl = url }

    @Test
    fun giftDownloadsAndIsThenCached() {
        val prop = prop(serve("svga-bytes".toByteArray()))
        // The freshly uploaded file is not cached yet, so the later isCached true can only come
        // from this download.
        assertFalse(GiftDownloadHelper.isCached(prop))
        GiftDownloadHelper.download(prop, callback)
        SignedIn.waitFor("download ended") { events.isNotEmpty() }
        assertEquals(listOf("complete"), events)
        assertTrue(GiftDownloadHelper.isCached(prop))
        // The first element of the pair from getSource is read as a local file path, and its
        // contents must equal the uploaded bytes "svga-bytes".
        assertEquals("svga-bytes", File(GiftDownloadHelper.getSource(prop)!!.first).readText())
    }

    @Test
    fun missingFileReportsAnError() {
        // Nothing is uploaded at the "files/none" path, so the download must end through onError
        // and leave nothing cached.
        val prop = prop(System.getProperty("duha.api.url") + "files/none")
        GiftDownloadHelper.download(prop, callback)
        SignedIn.waitFor("download ended") { events.isNotEmpty() }
        assertEquals(listOf("error"), events)
        assertFalse(GiftDownloadHelper.isCached(prop))
    }
}
