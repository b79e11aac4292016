/*
 * Each upload call reads the whole file into memory on a new thread and sends it as a multipart
 * POST with the type as a text part. The outcome is posted to the callback on the main looper.
 * Success needs a body flagged successful with non-empty data, which is the stored URL. Otherwise
 * the error code is the body's code, or the HTTP status when there is no body.
 */
package upload

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Uploads a local file of the given type ("avatar"...) to the server on a background thread; callbacks run on the main thread.
class Uploader(private val type: String) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun upload(uri: Uri, callback: UploadCallback) {
        Thread {
            try {
                val resolver = Utils.getApp().contentResolver
                // !! turns a null stream into an exception, which the catch below reports through
                // onError.
                val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
                // Falls back to image/jpeg when the resolver knows no type.
                val mime = resolver.getType(uri) ?: "image/jpeg"
                val part = MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: type,
                    bytes.toRequestBody(mime.toMediaTypeOrNull()))
                val response = ApiClient.create(UploadApi::class.java)
                    .upload(type.toRequestBody("text/plain".toMediaTypeOrNull()), part).execute()
                val body = response.body()
                mainHandler.post {
                    if (body != null && body.isSuccess && !body.data.isNullOrEmpty()) {
                        // Progress is reported only once, at 1.0, just before success.
                        callback.onProgress(uri, 1.0)
                        callback.onSuccess(uri, body.data)
                    } else {
                        callback.onError(uri, body?.code?.toString() ?: response.code().toString())
                    }
                }
            } catch (e: Exception) {
                mainHandler.post { callback.onError(uri, e.message) }
            }
        }.start()
    }
}
