/*
 * Keeps the signed-in user's state in one lazily created singleton: the login user, main info,
 * user account, chat config and purchasable SKUs. Each of these is read from KvCache when the
 * instance is built and written back to KvCache whenever it changes. Server data arrives through
 * ApiProvider callbacks and flows down a chain: setMainInfo passes the embedded account to
 * setUserAccount, which in turn starts a chat-config request. Most state changes end by handing an
 * event object to CacheHelper.removeFromCache. The companion's many accessors all read the same
 * login user through getLoginUser.
 */
package com.cysator.duha.app.user

import android.text.TextUtils
import app.ads.AiHelpManager
import app.core.VideoChatPriceCache
import app.state.AccountSession
import app.state.CacheHelper
import app.state.IntKey
import app.state.LoginSession
import app.state.LoginUserHolder
import app.state.MainInfoHolder
import app.state.SyncMarker
import app.state.UnreadCounter
import codec.StringDecoder
import com.alibaba.fastjson.TypeReference
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.cysator.duha.app.sdks.IMManager
import com.cysator.duha.app.sdks.TopOnSdk
import com.cysator.duha.chat.IMKit
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.account.UserAccount
import com.cysator.duha.data.model.billing.iab.IabSku
import com.cysator.duha.data.model.config.ChatConfig
import com.cysator.duha.data.model.config.MainInfoModel
import com.cysator.duha.data.model.user.LoginUser
import com.cysator.duha.helper.AIAHelper
import com.cysator.duha.helper.AIBHelper
import com.cysator.duha.helper.CountDownHelper
import com.cysator.duha.module.live.rtm.CallManager
import home.HomeTabRepository
import kv.KvCache

/**
 * The constructor is private and the instance is lazy, so the KvCache reads in the field
 * initializers and the init block run on first access, not at class load.
 */
