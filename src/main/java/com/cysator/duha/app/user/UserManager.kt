/*
 * Reads the signed-in user's data from UserCenter on every call, so nothing is cached here; with
 * no account, VIP info, balances and counts fall back to empty or zero values. Many methods are
 * aliases: getCoins, getGems, coins, coinBalance and balance all return getBalance, the hasEnough
 * and canAfford checks and canCallFree compare it with a price, and the free checks all test price
 * <= 0. The JvmName getters give Java callers names that don't clash with the same-named
 * functions.
 */
package com.cysator.duha.app.user

import com.cysator.duha.data.model.account.UserAccount
import com.cysator.duha.data.model.user.LoginUser

/** The signed-in user's state as screens ask for it: login, VIP, balance and settings. */
object UserManager {

    @JvmField
    val instance: UserManager = this

    private val account: UserAccount? get() = UserCenter.getInstance().userAccount

    fun isLoggedIn(): Boolean = UserCenter.isLoggedIn()

    /**
     * Never returns null: with no signed-in user a new empty LoginUser comes back.
     */
    fun getCurrentUser(): LoginUser = UserCenter.getCurrentLoginUser() ?: LoginUser()

    fun getUserSettings(): LoginUser = getCurrentUser()

    /** Saves the do-not-disturb switch on the signed-in user. */
    fun saveDoNotDisturb(switch: Boolean) {
        // With no signed-in user the switch is dropped.
        val user = UserCenter.getCurrentLoginUser() ?: return
        user.disturbed = switch
        UserCenter.getInstance().saveLoginUser(user)
    }

    // VIP
    fun getVipInfo(): UserAccount.VipInfo = account?.vipInfo ?: UserAccount.VipInfo()

    fun isPermanentVip(): Boolean = getVipInfo().isPermanent

    /** A subscription counts while its expiry (seconds) is in the future. */
    fun isVipSubscribed(): Boolean = getVipInfo().vipExpired * 1000L > System.currentTimeMillis()

    /**
     * An expiry of 0 gives 0 ms, never later than now, so such a user is VIP only through the
     * permanent flag.
     */
    fun isVip(): Boolean = isPermanentVip() || isVipSubscribed()

    @get:JvmName("isVipValue")
    val isVip: Boolean get() = isVip()

    fun isPaid(): Boolean = account?.paid == true

    fun isAdFree(): Boolean = isVip() || isPaid()

    fun getChatConfig(): Boolean = isVip()

    fun isCountryMode(): Boolean = UserCenter.getInstance().getMainInfo().isCountryMode

    // balance
    fun getBalance(): Long = account?.gemsBalance ?: 0L

    @get:JvmName("balanceValue")
    val balance: Long get() = getBalance()

    fun addBalance(amount: Int) {
        // Only the in-memory account changes, and nothing is saved here; with no account the
        // amount is dropped.
        account?.let { it.gemsBalance = it.gemsBalance + amount }
    }

    fun getCoins(): Long = getBalance()

    @get:JvmName("coinsValue")
    val coins: Long get() = getBalance()

    val coinBalance: Long get() = getBalance()

    fun getGems(): Long = getBalance()

    fun getInactivatedCoins(): Int = account?.inactivatedCoins ?: 0

    val rewardCoins: Long get() = account?.rewardCoins ?: 0L

    val freeMsgsCount: Int get() = account?.freeMsgsCount ?: 0

    /**
     * The check includes equality: a balance of 50 affords a price of 50 but not 51.
     */
    fun canAfford(price: Int): Boolean = getBalance() >= price

    fun hasEnoughGems(price: Int): Boolean = canAfford(price)

    fun hasEnoughCoins(price: Int): Boolean = canAfford(price)

    fun hasEnoughBalance(price: Int): Boolean = canAfford(price)

    fun canAffordVideoCall(price: Int): Boolean = canAfford(price)

    fun canCallFree(price: Int): Boolean = canAfford(price)

    fun isCoinsInsufficient(price: Int): Boolean = !canAfford(price)

    /** A price of 0 means the call is free for this user. */
    fun isFreeCall(price: Int): Boolean = price <= 0

    fun isFree(price: Int): Boolean = isFreeCall(price)

    fun isVideoChatFree(price: Int): Boolean = isFreeCall(price)

    fun isFreeCallAvailable(price: Int): Boolean = isFreeCall(price)

    fun showFreeLabel(price: Int): Boolean = isFreeCall(price)
}
