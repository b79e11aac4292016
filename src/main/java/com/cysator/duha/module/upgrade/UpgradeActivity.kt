package com.cysator.duha.module.upgrade

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.cysator.duha.R
import com.cysator.duha.base.BaseActivity
import com.cysator.duha.helper.defaultPrefs
import app.core.PreferenceUtil

/**
 * Shows the update prompt as a dialog; the activity only acts as its host and closes without a
 * transition animation.
 */
class UpgradeActivity : BaseActivity() {

    companion object {
        fun launch(
            context: Context,
            isForceUpdate: Boolean,
            description: String?,
            downloadUrl: String?,
            versionCode: Int
        ) {
            val intent = Intent(context, UpgradeActivity::class.java)
            // The caller may pass a non-Activity context, and starting an activity from one
            // requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(
                "update_info_isforceupgrade",
                isForceUpdate
            )
            intent.putExtra(
                "update_info_description",
                description
            )
            intent.putExtra(
                "update_info_down_url",
                downloadUrl
            )
            intent.putExtra(
                "update_info_version_code",
                versionCode
            )
            context.startActivity(intent)
        }
    }

    private var mIsForceUpgrade: Boolean = false

    private var mDescription: String? = null

    private var mDownloadUrl: String? = null

    private var mVersionCode: Int = 0

    private var mDialog: AlertDialog? = null

    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent ?: run {
            finish()
            return
        }
        mIsForceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false)
        mDescription = intent.getStringExtra("update_info_description")
        mDownloadUrl = intent.getStringExtra("update_info_down_url")
        // Falls back to -1 when the extra is absent, so "later" would then record "-1" as the
        // skipped version.
        mVersionCode = intent.getIntExtra("update_info_version_code", -1)
    }

    override fun onResume() {
        super.onResume()

        // onResume runs again on returning from the browser; the dialog is built at most once per
        // activity instance.
        if (mDialog?.isShowing == true) return

        if (mDialog == null) {
            val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_check_update, null)
            val textView = inflate.findViewById<TextView>(R.id.tv_desc)
            textView.text = mDescription
            // A forced upgrade has no "later" button and cannot be cancelled, so downloading is
            // the only way out.
            if (mIsForceUpgrade) {
                mDialog = AlertDialog.Builder(this)
                    .setView(inflate)
                    .setCancelable(false)
                    .setPositiveButton(R.string.checkupdate_dialog_download) { _, _ ->
                        val upIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl)).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(upIntent)
                    }.show()
            } else {
                mDialog = AlertDialog.Builder(this)
                    .setView(inflate)
                    .setCancelable(false)
                    .setPositiveButton(R.string.checkupdate_dialog_download) { _, _ ->
                        val upIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl)).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        startActivity(upIntent)
                    }.setNegativeButton(R.string.checkupdate_dialog_later) { dialog, _ ->
                        // Remember this version so its upgrade prompt is not shown again
                        val set = hashSetOf<String>()
                        // The set returned by getStringSet must not be modified in place, so its
                        // entries are copied into a fresh set first.
                        set.addAll(defaultPrefs.getStringSet("versions_never_remind", mutableSetOf()).orEmpty())
                        // Stored as text, for example 42 becomes "42".
                        set.add("$mVersionCode")
                        PreferenceUtil.putValue(defaultPrefs, "versions_never_remind", set)
                        dialog.dismiss()
                        finish()
                    }.setOnCancelListener {
                        finish()
                    }
                    .show()
            }
        }
    }
}
