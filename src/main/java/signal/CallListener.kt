package signal

import com.cysator.duha.module.live.viewmodel.RoleType

/** Signalling events CallManager delivers for one peer; roleType is the role of the peer that acted. */
interface CallListener {
    fun onCallAccept(userId: String, roleType: RoleType)
    fun onCallRefuse(userId: String, roleType: RoleType)
    fun onCallCancel(userId: String, roleType: RoleType)
    fun onCallBlurred(userId: String) {}
    fun onCallError(userId: String, reason: String, roleType: RoleType)
}
