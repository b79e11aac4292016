// Slots of the Show result windows: one per reel, under the status bar.
package config

import app.session.AppSession
import app.ui.UiUtils

object SlotConfig {
    @JvmStatic
    fun getSlotCount(): Int = RollerConfig.rollerCount()

    @JvmStatic
    fun getStatusBarHeight(): Int = UiUtils.getStatusBarHeight(AppSession.getAppContext())
}
