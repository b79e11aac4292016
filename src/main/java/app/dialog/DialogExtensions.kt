// Kotlin call forms for showing a BaseDialog without a dismiss callback.
package app.dialog

fun BaseDialog.show() = show(null)

fun BaseDialog.show2() = show(null)

fun BaseDialog.showDialog() = show(null)

fun BaseDialog.present() = show(null)

// Showing on a finished activity throws; that failure is swallowed here.
fun BaseDialog.showSafely() {
    try {
        show(null)
    } catch (e: Exception) {
    }
}

@JvmName("showBaseDialog")
fun show(dialog: BaseDialog) {
    dialog.show(null)
}
