// One row of the permission dialogs: a label, an icon and the permissions it stands for, with their grant state.
package permission

import android.content.Context
import app.session.AppSession
import pub.devrel.easypermissions.EasyPermissions

class PermissionItem(val title: Int, val iconRes: Int, val permissions: Array<String>) {
    var isGranted: Boolean = checkGranted(AppSession.getAppContext())

    fun checkGranted(context: Context): Boolean = EasyPermissions.hasPermissions(context, *permissions)
}
