/*
 * Writes one debug log line per call under a single tag: reportError with the CallEnd reason,
 * reportCompleted with the call's duration.
 */
package call

import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType
import logging.Logger

/** Logs how each call ended. */
object CallReporter {
    private const val TAG = "CallReporter"

    fun reportError(userId: String, callType: CallType, end: CallEnd) =
        Logger.d(TAG, "call error: userId=$userId type=$callType end=$end")

    fun reportCompleted(userId: String, callType: CallType, durationMs: Long) =
        Logger.d(TAG, "call completed: userId=$userId type=$callType duration=$durationMs")
}
