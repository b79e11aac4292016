/*
 * Sets up push messaging. init asks Firebase Messaging for the registration token and subscribes
 * the device to topics built from the logged-in user, system language, VIP and login state. A
 * fetched token goes to uploadMessageToken, which stores it in preferences and registers it with
 * the server, letting only one upload run at a time through an atomic flag. The token fetch and
 * every subscription complete asynchronously, and each subscription callback logs a fixed message
 * whatever the task's outcome.
 */
package com.cysator.duha.app.sdks

import com.blankj.utilcode.util.LanguageUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.app.user.UserManager
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.helper.defaultPrefs
import app.core.PreferenceUtil
import app.session.AppSession
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import codec.StringDecoder

object FirebaseSdk {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 上传 Token 并已经上传过的标志位
    private var tokenUploading = AtomicBoolean(false)

    /**
     * Reads user, language and VIP state once at call time, so topics do not follow later login or
     * VIP changes unless init runs again; the subscriptions run independently and may finish in
     * any order.
     */
    private fun subscribeTopics() {

        // 根据 语言、地区 订阅主题
        val fcm = FirebaseMessaging.getInstance()

        val userCenter = UserCenter.Companion
        // With no logged-in user each lookup falls back to an empty string, which is then passed
        // as the topic name.
        fcm.subscribeToTopic( userCenter.getLoginUser()?.country ?: "")
            .addOnCompleteListener(::onCountrySubscribed)
        fcm.subscribeToTopic( userCenter.getLoginUser()?.countryCode ?: "")
            .addOnCompleteListener(::onCountryCodeSubscribed)

        // Read once and reused both as its own topic and inside the combined user topic below.
        val unionCode = userCenter.getLoginUser()?.unionCode ?: ""
        fcm.subscribeToTopic(unionCode)
            .addOnCompleteListener(::onUnionCodeSubscribed)

        // 用户主题：UnionCode、语言、会员状态
        fcm.subscribeToTopic(
            String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                unionCode,
                LanguageUtils.getSystemLanguage().getLanguage(),
                if (UserManager.isVip()) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ).addOnCompleteListener(::onUserTopicSubscribed)

        // Same language and VIP parts as the user topic but without the union code, so users who
        // share them share this topic.
        fcm.subscribeToTopic(
            String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                LanguageUtils.getSystemLanguage().getLanguage(),
                if (UserManager.isVip()) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        ).addOnCompleteListener(::onUserLanguageSubscribed)

        fcm.subscribeToTopic(
            String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                null
            )
        ).addOnCompleteListener(::onAppTopicSubscribed)
        // Chooses one of two topics by login state, as the next call does by VIP state.
        fcm.subscribeToTopic(
            if (UserManager.isLoggedIn()) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).addOnCompleteListener(::onRegionTopicSubscribed)

        fcm.subscribeToTopic(
            if (UserManager.isVip()) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).addOnCompleteListener(::onVipTopicSubscribed)

        // The device info string is used directly as a topic name.
        fcm.subscribeToTopic(AppSession.getDeviceInfo()).addOnCompleteListener(::onTestTopicSubscribed)
    }

    private fun onTokenFetched(task: Task<*>) {

        // A failed fetch is logged with its exception and nothing is uploaded or retried; a
        // successful result is cast to String?, and a null or empty value is then filtered out by
        // uploadMessageToken.
        if (!task.isSuccessful) {
            Logger.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()), task.getException())
            return
        }

        // 获取新创建的注册令牌
        val token = task.getResult() as String?

        uploadMessageToken(token)
    }

    @JvmStatic
    fun uploadMessageToken(token: String?) {
        val userCenter = UserCenter.Companion
        // All three must hold: logged in, a non-empty token, and the flag was false. getAndSet
        // claims the flag atomically, so a second call while an upload is pending returns without
        // saving or uploading its token.
        if (userCenter.isLoggedIn() && !token.isNullOrEmpty() && !tokenUploading.getAndSet(true)) {

            // 1. 保存到本地
            PreferenceUtil.putValue(
                defaultPrefs, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                token
            )

            // 2. 上传到服务端
            ApiProvider.registerPushToken(token) { success ->
                // Done either way, so a refreshed token, another user or a retry is uploaded again.
                tokenUploading.set(false)
                // Logged after the flag is released, with the success value appended.
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + success
                )
            }
        }
    }

    /**
     * Starts the token fetch and the topic subscriptions without waiting for either; because the
     * upload needs a logged-in user, a call before login saves and uploads nothing.
     */
    @JvmStatic
    fun init() {

        fetchToken()

        subscribeTopics()
    }

    // 获取 FCM 推送 Token
    private fun fetchToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onTokenFetched)
    }

    private fun onCountrySubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onTestTopicSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onVipTopicSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onUnionCodeSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onCountryCodeSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onUserTopicSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onUserLanguageSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onRegionTopicSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onAppTopicSubscribed(task: Task<*>) {
        Logger.i(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
