/*
 * Wraps the app's remote endpoints behind one shared object, turning each request stream into
 * either a suspend function or a callback call. Each method hands a request from one of six lazily
 * created endpoint clients to AppActionUtils.subscribeWithHandlers, together with a result handler
 * and an error handler. A response counts as successful only when
 * ApiResponseHandler.handleResponse returns false. On that path the payload is passed on, while
 * failed responses and transport errors become null, false or an empty list. The suspend variants
 * dispose their subscription when the calling coroutine is cancelled, the callback variants return
 * whatever subscribeWithHandlers returns, and the last few methods only forward to earlier ones.
 */
package com.cysator.duha.data.api

import com.cysator.duha.app.user.UserCenter
import com.cysator.duha.data.ApiResponse
import com.cysator.duha.data.model.ListItemData
import com.cysator.duha.data.model.account.UserAccount
import com.cysator.duha.data.model.anchor.AnchorInfo
import com.cysator.duha.data.model.anchor.MediaInfo
import com.cysator.duha.data.model.billing.ChannelCountryItem
import com.cysator.duha.data.model.billing.CreateOrderModel
import com.cysator.duha.data.model.billing.OrderStatusModel
import com.cysator.duha.data.model.billing.RewardModel
import com.cysator.duha.data.model.billing.iab.IabSku
import com.cysator.duha.data.model.billing.pre.PayChannelItem
import com.cysator.duha.data.model.call.CreateVideoCallModel
import com.cysator.duha.data.model.call.EndVideoCallModel
import com.cysator.duha.data.model.call.FakeScript
import com.cysator.duha.data.model.call.FakeVideoCall
import com.cysator.duha.data.model.call.RtmTokenModel
import com.cysator.duha.data.model.call.SyncVideoCallModel
import com.cysator.duha.data.model.chat.UnitPrice
import com.cysator.duha.data.model.config.ChatConfig
import com.cysator.duha.data.model.config.MainInfoModel
import com.cysator.duha.data.model.faceu.Balance
import com.cysator.duha.data.model.faceu.UserClickLikeResponse
import com.cysator.duha.data.model.lucky.Voucher
import com.cysator.duha.data.model.match.MatchAnchorItem
import com.cysator.duha.data.model.nearby.NearbyResponse
import com.cysator.duha.data.model.other.BannerModel
import com.cysator.duha.data.model.user.LoginUser
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import listener.ResultListener
import app.ui.AppActionUtils
import app.api.AnchorApi
import app.api.ApiResponseHandler
import app.api.MiscApi
import app.api.PayApi
import app.api.UserApi
import app.api.VideoCallApi
import app.api.VoucherApi
import network.ApiCallback
import network.ApiClient

/**
 * As a Kotlin object it has a single instance per process, so every caller shares the same lazily
 * built clients; apart from those clients it holds no state.
 */
object ApiProvider {

    /**
     * Each client is built by ApiClient.create on first access. Kotlin's default lazy is
     * synchronized, so concurrent first reads still create only one client per interface.
     */
    val iAccountApi: UserApi by lazy { ApiClient.create(UserApi::class.java) }

    val iLuckyApi: VoucherApi by lazy { ApiClient.create(VoucherApi::class.java) }

    val iOrderApi: PayApi by lazy { ApiClient.create(PayApi::class.java) }

    val iMessageApi: MiscApi by lazy { ApiClient.create(MiscApi::class.java) }

    val iAnchorApi: AnchorApi by lazy { ApiClient.create(AnchorApi::class.java) }

    val iVideoCallApi: VideoCallApi by lazy { ApiClient.create(VideoCallApi::class.java) }

    /**
     * Exposes the object itself as a plain static field, so Java callers can write
     * ApiProvider.instance; it is the same object as ApiProvider.INSTANCE.
     */
    @JvmField
    val instance: ApiProvider = this

    /**
     * These read-only accessors return the same lazily built clients as iAccountApi, iAnchorApi
     * and iOrderApi, and reading them creates the client just as reading the backing property
     * would.
     */
    val accountApi: UserApi get() = iAccountApi

    val anchorApi: AnchorApi get() = iAnchorApi

    val orderApi: PayApi get() = iOrderApi

