/*
 * Renders an official-account message row in a chat list and handles its action button.
 * bindViewData fills in the timestamp, the optional image, the text and the button, marks expired
 * messages, and then looks up whether the message's task was already completed. A button tap first
 * offers the URI to the deep link dispatcher. Task URIs call the task API and store success in the
 * local database, and other URIs open as intents. Because rows are recycled, boundModel tracks the
 * latest bound message, and each async callback checks it through isBoundTo before touching views.
 */
package chat.official

import core.ItemViewHolder
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.database.OfficialMsgRecord
import app.ui.AppActionUtils
import app.ui.ResourceHelper
import app.ui.TimeFormatter
import app.ui.isActivityAlive
import app.ui.loadImageResized
import callback.ResultCallback
import listener.ResultListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.cysator.duha.R
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.chat.model.MessageInfo
import com.cysator.duha.chat.model.OfficialMsg
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.local.db.DBHelper
import com.cysator.duha.databinding.ItemMessageOfficialBinding
import com.cysator.duha.module.deeplink.DeepLinkDispatcher

class OfficialMessageHolder(
    private val deepLinkDispatcher: DeepLinkDispatcher?
) : ItemViewHolder<MessageInfo> {
    /**
     * Set by findViews, which must run before bindViewData or any click.
     */
    private lateinit var binding: ItemMessageOfficialBinding
    private var activity: BaseActivity? = null
    /**
     * Updated at the very start of every bind, even for messages that turn out not to be
     * OfficialMsg, so older callbacks stop matching.
     */
    private var boundModel: MessageInfo? = null

    override fun findViews(viewContainer: View, extra: Int) {
        binding = ItemMessageOfficialBinding.bind(viewContainer)
    }

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_message_official, parentView, false)
    }

    override fun bindViewData(position: Int, model: MessageInfo, extra: Int) {
        boundModel = model
        // Non-official payloads return here before any view is touched.
        val customMsg = model.customMessage as? OfficialMsg ?: return
        val context = binding.root.context
        activity = context as? BaseActivity
        binding.tvButton.setOnClickListener {
            openUri(model, customMsg.uri)
        }
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Only the first row gets the 20dp top gap. Every other row is reset to 0 because recycled
        // views keep their previous layout params.
        layoutParams.topMargin = if (position != 0) {
            0
        } else {
            ResourceHelper.dp(20f)
        }

        // Timestamps are stored in seconds and converted to milliseconds here, e.g. 1700000000
        // becomes 1700000000000.
        val timestamp = TimeFormatter.formatRelativeTime(
            model.timestamp * 1000L,
            TimeFormatter.listTimeFormatter
        )
        if (timestamp.isNullOrEmpty()) {
            binding.tvMsgTimestamp.visibility = View.GONE
        } else {
            binding.tvMsgTimestamp.visibility = View.VISIBLE
            binding.tvMsgTimestamp.text = timestamp
        }

        if (customMsg.image.isNullOrEmpty()) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.visibility = View.VISIBLE

            // Reuses the view's current controller with autoplay enabled, so animated images play
            // once loadImageResized sets the source.
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            val pipelineDraweeControllerBuilder = controllerBuilder
                .setOldController(binding.ivIcon.controller) as PipelineDraweeControllerBuilder
            binding.ivIcon.controller =
                pipelineDraweeControllerBuilder
                    .setAutoPlayAnimations(true)
                    .build()

            binding.ivIcon.loadImageResized(customMsg.image)
            val constraintLayoutParams =
                binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
            // Applies the message's aspect ratio so the icon keeps its proportions at any width.
            constraintLayoutParams.dimensionRatio = customMsg.imageAspectRatio
        }
        if (customMsg.text.isNullOrEmpty()) {
            binding.tvDesc.visibility = View.GONE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = customMsg.text
        }
        if (customMsg.button.isNullOrEmpty()) {
            binding.tvButton.visibility = View.GONE
        } else {
            binding.tvButton.visibility = View.VISIBLE
            binding.tvButton.text = customMsg.button
        }
        // expired is in seconds, and 0 means no expiry. For example, expired 100 with a current
        // time of 150 shows the expired label and disables the button. The else branch resets both
        // states for recycled rows.
        if (customMsg.expired != 0L && customMsg.expired < System.currentTimeMillis() / 1000) {
            binding.ivLabel.setImageResource(R.drawable.res_expired_img)
            binding.ivLabel.visibility = View.VISIBLE
            binding.tvButton.isEnabled = false
        } else {
            binding.ivLabel.visibility = View.GONE
            binding.tvButton.isEnabled = true
        }
        binding.progressBar.visibility = View.GONE
        // Runs after the expiry check, so a stored completion record later replaces the expired
        // image with the done image.
        checkTaskState(model, customMsg)
    }

    // Shows the "done" label if the task of this message was already completed.
    private fun checkTaskState(info: MessageInfo, customMessage: OfficialMsg) {
        if (customMessage.uri.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(customMessage.uri)
        // Only the scheme and authority are compared, so query parameters such as taskId do not
        // affect the match.
        val baseUri = "${uri.scheme}://${uri.authority}"
        if (baseUri.equals("syritra://do_task")) {
            DBHelper.getInstance().getOfficialMessage(info.msgID, object : ResultCallback<OfficialMsgRecord?> {
                override fun onResult(record: OfficialMsgRecord?) {
                    // A null record means no completion was stored. The bound check drops lookups
                    // that finish after the row has been rebound to another message.
                    if (record == null || !isBoundTo(info)) return
                    binding.ivLabel.setImageResource(R.drawable.res_task_done)
                    binding.ivLabel.visibility = View.VISIBLE
                    binding.tvButton.isEnabled = false
                }
            })
        }
    }

    private fun isBoundTo(info: MessageInfo): Boolean {
        return boundModel?.msgID == info.msgID
    }

    private fun openUri(info: MessageInfo, uriStr: String?) {
        // A true return means the dispatcher handled the URI. A null dispatcher falls through to
        // local handling.
        if (deepLinkDispatcher?.dispatch(uriStr, null) == true) {
            return
        }
        // Non-task URIs are opened only when the context was a BaseActivity.
        if (uriStr?.startsWith("syritra://do_task") == true) {
            val uri = Uri.parse(uriStr)
            requestTaskByUri(info, uri)
        } else {
            activity?.let {
                AppActionUtils.openIntentUri(it, uriStr)
            }
        }
    }

    private fun requestTaskByUri(messageInfo: MessageInfo, uri: Uri) {
        val taskId = uri.getQueryParameter("taskId")
        // A task URI without taskId does nothing, and no progress is shown.
        if (taskId == null) {
            return
        }
        // The button is hidden while the request runs, so it cannot be pressed again until the
        // callback restores it.
        binding.progressBar.visibility = View.VISIBLE
        binding.tvButton.visibility = View.GONE
        activity?.showProgress()
        ApiProvider.doTask(taskId, object : ResultListener<Boolean> {
            override fun onResult(success: Boolean) {
                // The user refresh and the database record happen even if the activity is gone.
                // The record is what lets later binds show the done label.
                if (success) {
                    UserCenter.getInstance().refreshUserInfo()
                    val officialMsgRecord = OfficialMsgRecord()
                    officialMsgRecord.msgId = messageInfo.msgID
                    officialMsgRecord.isSuccess = true
                    DBHelper.getInstance().createOfficialMsg(officialMsgRecord)
                }
                // Views and the activity progress dialog are touched only while the activity is
                // alive. The row itself is restored only if it still shows this message.
                if (activity.isActivityAlive) {
                    if (success && isBoundTo(messageInfo)) {
                        binding.ivLabel.setImageResource(R.drawable.res_task_done)
                        binding.ivLabel.visibility = View.VISIBLE
                        binding.tvButton.isEnabled = false
                    }
                    activity?.hideProgress()
                    if (isBoundTo(messageInfo)) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvButton.visibility = View.VISIBLE
                    }
                }
            }
        })
    }
}
