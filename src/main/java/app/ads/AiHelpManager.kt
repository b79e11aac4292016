// Customer-support entry points, through the AiHelp stand-in (net.aihelp.HelpDesk).
package app.ads

import android.app.Activity
import android.content.Context
import com.cysator.duha.app.user.UserCenter
import net.aihelp.HelpDesk

object AiHelpManager {

    // Sets the service up with the signed-in user's ID and name, then calls onReady.
    fun init(context: Context, onReady: () -> Unit) {
        val user = UserCenter.getCurrentLoginUser()
        HelpDesk.setUp(context, user?.userId, user?.userName)
        onReady()
    }

    fun show(activity: Activity, entranceId: String? = null) {
        HelpDesk.open(activity, HelpDesk.CONVERSATION)
    }

    fun showConversation() {
        HelpDesk.open(null, HelpDesk.CONVERSATION)
    }

    fun showFaqSections() {
        HelpDesk.open(null, HelpDesk.FAQ)
    }

    fun resetUserInfo() {
        HelpDesk.clearUser()
    }
}
