// Kotlin extension forms of the statics in ViewExtensionsKt, for Kotlin callers.
package app.ui

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView

/**
 * Each member here forwards to the same-named static in ViewExtensionsKt with the receiver as its
 * first argument, so the behavior lives there.
 */
fun Boolean.toYesNoText(): String = ViewExtensionsKt.toYesNoText(this)

/**
 * Property form of toYesNoText, for call sites that read better without parentheses.
 */
val Boolean.yn: String
    get() = ViewExtensionsKt.toYesNoText(this)

val Long.sufficiencyLabel: String
    get() = ViewExtensionsKt.getSufficiencyLabel(this)

fun SimpleDraweeView.loadImageResized(url: String?): Unit = ViewExtensionsKt.loadImageResized(this, url)

fun SimpleDraweeView.loadBlurredImage(url: String?, blurRadius: Int = 25, iterations: Int = 5): Unit =
    ViewExtensionsKt.loadBlurredImage(this, url, blurRadius, iterations)

fun TextView.setStartDrawable(drawable: Drawable?): Unit = ViewExtensionsKt.setStartDrawable(this, drawable)

fun TextView.setStartDrawableRes(drawableRes: Int): Unit = ViewExtensionsKt.setStartDrawableRes(this, drawableRes)

fun View.removeFromParent(): ViewGroup? = ViewExtensionsKt.removeFromParent(this)

/**
 * The Kotlin (Int) -> Unit listener is handed to the static unchanged, where it arrives as a
 * Function1.
 */
fun Spanned.makeUnderlinesClickable(listener: (Int) -> Unit): SpannableString =
    ViewExtensionsKt.makeUnderlinesClickable(this, listener)

fun SVGAImageView.playSvgaAsset(assetFileName: String): Unit = ViewExtensionsKt.playSvgaAsset(this, assetFileName)

fun LottieAnimationView.playLottieUrl(url: String): Unit = ViewExtensionsKt.playLottieUrl(this, url)
