package com.cysator.duha.helper

import android.os.Handler
import android.os.Looper
import com.cysator.duha.chat.IMKit
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.call.FakeScript
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import logging.Logger
import app.ui.RandomUtils

object FakeScriptHelper {
    private var handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    private fun sendScriptLine(
        script: FakeScript,
        index: Int,
        listener: (String) -> Unit,
        finalFriendId: String
    ) {
        // Sends line index, then queues index + 1, so lines go out in order one at a time.
        val msg: String = script.text[index]
        listener.invoke(msg)
        sendMessage(msg, finalFriendId)
        Logger.d("FakeScriptHelper", "sendMsgDelay $msg")
        scheduleSend(
            finalFriendId,
            index + 1,
            script,
            listener
        )
    }

    private fun sendMessage(finalMsg: String, finalFriendId: String) {
        IMKit.sendTextMessage(finalMsg, finalFriendId, finalFriendId)
    }

    /**
     * The gap before each line comes from nextIntInRange(8, 14), in seconds.
     */
    private fun scheduleSend(
        finalFriendId: String,
        index: Int,
        script: FakeScript,
        listener: (String) -> Unit,
        delay: Long = RandomUtils.nextIntInRange(8, 14).toLong()
    ) {
        // An index past the end stops the chain, so empty text sends nothing.
        if (index in 0..<script.text.size) {
            val runnable = Runnable {
                sendScriptLine(
                    script,
                    index,
                    listener,
                    finalFriendId
                )
            }
            val tempDelay: Long = TimeUnit.SECONDS.toMillis(delay)
            handler.postDelayed(runnable, tempDelay)
        }
    }

    fun startSending(friendId: String, listener: (String) -> Unit) {
        // The handler is shared by all friends, so any chain still pending is dropped.
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
        // Skips when nextInt(4) returns more than 1, after the pending chain is already cleared.
        if (RandomUtils.nextInt(4) > 1) return
        disposables.add(
            ApiProvider.fetchRobotScripts(friendId) { scripts ->
                if (scripts == null || scripts.isEmpty()) return@fetchRobotScripts
                // Only the first script is played.
                val firstScript = scripts[0]
                scheduleSend(
                    friendId,
                    0,
                    firstScript,
                    listener,
                    RandomUtils.nextIntInRange(3, 8).toLong()
                )
            })
    }

    fun stop() {
        // Cancels a pending fetch as well as any queued lines.
        disposables.clear()
        handler.removeCallbacksAndMessages(null)
    }
}
