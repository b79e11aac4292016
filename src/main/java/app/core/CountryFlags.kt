// Country flags drawn from the emoji regional-indicator pair of a two-letter country code.
package app.core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.ui.ResourceHelper
import java.util.Locale

object CountryFlags {

    // "us" or "US" gives the US flag; null, blank or a code that is not two letters gives null.
    @JvmStatic
    fun getFlag(countryCode: String?): Drawable? {
        // The code is trimmed before the length check, so " us " is accepted. Locale.ROOT keeps
        // the uppercasing the same on every device, so "i" stays "I" under a Turkish locale.
        val code = countryCode?.trim()?.uppercase(Locale.ROOT) ?: return null
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return null
        // A maps to the regional indicator at U+1F1E6. 'U' is 20 past 'A', giving U+1F1FA, and 'S'
        // is 18 past, giving U+1F1F8. These lie above U+FFFF, so toChars yields a surrogate pair
        // for each letter.
        val emoji = code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        return FlagDrawable(emoji)
    }

    @JvmStatic
    fun flagFor(countryCode: String?): Drawable? = getFlag(countryCode)

    @JvmStatic
    fun getFlagDrawable(countryCode: String?): Drawable? = getFlag(countryCode)

    /**
     * Draws the emoji as text in a square of 20 dp, with the text size at 80 percent of that.
     */
    private class FlagDrawable(private val emoji: String) : Drawable() {
        private val size = ResourceHelper.dp(20f)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = size * 0.8f
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // Text is drawn on its baseline, and ascent is negative. Shifting by half of descent
            // plus ascent centres the glyph vertically in the bounds.
            val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(emoji, b.exactCenterX(), y, paint)
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        // Translucent because only the glyph is painted and the rest of the square stays
        // transparent.
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
