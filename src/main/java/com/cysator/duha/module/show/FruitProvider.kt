/*
 * Builds image grids and rows for display through Fresco, with a SharedPreferences store that maps
 * image URIs to their Fresco disk-cache files. init tries a rows-by-columns grid from twelve
 * randomly chosen stored URIs and falls back to the twelve bundled drawables when fewer are
 * stored. requestFruits fetches items from the API, decodes them in parallel and returns rows
 * slots padded with null. Each successful getBitmap records its cache file, which later feeds
 * init. All work shares one main-thread scope, and results arrive through callbacks.
 */
package com.cysator.duha.module.show

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.IdRes
import app.anchor.AnchorImage
import app.anchor.AnchorImageMapperKt
import app.core.PreferenceUtil
import layout.columns
import layout.height
import layout.rows
import layout.width
import app.ui.appContext
import app.ui.getUri
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.cysator.duha.R
import com.cysator.duha.data.api.ApiProvider
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor leaves the companion's instance as the only one.
 */
class FruitProvider private constructor() {

    // Looks up the disk-cache file of an image that Fresco has already fetched.
    private fun getCachedFile(imageUri: String): File? {
        // The request is never submitted; it only supplies the source URI from which the encoded
        // cache key is derived.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri))
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE)
            .build()
        val cacheKeyFactory = DefaultCacheKeyFactory.getInstance()
        val cacheKey = cacheKeyFactory.getEncodedCacheKey(request, null)
        val binaryResource = ImagePipelineFactory.getInstance().mainFileCache.getResource(cacheKey)
        // Null when the image is not in the main disk cache or the resource is not file-backed.
        return (binaryResource as? FileBinaryResource)?.file
    }

    private fun getImagePrefs(): SharedPreferences {
        // The lazy delegate opens the "showImages" preferences on first use, so appContext must be
        // ready by then.
        return imageCachedPrefs.value
    }

    private suspend fun decodeResource(@IdRes drawableRes: Int): Bitmap? {
        // The override allows this request to be resized to width by height.
        val imageRequest = ImageRequestBuilder.newBuilderWithResourceId(drawableRes)
            .setResizeOptions(ResizeOptions(width, height))
            .setResizingAllowedOverride(true)
            .build()
        return fetchBitmap(imageRequest)
    }

    private fun getDefaultBitmaps(callback: (Array<Array<AnchorImage>>) -> Unit) {
        scope.launch {
            val defaultImages = defaultImageIds.map {
                AnchorImage(getUri(it).toString(), null, null)
            }
            // Decodes run together on IO, and awaitAll keeps their order, so result i fills
            // defaultImages[i]; a failed decode leaves that bitmap null.
            val bitmapAsync = defaultImageIds.map {
                async(Dispatchers.IO) { decodeResource(it) }
            }
            bitmapAsync.awaitAll().forEachIndexed { index, bitmap ->
                defaultImages[index].bitmap = bitmap
            }
            // If the count is not exactly rows*columns, this throws inside the launch and the
            // callback is never reached.
            if (defaultImages.size != rows * columns) {
                throw IllegalArgumentException("default image size error")
            }
            // Row-major fill: with 3 columns, row 1, column 2 takes index 1*3+2 = 5.
            val defaultBitmaps = Array(rows) { rowIndex ->
                Array(columns) { colIndex ->
                    defaultImages[rowIndex * columns + colIndex]
                }
            }
            callback(defaultBitmaps)
        }
    }

    // Remembers the disk-cache file of an image URI so it can be shown again offline.
    private fun cacheFilePath(imageUri: String, file: File) {
        PreferenceUtil.putValue(
            getImagePrefs(),
            imageUri,
            file.absolutePath
        )
    }

    private suspend fun fetchFruits(size: Int): List<AnchorImage>? {
        return try {
            // A null response returns null from the function, and any exception also becomes null,
            // so callers see one failure value.
            val response = withContext(Dispatchers.IO) {
                ApiProvider.instance.fetchOnShows(size)
            } ?: return null
            // Null entries are dropped, so the list can be shorter than requested.
            response.mapNotNull {
                it?.let { item -> AnchorImageMapperKt.toAnchorImage(item) }
            }
        } catch (ignored: Exception) {
            null
        }
    }

    private fun getCachedImagePaths(): List<String> {
        // Keeps keys whose value is a non-empty path to a file that still exists; entries whose
        // file was evicted are skipped but not removed.
        return getImagePrefs().all?.filterValues {
            it is String && it.isNotEmpty()
        }?.filterValues {
            val file = File(it as String)
            file.exists()
        }?.keys?.toList() ?: emptyList()
    }

    /**
     * The caller suspends until the launched work resumes cont with null or the grid.
     */
    private suspend fun getCachedBitmaps(): Array<Array<AnchorImage>>? = suspendCoroutine { cont ->
        scope.launch {
            // A fresh random pick each call; fewer than twelve stored URIs makes the cache count
            // as unusable.
            val uris = getCachedImagePaths().shuffled().take(12)
                .map { AnchorImage(it, null, null) }
            if (uris.size < 12) {
                cont.resume(null)
                return@launch
            }
            val bitmaps = uris.map {
                async(Dispatchers.IO) { getBitmap(it.imageUri) }
            }
            bitmaps.awaitAll().forEachIndexed { index, bitmap ->
                uris[index].bitmap = bitmap
            }
            val bitmapMatrix = Array(rows) { rowIndex ->
                Array(columns) { colIndex ->
                    uris[rowIndex * columns + colIndex]
                }
            }
            cont.resume(bitmapMatrix)
        }
    }

    private suspend fun getBitmap(imageUri: String?): Bitmap? {
        // A null or empty URI returns null without touching the pipeline.
        if (imageUri.isNullOrEmpty()) {
            return null
        }
        val uri = Uri.parse(imageUri)
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
            .setResizeOptions(ResizeOptions(width, height))
            .build()
        val bitmap = fetchBitmap(imageRequest)
        // Only a decoded bitmap records its cache path, so failed loads never enter the store init
        // draws from.
        if (bitmap != null) {
            getCachedFile(imageUri)?.let { cacheFile ->
                cacheFilePath(imageUri, cacheFile)
            }
        }
        return bitmap
    }

    /**
     * Turns Fresco's callback-based DataSource into a suspend call, with the subscriber run on the
     * UI thread.
     */
    private suspend fun fetchBitmap(imageRequest: ImageRequest): Bitmap? = suspendCoroutine { cont ->
        val dataSource =
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                cont.resume(null)
            }

            // A null bitmap also resumes with null, indistinguishable from failure.
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // The pipeline recycles its bitmap, so hand out a copy.
                cont.resume(bitmap?.copy(bitmap.config, true))
            }

        }, UiThreadImmediateExecutorService.getInstance())
    }

    fun requestFruits(callback: (Array<AnchorImage?>) -> Unit) {
        scope.launch {
            val anchorImages = fetchFruits(rows)?.take(rows)
            // On failure or an empty list the callback still fires, with rows null slots.
            if (anchorImages.isNullOrEmpty()) {
                val defaultBitmaps = arrayOfNulls<AnchorImage>(rows)
                callback(defaultBitmaps)
                return@launch
            }
            val bitmapAsyncs = anchorImages.map {
                async(Dispatchers.IO) { getBitmap(it.imageUri) }
            }
            bitmapAsyncs.awaitAll().forEachIndexed { index, bitmap ->
                anchorImages[index].bitmap = bitmap
            }
            // counter walks the fetched list: with rows 4 and items a, b the result is [a, b,
            // null, null].
            var counter = 0
            val updatedImages = Array(rows) {
                if (counter < anchorImages.size) {
                    anchorImages[counter++]
                } else {
                    null
                }
            }
            callback(updatedImages)
        }
    }

    fun init(callback: (Array<Array<AnchorImage>>) -> Unit) {
        scope.launch {
            val cachedBitmaps = getCachedBitmaps()
            if (cachedBitmaps == null) {
                // getDefaultBitmaps calls the same callback later from its own launch.
                getDefaultBitmaps(callback)
            } else {
                callback(cachedBitmaps)
            }
        }
    }

    companion object {
        val instance = FruitProvider()

        /**
         * A failing launch does not cancel the others sharing this scope.
         */
        private val supervisorJob = SupervisorJob()
        private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
        private val imageCachedPrefs = lazy {
            PreferenceUtil.instance.getPreferences(appContext, "showImages")
        }
        /**
         * Twelve drawables, placed in this order to fill the fallback grid row-major.
         */
        private val defaultImageIds = intArrayOf(
            R.drawable.ruha,
            R.drawable.ruha1,
            R.drawable.berry_0001,
            R.drawable.berry_0002,
            R.drawable.berry_0003,
            R.drawable.berry_0004,
            R.drawable.berry_0005,
            R.drawable.berry_0006,
            R.drawable.berry_0007,
            R.drawable.berry_0008,
            R.drawable.ruha3,
            R.drawable.ruha2,
        )
    }
}
