// Kotlin forms (extensions and top-level helpers) of the app.ui statics, for Kotlin callers.
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import app.session.AppSession

/**
 * Read from AppSession on every access and not cached here.
 */
val appContext: Context
    get() = AppSession.getAppContext()

fun dp(value: Float): Int = ResourceHelper.dp(value)

fun Float.dpToPx(): Int = ResourceHelper.dpToPx(this)

fun getUri(resId: Int): Uri = ResourceHelper.getUri(resId)

fun getColor(resId: Int): Int = ResourceHelper.getColor(resId)

fun resString(resId: Int, vararg args: Any?): String = ResourceHelper.getString(resId, *args)

/**
 * The receiver is the string resource id, and toStr and format below behave identically. For
 * example, someId.format(3) formats that resource with 3.
 */
fun Int.getString(vararg args: Any?): String = ResourceHelper.getString(this, *args)

fun Int.toStr(vararg args: Any?): String = ResourceHelper.getString(this, *args)

fun Int.format(vararg args: Any?): String = ResourceHelper.getString(this, *args)

/**
 * Uses UiUtils and not ResourceHelper.getScreenWidth, which reads the resources' display metrics.
 */
val Context.realScreenWidth: Int
    get() = UiUtils.getRealScreenWidth(this)

val Context.realScreenHeight: Int
    get() = UiUtils.getRealScreenHeight(this)

fun realScreenWidth(context: Context): Int = UiUtils.getRealScreenWidth(context)

fun realScreenHeight(context: Context): Int = UiUtils.getRealScreenHeight(context)

fun Long.formatDuration(): String = TimeFormatter.formatDuration(this)

val Activity?.isActivityAlive: Boolean
    /**
     * The JvmName keeps this getter from clashing on the JVM with the same-named function below,
     * since both would compile to isActivityAlive(Activity).
     */
    @JvmName("isActivityAliveProperty") get() = UiUtils.isActivityAlive(this)

fun Activity?.isActivityAlive(): Boolean = UiUtils.isActivityAlive(this)

// Clicks closer than intervalMillis to the last accepted click on this view are dropped.
fun View.setOnSingleClickListener(intervalMillis: Long, onClick: (View) -> Unit) {
    // lastClickTime lives in this call's closure and starts at 0, so the first click is accepted
    // and calling this again starts a fresh throttle.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The comparison is strict. With 500 ms, a click exactly 500 ms after the last accepted
        // one is dropped and one at 501 ms runs. A dropped click does not move lastClickTime.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            onClick(it)
        }
    }
}
