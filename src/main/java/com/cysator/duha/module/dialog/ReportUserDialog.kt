/*
 * Shows a dialog for reporting a user, with the user's avatar and id and six reason options that
 * act as a single-choice group. Pressing report sends the selected reason index and closes the
 * dialog immediately, without waiting for the response. On success it shows a tick toast, stores
 * the user as blocked in the local database, and then removes the user's cached entry keyed with
 * source. On failure it shows a network toast.
 */
package com.cysator.duha.module.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import callback.ResultCallback
import app.dialog.BaseDialog
import app.database.BlockedUser
import app.session.AppSession
import app.state.CacheHelper
import app.state.LabeledText
import app.ui.ResourceHelper
import app.ui.ToastHelper
import app.ui.ToastUtil
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.local.db.DBHelper
import com.cysator.duha.data.model.user.User
import com.cysator.duha.databinding.DialogReportUserBinding

class ReportUserDialog(context: Context, val user: User, val source: String?) : BaseDialog(
    context
) {
    private lateinit var binding: DialogReportUserBinding
    /**
     * Blocks a second report request while one is still pending; the response callback clears it.
     */
    private var isReporting = false

    override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report_user, parent, false)
        val nItemContainers = arrayOf(
            binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6
        )
        // A tap selects only the tapped option and clears every other one.
        for (i in nItemContainers.indices) {
            nItemContainers[i].setOnClickListener {
                for (j in nItemContainers.indices) {
                    nItemContainers[j].isSelected = j == i
                }
            }
        }
        // The first reason starts selected, so category below is normally 0 or higher.
        nItemContainers[0].isSelected = true
        binding.tvId.text = ResourceHelper.getString(R.string.user_id_x, user.userId)
        binding.ivAvatar.loadImageResized(user.avatar)
        binding.tvReport.setOnClickListener { onClickReport(nItemContainers) }
        binding.ivClose.setOnClickListener { dismissSafely() }
        return binding.root
    }

    override fun applyWindowLayout(window: Window) {
        super.applyWindowLayout(window)
        window.setWindowAnimations(R.style.AnimFadeBottomCenter)
    }

    private fun onClickReport(tvReportReasons: Array<TextView>) {
        if (isReporting) return
        isReporting = true
        // Index of the selected reason, -1 when none is selected
        var category = -1
        // The first selected option gives the category; tapping tv3, for example, sends 2.
        for (i in tvReportReasons.indices) {
            if (tvReportReasons[i].isSelected) {
                category = i
                break
            }
        }
        val targetUserId = user.userId
        ApiProvider.reportAnchor(targetUserId, category, "") { success ->
            isReporting = false
            if (success) {
                showReportToast()
                val userId = user.userId
                val blockedUser = BlockedUser(userId, true)
                // The cache entry is removed once the database callback fires, whatever Boolean it
                // returns.
                DBHelper.getInstance().createBlockUser(blockedUser, object : ResultCallback<Boolean> {
                    override fun onResult(o: Boolean) {
                        sendReport(java.lang.Boolean.valueOf(o as Boolean))
                    }

                    fun sendReport(b: Boolean) {
                        val userId = user.userId
                        CacheHelper.removeFromCache(LabeledText(userId, source))
                    }
                })
            } else {
                ToastUtil.showToast(AppSession.appContext, R.string.network_fault)
            }
        }
        // Runs right after the request is queued, so the callback's toasts and database work
        // happen after the dialog has closed.
        dismissSafely()
    }

    private fun showReportToast() {
        val icon = R.drawable.ic_toast_tick
        val toast = ToastHelper.makeIconToast(context, ResourceHelper.getString(R.string.report_successfully), null, icon, Toast.LENGTH_LONG)
        toast.show()
    }
}
