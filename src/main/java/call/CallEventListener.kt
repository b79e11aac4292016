package call

import com.cysator.duha.module.live.viewmodel.CallEnd

/** Told by the call view model when a call ends before completing. */
interface CallEventListener {
    fun onCallTerminate(userId: String, end: CallEnd?)
}