    /**
     * Bridges the callback-based request into a coroutine that stays suspended until a handler
     * resumes it. The result is true when handleResponse reports no failure and false on a failed
     * response or transport error; the payload string itself is never read.
     */
    suspend fun cancelVideoCall(channelId: String?): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.cancelVideoCall(channelId), { res: ApiResponse<String> ->
            val success = if (!ApiResponseHandler.handleResponse(res)) true else false
            // The isActive check keeps the continuation from being resumed twice or after
            // cancellation, because resuming an already resumed continuation throws
            // IllegalStateException.
            if (cont.isActive) cont.resume(success)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(false)
        })

        // If the caller's coroutine is cancelled while the request is in flight, the subscription
        // is disposed so the request no longer feeds a coroutine that has gone away.
        cont.invokeOnCancellation {
            // The safe call covers subscribeWithHandlers handing back null.
            disposable?.dispose()
        }
    }

    /**
     * Same Boolean pattern as cancelVideoCall, applied to accepting a robot call for userId.
     */
    suspend fun answerMockRing(userId: String?): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.acceptRobotCall(userId), { res: ApiResponse<String> ->
            val success = if (!ApiResponseHandler.handleResponse(res)) true else false
            if (cont.isActive) cont.resume(success)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(false)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Resumes with the created call model only when handleResponse reports no failure and data is
     * present. Every other outcome resumes with null, so a caller cannot tell a server refusal
     * from a network error.
     */
    suspend fun createVideoCall(userId: String?, type: Int): CreateVideoCallModel? = suspendCancellableCoroutine { cont: CancellableContinuation<CreateVideoCallModel?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.createVideoCall(userId, type), { res: ApiResponse<CreateVideoCallModel> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Always requests page 1 with 10 items of the given type for userId; there is no way to ask
     * for further pages here.
     */
    suspend fun fetchMedias(userId: String?, type: String?): List<MediaInfo> = suspendCancellableCoroutine { cont: CancellableContinuation<List<MediaInfo>> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAnchorApi.getAlbums(userId, type, 1, 10), { res: ApiResponse<ListItemData<MediaInfo>> ->
            val list: List<MediaInfo> = if (!ApiResponseHandler.handleResponse(res) && res.data != null) {
                // A successful response whose item list is null still becomes an empty list, so
                // this function never resumes with null. Failure, missing data and an empty album
                // all look the same to the caller.
                res.data!!.getItems() ?: emptyList()
            } else {
                emptyList()
            }
            if (cont.isActive) cont.resume(list)
        }, { error: Throwable ->
            if (cont.isActive) {
                // Transport errors likewise resume with an empty list rather than null.
                val empty: List<MediaInfo> = emptyList()
                cont.resume(empty)
            }
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Passes userId, pwd and appId straight to the login endpoint and resumes with the LoginUser
     * or null; nothing is stored here.
     */
    suspend fun loginWithPwd(userId: String?, pwd: String?, appId: String?): LoginUser? = suspendCancellableCoroutine { cont: CancellableContinuation<LoginUser?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAccountApi.login(userId, pwd, appId), { res: ApiResponse<LoginUser?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Requests page 1 with size items. Unlike fetchMedias, failure resumes with null, and a
     * successful response may still yield null if getItems returns null, so callers must handle
     * both.
     */
    suspend fun fetchOnShows(size: Int): List<MatchAnchorItem?>? = suspendCancellableCoroutine { cont: CancellableContinuation<List<MatchAnchorItem?>?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAnchorApi.getShowAnchors(1, size), { res: ApiResponse<ListItemData<MatchAnchorItem?>> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data!!.getItems() else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Resumes with the server's view of the call on channelId, or null on any failure.
     */
    suspend fun syncVideoCall(channelId: String?): SyncVideoCallModel? = suspendCancellableCoroutine { cont: CancellableContinuation<SyncVideoCallModel?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.syncVideoCall(channelId), { res: ApiResponse<SyncVideoCallModel?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Boolean result as in cancelVideoCall; true only means handleResponse found no failure in the
     * join response.
     */
    suspend fun joinChannel(channelId: String?): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.joinVideoCall(channelId), { res: ApiResponse<String> ->
            val success = if (!ApiResponseHandler.handleResponse(res)) true else false
            if (cont.isActive) cont.resume(success)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(false)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Counterpart of answerMockRing for the same userId, with the same true and false meaning.
     */
    suspend fun hangupMockRing(userId: String?): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.hangupRobotCall(userId), { res: ApiResponse<String> ->
            val success = if (!ApiResponseHandler.handleResponse(res)) true else false
            if (cont.isActive) cont.resume(success)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(false)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * pid, countryCode and spm are forwarded unchanged. The result is the items of the response
     * page, or null on failure.
     */
    suspend fun fetchPayChannelsData(pid: String?, countryCode: String?, spm: String?): List<PayChannelItem?>? = suspendCancellableCoroutine { cont: CancellableContinuation<List<PayChannelItem?>?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iOrderApi.getPayChannels(pid, countryCode, spm), { res: ApiResponse<ListItemData<PayChannelItem?>> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data!!.getItems() else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Same pattern as cancelVideoCall, used to refuse the call on channelId.
     */
    suspend fun refuseVideoCall(channelId: String?): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.refuseVideoCall(channelId), { res: ApiResponse<String> ->
            val success = if (!ApiResponseHandler.handleResponse(res)) true else false
            if (cont.isActive) cont.resume(success)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(false)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * There is no separate null check on data here. The result is the same as in the other calls,
     * because a null payload passes through as null.
     */
    suspend fun getRtmToken(): RtmTokenModel? = suspendCancellableCoroutine { cont: CancellableContinuation<RtmTokenModel?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.getRtmToken(), { res: ApiResponse<RtmTokenModel?> ->
            val data = if (!ApiResponseHandler.handleResponse(res)) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Fetches anchor info for userId as a suspend call; fetchCallUserInfo forwards here, and
     * getAnchorInfo issues the same request with a listener.
     */
    suspend fun fetCallUserInfo(userId: String?): AnchorInfo? = suspendCancellableCoroutine { cont: CancellableContinuation<AnchorInfo?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAnchorApi.getAnchorInfo(userId), { res: ApiResponse<AnchorInfo?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Returns the same model type as syncVideoCall, so callers read the call state the same way
     * from either response.
     */
    suspend fun startVideoCall(channelId: String?): SyncVideoCallModel? = suspendCancellableCoroutine { cont: CancellableContinuation<SyncVideoCallModel?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.startVideoCall(channelId), { res: ApiResponse<SyncVideoCallModel?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Same page-1 request shape and null rules as fetchOnShows, sent to the on-cam list instead.
     */
    suspend fun fetchOnCams(size: Int): List<MatchAnchorItem?>? = suspendCancellableCoroutine { cont: CancellableContinuation<List<MatchAnchorItem?>?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAnchorApi.getOnCamAnchors(1, size), { res: ApiResponse<ListItemData<MatchAnchorItem?>> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data!!.getItems() else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * reasonCode is sent to the server unchanged; the returned model is null on any failure.
     */
    suspend fun endVideoCall(channelId: String?, reasonCode: Int): EndVideoCallModel? = suspendCancellableCoroutine { cont: CancellableContinuation<EndVideoCallModel?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.endVideoCall(channelId, reasonCode), { res: ApiResponse<EndVideoCallModel?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Takes no arguments and resumes with the response page's items or null.
     */
    suspend fun fetchPayCountryList(): List<ChannelCountryItem?>? = suspendCancellableCoroutine { cont: CancellableContinuation<List<ChannelCountryItem?>?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iOrderApi.getCountries(), { res: ApiResponse<ListItemData<ChannelCountryItem?>> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data!!.getItems() else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Issues getShowBalance for uid and resumes with the returned Balance, or null on failure.
     */
    suspend fun consumeShow(uid: String?): Balance? = suspendCancellableCoroutine { cont: CancellableContinuation<Balance?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAccountApi.getShowBalance(uid), { res: ApiResponse<Balance?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Boolean pattern as in joinChannel, sent to the leave endpoint for channelId.
     */
    suspend fun leaveChannel(channelId: String?): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iVideoCallApi.leaveVideoCall(channelId), { res: ApiResponse<String> ->
            val success = if (!ApiResponseHandler.handleResponse(res)) true else false
            if (cont.isActive) cont.resume(success)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(false)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Same as consumeShow but through getOnCamBalance.
     */
    suspend fun consumeOnCam(uid: String?): Balance? = suspendCancellableCoroutine { cont: CancellableContinuation<Balance?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAccountApi.getOnCamBalance(uid), { res: ApiResponse<Balance?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Fetches the current user's Balance with no arguments; null on any failure.
     */
    suspend fun getBalance(): Balance? = suspendCancellableCoroutine { cont: CancellableContinuation<Balance?> ->
        val disposable = AppActionUtils.subscribeWithHandlers(iAccountApi.getBalance(), { res: ApiResponse<Balance?> ->
            val data = if (!ApiResponseHandler.handleResponse(res) && res.data != null) res.data else null
            if (cont.isActive) cont.resume(data)
        }, { error: Throwable ->
            if (cont.isActive) cont.resume(null)
        })

        cont.invokeOnCancellation {
            disposable?.dispose()
        }
    }

    /**
     * Always asks for the "home" banners. The listener gets null rather than an empty list when
     * the request fails or returns no items, so a non-null argument is always a non-empty list.
     */
    @JvmStatic
    fun fetchBannerList(listener: (List<BannerModel>?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.getBanners("home"), { res ->
            val items = if (!ApiResponseHandler.handleResponse(res)) res.data?.getItems() else null
            // Example: a successful response with zero items gives an empty items list,
            // isNullOrEmpty is true, and the listener receives null.
            if (!items.isNullOrEmpty()) listener(res.data!!.getItems()) else listener(null)
        }, { error: Throwable ->
            listener(null)
        })

    /**
     * Uploads the push token and reports true only when handleResponse finds no failure; transport
     * errors report false.
     */
    @JvmStatic
    fun postPushMessageToken(token: String?, callback: (Boolean) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.uploadDeviceToken(token), { res ->
            if (!ApiResponseHandler.handleResponse(res)) callback(true) else callback(false)
        }, { error: Throwable ->
            callback(false)
        })

    /**
     * The endpoint receives giftId before uid, the reverse of this method's own parameter order.
     */
    @JvmStatic
    fun consumeGift(channelId: String?, uid: String, giftId: String, listener: (Boolean) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iMessageApi.consumeGift(channelId, giftId, uid), { res ->
            if (!ApiResponseHandler.handleResponse(res)) {
                // On success a refresh of the user account is requested before the listener is
                // told, so balance-dependent views can update after the gift.
                UserCenter.instance.refreshUserAccount()
                listener(true)
            } else {
                listener(false)
            }
        }, { error: Throwable ->
            listener(false)
        })

    /**
     * callback is optional. With the default null the request still runs and the account refresh
     * still happens on success; only the outcome is dropped.
     */
    @JvmStatic
    fun consumeMessageCount(uid: String?, callback: ((Boolean) -> Unit)? = null) =
        AppActionUtils.subscribeWithHandlers(iMessageApi.markMessageReplied(uid), { res ->
            if (!ApiResponseHandler.handleResponse(res)) {
                UserCenter.instance.refreshUserAccount()
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
        }, { error: Throwable ->
            callback?.invoke(false)
        })

    /**
     * The Boolean is sent to the server as the string "ON" or "OFF".
     */
    @JvmStatic
    fun doNotDisturb(open: Boolean, callback: (Boolean) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.setDoNotDisturb(if (open) "ON" else "OFF"), { res ->
            if (!ApiResponseHandler.handleResponse(res)) callback(true) else callback(false)
        }, { error: Throwable ->
            callback(false)
        })

    /**
     * Java-friendly variant that reports through ResultListener: it receives the AnchorInfo on
     * success and null on every failure.
     */
    @JvmStatic
    fun getAnchorInfo(uid: String?, listener: ResultListener<AnchorInfo>) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.getAnchorInfo(uid), { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) listener.onResult(res.data) else listener.onResult(null)
        }, { error: Throwable ->
            listener.onResult(null)
        })

    /**
     * index and input are forwarded to reportUser as given; the callback only says whether the
     * request succeeded.
     */
    @JvmStatic
    fun reportAnchor(uid: String, index: Int, input: String, callback: (Boolean) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.reportUser(uid, index, input), { res ->
            if (!ApiResponseHandler.handleResponse(res)) callback(true) else callback(false)
        }, { error: Throwable ->
            callback(false)
        })

    /**
     * Reports through ResultListener<Boolean> instead of a Kotlin lambda, with false for both
     * failed responses and transport errors.
     */
    @JvmStatic
    fun doTask(taskId: String, listener: ResultListener<Boolean>) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.doTask(taskId), { res ->
            if (!ApiResponseHandler.handleResponse(res)) listener.onResult(true) else listener.onResult(false)
        }, { error: Throwable ->
            listener.onResult(false)
        })

    /**
     * Passes on the items of the scripts response for userId, or null. A successful response whose
     * list is null also gives null.
     */
    fun fetchRobotScripts(userId: String?, callback: (List<FakeScript>?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.getSpeechScripts(userId), { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data!!.getItems()) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * The purchase fields are sent for verification, and flatMap fetches the account once
     * verification emits. Only the account response reaches the handler, so the callback gets the
     * refreshed UserAccount or null. A verification stream that errors skips the account fetch and
     * ends in the error handler.
     */
    fun verifyIabPurchase(
        skuType: String,
        skuName: String,
        purchaseToken: String,
        originalJson: String,
        callback: (UserAccount?) -> Unit
    ) = AppActionUtils.subscribeWithHandlers(
        iOrderApi.verifyGooglePlayReceipt(skuType, skuName, purchaseToken, originalJson).flatMap { iAccountApi.userAccount },
        { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * Fetches the main info model with no arguments; the listener gets the model or null.
     */
    fun fetchMainInfo(listener: (MainInfoModel?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.mainInfo, { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) listener(res.data) else listener(null)
        }, { error: Throwable ->
            listener(null)
        })

    /**
     * rewardType is forwarded to claimReward; the callback gets the RewardModel or null.
     */
    fun getReward(rewardType: Int, callback: (RewardModel?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.claimReward(rewardType), { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * Here the response data is passed on as a whole list, not through getItems.
     */
    fun fetchRobotMedias(listener: (List<FakeVideoCall>?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.getFakeVideoCalls(), { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) listener(res.data) else listener(null)
        }, { error: Throwable ->
            listener(null)
        })

    /**
     * Same empty-to-null rule as fetchBannerList, so a non-null argument holds at least one price.
     */
    fun fetchUnitPrices(callback: (List<UnitPrice>?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.unitPrices, { res ->
            val items = if (!ApiResponseHandler.handleResponse(res)) res.data?.getItems() else null
            if (!items.isNullOrEmpty()) callback(res.data!!.getItems()) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    // delay is given in seconds
    fun autoCallAnchor(delay: Long, listener: (AnchorInfo?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.getAutoCallInfo().delay(delay, TimeUnit.SECONDS), { res ->
            val userId = if (!ApiResponseHandler.handleResponse(res)) res.data?.userId else null
            // Only a response whose data carries a non-empty userId counts. A successful response
            // with an empty or missing userId reaches the listener as null, as if it had failed.
            if (!userId.isNullOrEmpty()) listener(res.data) else listener(null)
        }, { error: Throwable ->
            listener(null)
        })

    /**
     * The order counts as paid only when the first status entry has status 1. Example: entries [1,
     * 0] give true and [2] gives false; null data makes the safe-call chain null, which is not 1,
     * so the result is false.
     */
    fun queryWebPayOrder(orderId: String?, callback: (Boolean) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iOrderApi.queryOrderStatus(orderId), { res ->
            val paid = if (!ApiResponseHandler.handleResponse(res)) {
                (res.data as ArrayList<OrderStatusModel>?)?.get(0)?.status == 1
            } else {
                // A failed response reports unpaid, the same as an order that is not yet paid.
                false
            }
            // The callback runs exactly once on the result path, whichever branch was taken.
            callback(paid)
        }, { error: Throwable ->
            callback(false)
        })

    /**
     * The callback receives the like response for userId, or null on any failure.
     */
    fun likeAnchor(userId: String?, callback: (UserClickLikeResponse?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.likeUser(userId), { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * Reads the same account endpoint that verifyIabPurchase and queryWebPayOrderAccount chain
     * onto.
     */
    fun fetchUserAccount(callback: (UserAccount?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.userAccount, { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * countryCode defaults to null and is passed on as is. An empty product list is reported as
     * null, as in fetchBannerList.
     */
    fun fetchIabSkus(countryCode: String? = null, callback: (List<IabSku>?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iOrderApi.getProducts(countryCode), { res ->
            val data = if (!ApiResponseHandler.handleResponse(res)) res.data else null
            if (!data.isNullOrEmpty()) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * Optional callback as in consumeMessageCount; matchUser calls this without one.
     */
    fun followAnchor(userId: String?, callback: ((Boolean) -> Unit)? = null) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.followUser(userId), { res ->
            if (!ApiResponseHandler.handleResponse(res)) callback?.invoke(true) else callback?.invoke(false)
        }, { error: Throwable ->
            callback?.invoke(false)
        })

    /**
     * Passes on the items of the coupons response, or null if the response has no data.
     */
    fun fetchVouchers(callback: (List<Voucher>?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iLuckyApi.coupons, { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data!!.getItems()) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * As in verifyIabPurchase, only the account response is checked. The order status response is
     * not read, so the listener gets the current account whenever both requests complete, whatever
     * the order's status.
     */
    fun queryWebPayOrderAccount(orderId: String?, listener: (UserAccount?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iOrderApi.queryOrderStatus(orderId).flatMap { iAccountApi.userAccount }, { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) listener(res.data) else listener(null)
        }, { error: Throwable ->
            listener(null)
        })

    /**
     * The callback receives the chat configuration, or null on any failure.
     */
    fun fetchChatConfig(callback: (ChatConfig?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAccountApi.chatConfig, { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * Only a Boolean outcome is reported; the response payload is not read.
     */
    fun blockUser(uid: String, callback: (Boolean) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.blockUser(uid), { res ->
            if (!ApiResponseHandler.handleResponse(res)) callback(true) else callback(false)
        }, { error: Throwable ->
            callback(false)
        })

    /**
     * The identity map passes each response through unchanged before the handlers see it.
     */
    fun fetchNearby(callback: (NearbyResponse?) -> Unit) =
        AppActionUtils.subscribeWithHandlers(iAnchorApi.nearbyAnchors.map { response -> response }, { res ->
            if (!ApiResponseHandler.handleResponse(res) && res.data != null) callback(res.data) else callback(null)
        }, { error: Throwable ->
            callback(null)
        })

    /**
     * Splits the outcome into two callbacks. On a failed or empty response, failed receives the
     * server's msg; on a transport error it receives the exception message; either string may be
     * null.
     */
    fun createWebPayOrder(
        params: Map<String, String>,
        success: (CreateOrderModel) -> Unit,
        failed: (String?) -> Unit
    ) = AppActionUtils.subscribeWithHandlers(iOrderApi.prepareOrder(params), { res ->
        if (!ApiResponseHandler.handleResponse(res) && res.data != null) success(res.data) else failed(res.msg)
    }, { error: Throwable ->
        failed(error.message)
    })

    /**
     * Second name for fetCallUserInfo; it forwards unchanged.
     */
    suspend fun fetchCallUserInfo(userId: String?): AnchorInfo? = fetCallUserInfo(userId)

    /**
     * Forwards unchanged to fetchPayChannelsData.
     */
    suspend fun fetchPayChannels(pid: String?, countryCode: String?, spm: String?): List<PayChannelItem?>? =
        fetchPayChannelsData(pid, countryCode, spm)

    /**
     * Forwards unchanged to postPushMessageToken.
     */
    fun registerPushToken(token: String?, callback: (Boolean) -> Unit) = postPushMessageToken(token, callback)

    /**
     * Forwards unchanged to doNotDisturb.
     */
    fun setDoNotDisturb(open: Boolean, callback: (Boolean) -> Unit) = doNotDisturb(open, callback)

    /** A non-VIP chat message uses up one of the user's messages with that user. */
    fun ensureChatSession(uid: String?) = consumeMessageCount(uid)

    /** A match follows the matched anchor. */
    fun matchUser(userId: String?) = followAnchor(userId)

    /**
     * Adapts the listener form to ApiCallback. Every result, including the null given on failure,
     * goes to onSuccess.
     */
    fun fetchAnchorInfo(uid: String?, callback: ApiCallback<AnchorInfo>) =
        getAnchorInfo(uid) { callback.onSuccess(it) }

}
