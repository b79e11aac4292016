/*
 * Lists chat messages during a call in arrival order as plain TextView rows built in code without
 * a layout file; messages can only be appended.
 */
package com.cysator.duha.module.live.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ChatMessage

/** Rows of the in-call chat list, one "name: text" line per message. */
class VideoCallMsgAdapter : RecyclerView.Adapter<VideoCallMsgAdapter.Holder>() {
    private val data = mutableListOf<ChatMessage>()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun addData(msg: ChatMessage) {
        data.add(msg)
        // Announces only the new last row, so existing rows are not rebound.
        notifyItemInserted(data.size - 1)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val msg = data[position]
        // A message without a user name shows its content alone, with no colon.
        holder.textView.text = if (msg.userName.isNullOrEmpty()) msg.content else "${msg.userName}: ${msg.content}"
    }
}
