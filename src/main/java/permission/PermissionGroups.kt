// The runtime permissions the app asks for, grouped by feature (some callers use the upper-case names).
package permission

object PermissionGroups {
    private const val CAMERA_P = "android.permission.CAMERA"
    private const val AUDIO_P = "android.permission.RECORD_AUDIO"
    private const val PHONE_P = "android.permission.READ_PHONE_STATE"
    private const val STORAGE_P = "android.permission.READ_EXTERNAL_STORAGE"

    // Everything the start-up permission dialog lists.
    val permissions = arrayOf(CAMERA_P, PHONE_P, AUDIO_P, STORAGE_P)
    val cameraPermissions = arrayOf(CAMERA_P)
    val storagePermissions = arrayOf(STORAGE_P)
    val callPermissions = arrayOf(CAMERA_P, AUDIO_P)
    val CAMERA = cameraPermissions
    val PICTURE = storagePermissions
    val CALL = callPermissions
    val AUDIO = arrayOf(AUDIO_P)
}
