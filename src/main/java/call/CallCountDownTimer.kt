package call

import android.os.CountDownTimer

/** A CountDownTimer that runs onFinish when it expires. */
open class CallCountDownTimer(millisInFuture: Long, countDownInterval: Long, private val onFinish: () -> Unit = {}) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millis: Long) {}
    override fun onFinish() = onFinish.invoke()
}
