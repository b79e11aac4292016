/*
 * Activity-result handler contract whose factory returns `CallbackManagerImpl`;
 * `ActivityResultParameters` bundles the three `onActivityResult` arguments.
 */
package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}
