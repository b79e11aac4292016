// Kotlin extension forms of the page-tracking statics in PageTrackKt and TrackParamsKt.
package tracking2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syritra.event.core.TrackParams

/**
 * Receiver-style wrappers that forward to the PageTrackKt statics and return their result
 * unchanged. params defaults to null, so callers can leave it out.
 */
fun Fragment.trackFragment(eventName: String, params: TrackParams? = null): TrackParams? =
    PageTrackKt.trackFragment(this, eventName, params)

fun Activity.trackActivity(eventName: String, params: TrackParams? = null): TrackParams? =
    PageTrackKt.trackActivity(this, eventName, params)

/**
 * The Bundle and Intent overloads both forward to TrackParamsKt; Kotlin picks one by the
 * receiver's type.
 */
fun Bundle.putTrackParams(params: TrackParams?) = TrackParamsKt.putTrackParams(this, params)

fun Intent.putTrackParams(params: TrackParams?) = TrackParamsKt.putTrackParams(this, params)
