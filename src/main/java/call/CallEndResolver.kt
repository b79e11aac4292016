package call

import com.cysator.duha.module.live.viewmodel.CallEnd
import com.cysator.duha.module.live.viewmodel.CallType

/** Maps an end reason to the one shown for this kind of call. */
object CallEndResolver {
    fun resolve(callType: CallType, callEnd: CallEnd): CallEnd = when {
        // The app rings AIB and mock calls itself: the peer never refused or cancelled them.
        (callType == CallType.AIB || callType == CallType.MOCK) && callEnd == CallEnd.ERR_RING_CANCEL -> CallEnd.ERR_RING_TIME_OUT
        else -> callEnd
    }
}
