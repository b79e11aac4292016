package network

import com.blankj.utilcode.util.DeviceUtils

/** The device's stable id, sent as the login "udid". */
object DeviceHelper {
    fun deviceId(): String = DeviceUtils.getUniqueDeviceId()
}
