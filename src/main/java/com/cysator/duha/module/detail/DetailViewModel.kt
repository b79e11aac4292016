/*
 * Loads a user's video, photo and sound album entries through ApiProvider.anchorApi and publishes
 * them as LiveData, alongside a countdown ticker and lists built from language-tag and
 * interest-tag strings. Network, JSON and metadata work runs on Dispatchers.IO inside
 * viewModelScope. Results reach LiveData either by direct assignment after withContext returns or
 * by postValue from the IO coroutine. The countdown is an RxJava interval held in a
 * CompositeDisposable, which is cleared on every new countdown or cancel and disposed in
 * onCleared.
 */
package com.cysator.duha.module.detail

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.cysator.duha.R
import com.cysator.duha.data.api.ApiProvider
import com.cysator.duha.data.model.anchor.Favourite
import com.cysator.duha.data.model.anchor.MediaInfo
import model.FavouriteItem
import app.ui.AppActionUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailViewModel : ViewModel() {

    val videosLiveData = MutableLiveData<List<MediaInfo>>()

    val photosLiveData = MutableLiveData<List<MediaInfo>>()

    /**
     * First is the sound entry, second its duration in milliseconds; (null, 0) is posted when the
     * URL is missing or anything fails.
     */
    val soundDurationLiveData = MutableLiveData<Pair<MediaInfo?, Long>>()

    val favouriteItemsLiveData = MutableLiveData<List<FavouriteItem>>()

    val languageItemsLiveData = MutableLiveData<List<String>>()

    val countDownLiveData = MutableLiveData<Long>()

    /**
     * Holds at most the current countdown subscription, because countDownTimer clears it before
     * adding.
     */
    private val compositeDisposable = CompositeDisposable()

    fun fetchVideoMedias(userId: String?) {
        viewModelScope.launch {
            // 获取锚主的视频数据
            val videos = withContext(Dispatchers.IO) {
                // Any exception becomes null, so videosLiveData receives null rather than an
                // error.
                try {
                    ApiProvider.anchorApi
                        .getAlbumsCall(userId, "video", 1, 20)
                        .execute()
                        .body()
                } catch (e: Exception) {
                    null
                }?.data?.items
            }
            // 把视频数据按锁定未锁定进行排序
            videosLiveData.value = videos?.sortedBy { it.locked }?.toList()
        }
    }

    fun fetchPhotoMedias(userId: String?) {
        viewModelScope.launch {
            // 获取锚主的图片数据
            val photos = withContext(Dispatchers.IO) {
                try {
                    ApiProvider.anchorApi
                        .getAlbumsCall(userId, "photo", 1, 20)
                        .execute()
                        .body()
                } catch (e: Exception) {
                    null
                }?.data?.items
            }
            photosLiveData.value = photos?.toList()
        }
    }

    fun fetchSoundMedias(userId: String?) {
        // The whole body runs on the IO dispatcher, which is why every result goes through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 获取锚主的声音数据
                val soundInfo = ApiProvider.anchorApi
                    .getAlbumsCall(userId, "sound", 1, 1)
                    .execute()
                    .body()?.data?.items?.getOrNull(0)

                // Only the first item is used, since the request asks for a page size of 1.
                val videoUrl = soundInfo?.url
                if (videoUrl.isNullOrEmpty()) {
                    soundDurationLiveData.postValue(null to 0L)
                    return@launch
                }
                var duration = 0L
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    // Reads the remote media with an empty header map; the finally block releases
                    // the retriever even if extraction throws.
                    mediaMetadataRetriever.setDataSource(videoUrl, mutableMapOf())
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                        // 通过媒体元数据获取声音的时长
                        duration = it.toLong()
                    }
                } finally {
                    mediaMetadataRetriever.release()
                }
                soundDurationLiveData.postValue(soundInfo to duration)
            } catch (e: Exception) {
                soundDurationLiveData.postValue(null to 0L)
            }
        }
    }

    fun cancelCountDown() {
        // clear disposes the subscriptions but leaves the container usable, unlike dispose in
        // onCleared.
        compositeDisposable.clear()
    }

    fun countDownTimer(seconds: Long) {
        compositeDisposable.clear()
        // With seconds = 3, the interval emits 0, 1, 2, the map turns these into 1, 2, 3 and the
        // LiveData shows 2, 1, 0; take(0) emits nothing.
        val countDown = Observable.interval(1, TimeUnit.SECONDS)
            .take(seconds)
            .map { it + 1 }
        // The other two handlers both reset the value to the full seconds count.
        compositeDisposable.add(
            AppActionUtils.subscribeWithHandlers(
                countDown,
                { countDownLiveData.value = seconds - it },
                { countDownLiveData.value = seconds },
                { countDownLiveData.value = seconds },
            )
        )
    }

    fun parseLanguageItems(languageTags: String?) {
        // 通过语言编码返回语言名称
        languageItemsLiveData.value = languageTags?.split(Regex(","))?.filter { it.isNotEmpty() }?.map { Locale.forLanguageTag(it).displayLanguage }?.distinct()?.toList()
    }

    fun parseFavouriteTags(tags: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // 把兴趣标签匹配到对应的背景图标
            val favouriteItems = mutableListOf<FavouriteItem>()
            try {
                // Any name not listed, including a null name, falls back to the movies
                // backgrounds.
                JSON.parseObject(tags, object : TypeReference<List<Favourite>>() {})?.forEach { tag ->
                    val (resourceBackground, resourceBackgroundChecked) = when (tag.name) {
                        "Music" -> Pair(R.drawable.item_favourite_music_bg, R.drawable.item_favourite_music_bg_checked)
                        "Books" -> Pair(R.drawable.item_favourite_books_bg, R.drawable.item_favourite_books_bg_checked)
                        "Food" -> Pair(R.drawable.item_favourite_food_bg, R.drawable.item_favourite_food_bg_checked)
                        "Travel" -> Pair(R.drawable.item_favourite_travel_bg, R.drawable.item_favourite_travel_bg_checked)
                        "Sports" -> Pair(R.drawable.item_favourite_sports_bg, R.drawable.item_favourite_sports_bg_checked)
                        else -> Pair(R.drawable.item_favourite_movies_bg, R.drawable.item_favourite_movies_bg_checked)
                    }
                    // Each value becomes its own item and shares the background pair chosen for
                    // its tag.
                    tag.values?.forEach { each ->
                        favouriteItems.add(FavouriteItem(each, resourceBackground, resourceBackgroundChecked))
                    }
                }
            } catch (e: Exception) {
                // 解析失败时保留已匹配的标签
            }
            // Items added before a parse exception are still posted; duplicates are removed before
            // the first 10 are kept.
            favouriteItemsLiveData.postValue(favouriteItems.distinct().take(10).toList())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, any later add to the container is disposed at once.
        compositeDisposable.dispose()
    }
}