class UserCenter private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance by lazy { UserCenter() }
        @JvmStatic
        fun getInstance() = instance
        @JvmStatic
        fun getInstanceHolder() = instance
        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getCurrentLoginUser(): LoginUser? = getInstance().getLoginUser()
        /**
         * Gives an empty string rather than null when nobody is logged in.
         */
        @JvmStatic
        fun getCurrentUserId(): String = getCurrentLoginUser()?.userId ?: ""
        /**
         * True only when a user exists and its token is non-empty; a null user or a null or empty
         * token gives false.
         */
        fun isLoggedIn(): Boolean = getCurrentLoginUser()?.token?.isNotEmpty() == true
        fun getLoginUser(): LoginUser? = getCurrentLoginUser()
        @JvmStatic
        fun getCurrentUser(): LoginUser? = getCurrentLoginUser()
        @JvmStatic
        fun getUser(): LoginUser? = getCurrentLoginUser()
        @get:JvmName("user")
        val user: LoginUser? get() = getCurrentLoginUser()
        @get:JvmName("currentUser")
        val currentUser: LoginUser? get() = getCurrentLoginUser()
        @JvmStatic
        fun getUserId(): String = getCurrentUserId()
        @JvmStatic
        fun getCurrentUserName(): String? = getCurrentLoginUser()?.userName
        /**
         * Returns the stored field without a request. Calls to fetchChatConfig() inside the class
         * resolve to the member method, which hits the network instead.
         */
        fun fetchChatConfig(): ChatConfig? = instance.chatConfig
    }

    private var mainInfo: MainInfoModel? =
        KvCache.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MainInfoModel::class.java)
    private var loginUser: LoginUser? =
        KvCache.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()), LoginUser::class.java)
    var chatConfig: ChatConfig? =
        KvCache.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ChatConfig::class.java)
    /**
     * Kept as the same list object; fetchIabSkus and init refill it in place with clear then
     * addAll.
     */
    val iabSkus: ArrayList<IabSku> = arrayListOf()
    /**
     * Set only by setMainInfo, which turns a null tag list into an empty one; clearing main info
     * leaves the old tags in place.
     */
    var tagList = emptyList<String>()
        private set

    var tag: String? = null

    /**
     * Does nothing when no user is loaded; otherwise it changes the in-memory user and then
     * persists the whole object.
     */
    fun updateTimSig(timSig: String?) {
        loginUser?.let {
            it.timSig = timSig
            KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loginUser)
        }
    }


    /**
     * A null argument clears the field, its stored copy and userAccount, but it sends no event.
     */
    fun setMainInfo(mainInfo: MainInfoModel?) {
        if (null == mainInfo) {
            this.mainInfo = null
            KvCache.remove(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setUserAccount(null)
            return
        }
        this.mainInfo = mainInfo
        KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mainInfo)
        IMKit.addOfficialConversation(mainInfo.supportConfig?.officialUid)
        HomeTabRepository.INSTANCE.saveTabs(mainInfo.languageInfo)
        tagList = mainInfo.tagList.orEmpty()
        // Starts the chain: setUserAccount then requests a fresh chat config.
        setUserAccount(mainInfo.userAccount)
        CacheHelper.removeFromCache(MainInfoHolder(mainInfo))
    }

    /**
     * A null account clears only the field; no event is sent and no request is made.
     */
    fun setUserAccount(userAccount: UserAccount?, reason: String? = null) {
        if (null == userAccount) {
            this.userAccount = null
            return
        }
        this.userAccount = userAccount
        fetchChatConfig()
        // For paid accounts, all timers on CountDownHelper are stopped.
        if (userAccount.paid) {
            CountDownHelper.getInstance().stopTimers()
        }
        CacheHelper.removeFromCache(AccountSession(reason, userAccount))
    }

    /**
     * Resets the price cache first so that prices loaded for the previous user are refetched. It
     * then logs into IM with the new user's id and timSig.
     */
    fun setLoginUser(user: LoginUser) {
        VideoChatPriceCache.reset()
        loginUser = user
        KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), user)
        IMManager.loginIm(user.userId, user.timSig)
        CacheHelper.removeFromCache(LoginUserHolder(user))
    }

    fun fetchUnitPrices() {
        // Returns at once after a successful load. A null response leaves the cache unloaded, so a
        // later call tries again.
        if (VideoChatPriceCache.getLoaded().get()) return
        ApiProvider.fetchUnitPrices { prices ->
            prices?.let { VideoChatPriceCache.loadPrices(it) }
        }
    }

    fun saveLoginUser(user: LoginUser?, reason: String? = null) {
        if (user == null) {
            loginUser = null
            KvCache.remove(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Carries session fields over from the previous record. timSig, rtmToken and loginChanel
        // are always replaced, and become null when no previous user exists. The token is replaced
        // only when the incoming one is empty: for example, an old token "a" and an empty new one
        // keep "a".
        user.timSig = loginUser?.timSig
        user.rtmToken = loginUser?.rtmToken
        if (TextUtils.isEmpty(user.token)) user.token = loginUser?.token
        user.loginChanel = loginUser?.loginChanel
        KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), user)

        loginUser = user
        IMKit
            .fetchUserInfo(user.userId, user.avatar, user.userName, user.about)
        CacheHelper.removeFromCache(LoginSession(reason, user))
    }

    fun updateRtmToken(token: String?) {
        loginUser?.let {
            it.rtmToken = token
            KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loginUser)
        }
    }

    /**
     * saveLoginUser(null) clears the user, and setMainInfo(null) clears main info and the account,
     * before status 0 is posted and the SDK sessions are torn down.
     */
    fun logout() {
        saveLoginUser(null)
        setMainInfo(null)
        postStatus(0)
        IMManager.logout()
        CallManager.release()
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        UnreadCounter.reset()
        CacheHelper.removeFromCache(SyncMarker())
        AiHelpManager.resetUserInfo()
        AIAHelper.instance.release()
        AIBHelper.getInstance().reset()
        VideoChatPriceCache.reset()
        TopOnSdk.clearAdConfig()
    }

    /** 当前user 账号信息 */
    var userAccount: UserAccount? = null; private set

    /**
     * Never returns null. When nothing is loaded it returns a new empty model, which is not
     * stored.
     */
    fun getMainInfo(): MainInfoModel {
        var tem = mainInfo
        if (null == tem) tem = MainInfoModel()
        return tem
    }

    fun getLoginUser(): LoginUser? = loginUser

    fun postStatus(status: Int) {
        CacheHelper.removeFromCache(IntKey(status))
    }

    fun fetchChatConfig() {
        ApiProvider.fetchChatConfig { config ->
            config?.let {
                chatConfig = it
                KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), chatConfig)
                AIAHelper.instance.fetchCallList()
            }
        }
    }


    /**
     * On a null response it re-applies the current or empty model through setMainInfo, so the
     * block is still invoked with a non-null model.
     */
    fun fetchMainInfo(block: ((mainInfoModel: MainInfoModel) -> Unit)? = null) {
        ApiProvider.fetchMainInfo { main ->
            val result = main ?: getMainInfo()
            setMainInfo(result)
            block?.invoke(result)
        }
    }


    /** Reloads the account; reason goes out with the account change event. */
    fun refresh(reason: String? = null) {
        ApiProvider.fetchUserAccount { userAccount ->
            userAccount?.let { setUserAccount(it, reason) }
        }
    }

    fun refreshUserAccount() = refresh()

    fun refreshUserInfo() = refresh()

    fun refreshChatConfig() = fetchChatConfig()

    fun saveUser(user: LoginUser?) = saveLoginUser(user)

    val userInfo: LoginUser? get() = loginUser

    /**
     * Does the same as refresh() with a null reason.
     */
    fun fetchUserAccount() {
        ApiProvider.fetchUserAccount { userAccount ->
            userAccount?.let { setUserAccount(it) }
        }
    }

    /**
     * A null list leaves the current SKUs and the stored copy unchanged, but the block still
     * receives null.
     */
    fun fetchIabSkus(block: ((List<IabSku>?) -> Unit)? = null) {
        ApiProvider.fetchIabSkus { list ->
            list?.let {
                KvCache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                iabSkus.clear()
                iabSkus.addAll(it)
            }
            block?.invoke(list)
        }
    }


    /**
     * Runs after the field initializers above, so iabSkus already exists when the cached list is
     * copied into it.
     */
    init {
        val type =
            object : TypeReference<List<IabSku?>?>() {}
        KvCache.getList<IabSku>(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            type
        )?.let {
            iabSkus.clear()
            iabSkus.addAll(it)
        }
    }
}
