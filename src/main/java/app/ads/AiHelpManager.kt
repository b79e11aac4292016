// Customer-support entry points. The AiHelp SDK is not in this build, so support screens open nothing.
package app.ads

import android.app.Activity
import android.content.Context

object AiHelpManager {

    // Calls onReady at once; there is no SDK to wait for.
    fun init(context: Context, onReady: () -> Unit) {
        onReady()
    }

    fun show(activity: Activity, entranceId: String? = null) {
    }

    fun showConversation() {
    }

    fun showFaqSections() {
    }

    fun resetUserInfo() {
    }
}
