package upload

import android.net.Uri

// Result of an Uploader.upload: the server URL of the file, or an error code.
interface UploadCallback {
    fun onSuccess(imgUri: Uri?, rUrl: String?)
    fun onError(imgUri: Uri, code: String?)
    fun onProgress(iUri: Uri?, progress: Double)
}
