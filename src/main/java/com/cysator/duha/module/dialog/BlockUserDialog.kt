/*
 * Confirmation dialog that shows a user's avatar and id and, when the yes button is pressed, asks
 * the server to block that user. On success it shows a toast, writes a BlockedUser row through
 * DBHelper and, once that write calls back, removes the user from CacheHelper. On failure it shows
 * a failure toast instead. The dialog closes right after sending the request and does not wait for
 * the reply, so the callbacks use the application context.
 */
package com.cysator.duha.module.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.database.BlockedUser
import app.dialog.BaseDialog
import app.session.AppSession
import app.state.CacheHelper
import app.state.LabeledText
import app.ui.ResourceHelper
import app.ui.ToastUtil
import app.ui.loadImageResized
import com.cysator.duha.R
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.local.db.DBHelper
import com.cysator.duha.data.model.user.User
import com.cysator.duha.databinding.DialogBlockUserBinding
import callback.ResultCallback

class BlockUserDialog(
    context: Context,
    val user: User
) : BaseDialog(context) {

    private lateinit var binding: DialogBlockUserBinding

    private fun onClickBlockUser() {
        ApiProvider.blockUser(user.userId) {
            if (it) {
                ToastUtil.show(AppSession.getAppContext(), R.string.block_user_suc)
                // The cache entry is removed in onResult, so this only happens after the database
                // call reports back.
                DBHelper.getInstance().createBlockUser(BlockedUser(user.userId, false),
                    object : ResultCallback<Boolean> {
                        override fun onResult(data: Boolean) {
                            // Runs for any result because data is never checked.
                            CacheHelper.removeFromCache(LabeledText(user.userId))
                        }

                    })
            } else {
                ToastUtil.show(AppSession.getAppContext(), R.string.block_user_fail)
            }
        }
        // Runs right after the request is sent, so the dialog is usually gone before the reply
        // arrives.
        dismissSafely()
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_block_user, frameLayout, false)

        binding.tvYes.setOnClickListener { onClickBlockUser() }
        binding.ivClose.setOnClickListener { dismissSafely() }

        user.avatar.let {
            // A null or empty avatar hides the image view instead of loading nothing.
            if (it.isNullOrEmpty()) {
                binding.ivAvatar.visibility = View.GONE
            } else {
                binding.ivAvatar.loadImageResized(it)
            }
        }
        binding.tvId.text = ResourceHelper.getString(R.string.audit_id_format, user.userId)

        return binding.root
    }

    override fun applyWindowLayout(window: Window) {
        super.applyWindowLayout(window)
        window.apply {
            // Applied after the base layout so it sets this dialog's animation style.
            setWindowAnimations(R.style.slide_out_animation)
        }
    }
}
