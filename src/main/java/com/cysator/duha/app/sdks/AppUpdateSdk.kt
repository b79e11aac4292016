/*
 * Starts Google Play's in-app update flow for an activity and logs when that flow ends without
 * success. checkUpdate begins an available update and resumeCheck restarts one already under way;
 * both share one request code, so the host activity must forward its onActivityResult here.
 */
package com.cysator.duha.app.sdks

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import codec.StringDecoder
import logging.Logger

object AppUpdateSdk {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Request code passed to both flows and matched in onActivityResult, so it must differ from
     * other request codes the activity uses.
     */
    private const val UPD_REQ_CODE = 16

    /**
     * Each call creates its own update manager and queries availability asynchronously; nothing
     * happens on query failure or when the state is anything but in progress.
     */
    fun resumeCheck(activity: Activity) {

        val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val inProgressTask = appUpdateManager.appUpdateInfo
        inProgressTask.addOnSuccessListener { appUpdateInfo ->
            // 3: an update is already in progress, 1: immediate update flow
            if (appUpdateInfo.updateAvailability() == 3) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, 1, activity, UPD_REQ_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun checkUpdate(activity: Activity) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)


        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // 2: an update is available, 1: immediate update flow
            if (appUpdateInfo.updateAvailability() == 2) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, 1, activity, UPD_REQ_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Other request codes are ignored; a result other than RESULT_OK is logged with its code
     * appended, and RESULT_OK itself is not logged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UPD_REQ_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Logger.i(
                    TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultCode)
            }
        }
    }
}
