// Sizes and speed-stretched copies of the Show reel images.
package image

import android.graphics.Bitmap
import kotlin.math.abs

object ImageHelper {
    fun itemSize(): Int = layout.height

    /** Squeezes the image by the scroll speed and stretches it back, smearing it vertically; speed 0 keeps it. */
    fun scaleBitmap(bitmap: Bitmap, speed: Int, filter: Boolean): Bitmap {
        val squeezed = (bitmap.height / (1 + abs(speed) / 10f)).toInt().coerceAtLeast(1)
        if (squeezed >= bitmap.height) return bitmap
        val small = Bitmap.createScaledBitmap(bitmap, bitmap.width, squeezed, filter)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, filter)
    }
}
