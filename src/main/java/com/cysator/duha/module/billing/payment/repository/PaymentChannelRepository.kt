/*
 * Keeps the list of payment countries and looks up payment channels for a product, doing all
 * network and storage work on coroutines in an IO scope. fetchCountryList fills the shared
 * countryList from the server, then from the key-value cache, then from a bundled asset file,
 * stopping at the first non-empty source. getFirstCountry reads that list, and
 * fetchPaymentChannels uses its country code as the default when none is passed. Results reach
 * callers either through getCountryList or through a callback run on the main thread.
 */
package com.cysator.duha.module.billing.payment.repository

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ResourceUtils
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.billing.ChannelCountryItem
import com.cysator.duha.module.billing.model.SkuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.ChannelInfo
import payment.ChannelInfoFactory
import storage.KeyValueStore

class PaymentChannelRepository {
    companion object

    /**
     * Set true only when the list came from the bundled asset file, so getFirstCountry can refuse
     * to offer that fallback country.
     */
    private var usingDefaultCountry = false

    /**
     * A SupervisorJob lets one failed launch end without cancelling the other coroutines in scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val countryList = mutableListOf<ChannelCountryItem>()

    /**
     * Cancelling job also cancels any fetch still running in scope.
     */
    fun reset() {
        countryList.clear()
        job.cancel()
    }

    /**
     * Returns a copy taken at call time, so later refills do not change what the caller holds.
     */
    fun getCountryList():List<ChannelCountryItem> {
        return countryList.toList()
    }


    /**
     * 拉取国家列表
     * 顺序：
     * 拉取线上 -> 拉取缓存 -> 拉取默认
     */
    fun fetchCountryList() {
        scope.launch {
            try {
                // Network errors and a null or empty reply fall through to the cache step below.
                ApiProvider.fetchPayCountryList()?.filterNotNull()?.let { onlineList ->
                    if (onlineList.isNotEmpty()) {
                        // 在线列表用第一个
                        usingDefaultCountry = false

                        countryList.clear()
                        countryList.addAll(onlineList)

                        // Only online results are stored, under "country_list", for the cache step
                        // of a later fetch.
                        cacheCountryList(onlineList)
                        return@launch
                    }
                }
            } catch (t: Exception) {
            }

            // 尝试拉取缓存数据
            loadCachedCountryList()?.let { cachedList ->
                if (cachedList.isNotEmpty()) {
                    usingDefaultCountry = false

                    // 在线列表用第一个
                    countryList.clear()
                    countryList.addAll(cachedList)
                    return@launch
                }
            }

            // 尝试读取本地默认数据
            loadDefaultCountryList()?.let { defaultList ->
                if (defaultList.isNotEmpty()) {
                    usingDefaultCountry = true
                    countryList.clear()
                    countryList.addAll(defaultList)
                    return@launch
                }
            }
        }
    }

    // 取第一个国家信息
    fun getFirstCountry():ChannelCountryItem? {
        // With the asset fallback or an empty list this returns null, so the default country code
        // of fetchPaymentChannels is then null.
        if (usingDefaultCountry) {
            return null
        }
        return countryList.getOrNull(0)
    }

    private fun loadDefaultCountryList():List<ChannelCountryItem>? {
        return try {
            JSON.parseObject(
                ResourceUtils.readAssets2String("default_country.json", "UTF-8"),
                object : TypeReference<ArrayList<ChannelCountryItem>>() {}
            )
        } catch (t: Exception) {
            null
        }
    }

    private fun cacheCountryList(list: List<ChannelCountryItem>) {
        KeyValueStore.put("country_list", JSON.toJSONString(list))
    }

    private fun loadCachedCountryList():List<ChannelCountryItem>? {
        return try {
            JSON.parseObject(
                KeyValueStore.get("country_list"),
                object : TypeReference<ArrayList<ChannelCountryItem>>() {}
            )
        } catch (t: Exception) {
            null
        }
    }

    /**
     * 拉取商品对应的支付渠道
     */
    fun fetchPaymentChannels(
        skuItem: SkuItem,
        countryCode: String? = getFirstCountry()?.countryCode,
        spm: String? = null,
        callback: (List<ChannelInfo>) -> Unit
    ) {
        // 异步
        scope.launch {
            // Items added before an exception stay in the list, so the callback can get a partial
            // or empty result.
            val channelInfoList = mutableListOf<ChannelInfo>()
            try {
                // 先取 商品 ID
                SkuRepository().getSkuMap()[skuItem.productId]?.id.let { goodId ->
                    ApiProvider.fetchPayChannels(goodId ?: "", countryCode, spm)?.forEach { item ->
                        channelInfoList.add(
                            ChannelInfoFactory.create(item, countryCode, skuItem)
                        )
                    }
                }
            } catch (t: Exception) {
            }

            // 主线程更新 UI
            withContext(Dispatchers.Main) {
                callback(channelInfoList)
            }
        }
    }
}
