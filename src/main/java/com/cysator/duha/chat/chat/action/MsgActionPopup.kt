/*
 * Shows a bubble popup attached to one chat message and sets up its action buttons. onCreate binds
 * the inflated layout, hides every action except copy, and keeps copy only for messages of type 0.
 * Each button handler disables itself and dismisses the popup. It then either copies the text,
 * notifies the LifecycleListener, or opens a ForwardMsgPopup whose selection resends the message
 * through IMKit. A 500 ms delay re-enables the button.
 */
package com.cysator.duha.chat.chat.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import chat.LifecycleListener
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cysator.duha.R
import com.cysator.duha.chat.IMKit
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.RemoteImageMsg
import com.cysator.duha.databinding.LayoutMsgActionPopupBinding
import com.lxj.xpopup.XPopup

/**
 * msg supplies the content for every action. onMsgActionListener receives delete as onHide, more
 * as onRefresh and recall as onShow.
 */
class MsgActionPopup(context: Context, val msg: MessageInfo, val onMsgActionListener: LifecycleListener) :
    BubbleAttachPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // If bind returns null, the apply block is skipped and no view gets a listener or a
        // visibility change.
        val binding = DataBindingUtil.bind<LayoutMsgActionPopupBinding>(this.popupImplView)
        binding?.apply {
            System.currentTimeMillis()
            // These views are hidden unconditionally, so their listeners below only fire if the
            // views are made visible again elsewhere.
            with(tvRecall) { isVisible = false }
            with(divider4) { isVisible = false }
            with(tvDelete) { isVisible = false }
            with(divider2) { isVisible = false }
            with(tvMore) { isVisible = false }
            with(divider3) { isVisible = false }
            with(divider1) { isVisible = false }
            with(tvForward) {
                isVisible = false
            }

            // Only text messages can be copied
            when (msg.msgType) {
                0 -> {}

                else -> {
                    with(tvCopy) {
                        isVisible = false
                    }
                    with(divider1) { isVisible = false }
                }
            }

            tvCopy.setOnClickListener {
                // Disabling the view first blocks repeated taps. The postDelayed at the end
                // restores it 500 ms later on the view itself, even though the popup has been
                // dismissed by then.
                it.isClickable = false
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has a null label and carries only the message text.
                val clip = ClipData.newPlainText(null, msg.textContent)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copy successfully", Toast.LENGTH_SHORT).show()
                dismiss()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }

            tvDelete.setOnClickListener {
                it.isClickable = false
                dismiss()
                // Delete removes nothing here; it only hands off to onHide after dismissing.
                onMsgActionListener.onHide()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }

            tvForward.setOnClickListener {
                it.isClickable = false
                dismiss()
                // The forward picker is built and shown after this popup is dismissed, and calls
                // back with the chosen conversations.
                XPopup.Builder(context)
                    .asCustom(
                        ForwardMsgPopup(
                            context
                        ) { forwardConvList ->
                            for (conv in forwardConvList) {
                                // Each chosen conversation gets one send that matches the message
                                // type. Types without a branch are skipped without any notice.
                                when (msg.msgType) {
                                    0 -> {
                                        // A null text is sent as an empty string.
                                        IMKit.instance.sendTextMessage(msg.textContent ?: "", conv.userID)
                                    }

                                    136 -> {
                                        IMKit.instance.sendCustomMessage(
                                            msg.customMessage,
                                            136,
                                            "dynamic_emoji",
                                            conv.userID
                                        )
                                    }

                                    132 -> {
                                        IMKit.instance.sendCustomMessage(
                                            msg.customMessage,
                                            132,
                                            "remote_image",
                                            conv.userID
                                        )
                                    }

                                    48 -> {
                                        IMKit.instance.sendSoundMessage(msg.dataPath, msg.duration, conv.userID)
                                    }

                                    // Images are forwarded as remote image messages
                                    32 -> {
                                        // Type 32 is resent as a type 132 remote image built from
                                        // the data path and size. A missing size gives 0 by 0:
                                        // with imgSize null, the message becomes
                                        // RemoteImageMsg(path, 0, 0), and a null path becomes an
                                        // empty string.
                                        IMKit.instance.sendCustomMessage(
                                            RemoteImageMsg(
                                                msg.dataPath ?: "",
                                                msg.imgSize?.width ?: 0,
                                                msg.imgSize?.height ?: 0
                                            ),
                                            132,
                                            "remote_image",
                                            conv.userID
                                        )
                                    }
                                }
                            }

                        }
                    ).show()
                // Re-enabling is scheduled as soon as the picker is shown, not when forwarding
                // finishes.
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }

            tvMore.setOnClickListener {
                it.isClickable = false
                dismiss()
                onMsgActionListener.onRefresh()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }

            tvRecall.setOnClickListener {
                it.isClickable = false
                dismiss()
                onMsgActionListener.onShow()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
        }
    }

    /**
     * XPopup inflates this layout as popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_msg_action_popup
    }
}
