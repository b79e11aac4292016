/*
 * Builds Android toasts around custom layouts. Each public entry point inflates a layout, fills
 * its text and passes the view to buildToast, which creates the Toast. The icon variant also sizes
 * its card and rewrites the toast's private window parameters through reflection. Nothing is shown
 * here; callers call show() on the returned Toast.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.AppSession
import com.makeramen.roundedimageview.RoundedImageView
import com.cysator.duha.R

object ToastHelper {


    // Adjusts the toast's hidden window parameters through reflection.
    private fun adjustToastWindow(toast: Toast) {
        // Reads the private mTN field and then its mParams, and changes them only when they are
        // WindowManager.LayoutParams. Any missing field or failed access is swallowed, so the
        // toast is left exactly as buildToast made it.
        try {
            val tn = readField(toast, "mTN")
            val params = readField(tn, "mParams")
            if (params is WindowManager.LayoutParams) {
                params.windowAnimations = 2132017174
                params.flags = 0x88
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Looks only at fields declared on the target's runtime class, not at inherited ones. If the
     * field is absent it throws NoSuchFieldException, which adjustToastWindow catches.
     */
    private fun readField(target: Any, name: String): Any {
        return target::class.java.getDeclaredField(name).apply { isAccessible = true }.get(target)
    }


    /**
     * Title and message views are GONE when their text is null or empty. The card width is
     * realScreenWidth minus dp(16f), e.g. 1080 - 48 = 1032 if dp gives 48. The cast needs the
     * container to carry FrameLayout.LayoutParams.
     */
    @SuppressLint("InflateParams")
    fun makeIconToast(
        context: Context,
        title: String?,
        message: String?,
        @DrawableRes icon: Int,
        duration: Int
    ): Toast {
        val root = LayoutInflater.from(context)
            .inflate(2131558560, null)
        root.findViewById<RoundedImageView>(R.id.iv_avatar).setImageResource(icon)
        root.findViewById<TextView>(R.id.tv_title).apply {
            if (title.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
            }
        }
        root.findViewById<TextView>(R.id.tv_message).apply {
            if (message.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = message
            }
        }
        val container = root.findViewById<ConstraintLayout>(R.id.root)
        val params = container.layoutParams as FrameLayout.LayoutParams
        params.width = AppSession.getContext().realScreenWidth - dp(16f)
        container.layoutParams = params
        return buildToast(context, root, Gravity.TOP, 0, 0, duration).also {
            adjustToastWindow(it)
        }
    }


    fun makeToast(context: Context, message: String, gravity: Int, duration: Int): Toast {
        val root = LayoutInflater.from(context)
            .inflate(2131558863, null)
        root.findViewById<TextView>(R.id.tv_message).apply {
            text = message
        }
        return buildToast(context, root, gravity, 0, 0, duration)
    }


    /**
     * Wraps any view in a new Toast, passing gravity, offsets and duration through unchecked.
     */
    fun buildToast(
        context: Context,
        view: View,
        gravity: Int,
        xOffset: Int,
        yOffset: Int,
        duration: Int
    ): Toast {
        return Toast(context).apply {
            this.view = view
            setGravity(gravity, xOffset, yOffset)
            this.duration = duration
        }
    }

    /**
     * Resolves the string resource and uses the centered text toast; makeToastRes and makeText
     * just call this overload.
     */
    fun makeToast(
        context: Context,
        @StringRes resId: Int,
        duration: Int
    ): Toast {
        val message = context.getString(resId)
        return makeToast(context, message, Gravity.CENTER, duration)
    }

    fun makeToastRes(context: Context, @StringRes resId: Int, duration: Int): Toast = makeToast(context, resId, duration)

    fun makeText(context: Context, @StringRes resId: Int, duration: Int): Toast = makeToast(context, resId, duration)
}
