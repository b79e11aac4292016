// Grid of the Show reels: one row of images per roller, and the pixel size each image is decoded at.
package layout

import app.ui.appContext
import config.RollerConfig

val rows: Int
    get() = RollerConfig.rollerCount()

const val columns = 4

val width: Int
    get() = appContext.resources.displayMetrics.widthPixels / rows

val height: Int
    get() = width
