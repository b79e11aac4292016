/*
 * Lists every way a call can end, pairing the numeric code sent to the server with an optional
 * string resource for the user-facing message.
 */
package com.cysator.duha.module.live.viewmodel

import com.cysator.duha.R
import app.ui.ResourceHelper

/** Why a call ended: code is the "type" of the end request, msg the toast shown (null: none). */
enum class CallEnd(val code: Int, private val msgRes: Int = 0) {
    /**
     * The codes run 0 to 16 in declaration order and have to stay unique, because the server reads
     * them as the end type.
     */
    SUCCESS_ACTIVE_QUIT(0),
    SUCCESS_PASSIVE_QUIT(1),
    ERR_SERVER_BAN(2, R.string.video_call_error),
    ERR_CALL_FAILED(3, R.string.video_call_error),
    ERR_JOIN_FAILED(4, R.string.video_call_error),
    ERR_RING_TIME_OUT(5),
    ERR_CALL_TIMEOUT(6, R.string.video_call_no_answer),
    ERR_CONNECT_FAILED(7, R.string.video_call_error),
    ERR_CONNECT_TIMEOUT(8, R.string.video_call_error),
    ERR_CALL_REJECT(9, R.string.video_call_rejected),
    ERR_RING_REJECT(10),
    ERR_CALL_CANCEL(11),
    ERR_RING_CANCEL(12, R.string.video_call_cancelled),
    ERR_NO_CONNECTION(13, R.string.video_call_error),
    ERR_PLAY_VIDEO_FAILED(14, R.string.video_call_error),
    ERR_INSUFFICIENT_MONEY(15),
    ERR_PERMISSION_DENY(16);

    /**
     * Resolved on every read rather than stored, so it follows the current resources; a msgRes of
     * 0 marks entries that show no message.
     */
    val msg: String? get() = if (msgRes == 0) null else ResourceHelper.getString(msgRes)
}
