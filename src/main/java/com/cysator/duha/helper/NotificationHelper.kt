/*
 * Posts the app's system notifications: push notifications with optional downloaded images and
 * custom layouts, and chat-message notifications that open a URI or the chat screen. One lazily
 * created instance registers two channels on first use, and every builder names one of those
 * channel ids. For a push, showPushNotification fetches the icon and the optional expanded image
 * through the Fresco pipeline and crops each to a square. It then hands them to buildNotification
 * on the main thread. Notification ids come from string hashes, so a later notification with the
 * same key replaces the earlier one.
 */
package com.cysator.duha.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import app.session.AppSession
import app.ui.ResourceHelper
import l4.PushData as IMEventListener
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.cysator.duha.R
import com.cysator.duha.chat.chat.ChatFragment
import com.cysator.duha.module.home.NavigationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The constructor is private, so callers go through instance, which builds the helper and
 * registers its channels once per process.
 */
class NotificationHelper private constructor(private val context: Context = AppSession.appContext) {
    companion object {
        val instance by lazy {
            NotificationHelper()
        }
    }

    /**
     * Null when the service can't be obtained; every notify and cancel below then does nothing.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    init {
        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id given to the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.apply {
                // Public pushes use default importance, while chat messages below use high
                // importance so they can appear as heads-up alerts.
                NotificationChannel("com.cysator.duha.app_push", ResourceHelper.getString(R.string.txt_public_info), NotificationManager.IMPORTANCE_DEFAULT).apply {
                    enableVibration(true)
                    enableLights(true)
                    createNotificationChannel(this)
                }
            }
            notificationManager?.apply {
                NotificationChannel("com.cysator.duha.message_chat", ResourceHelper.getString(R.string.txt_message), NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(true)
                    createNotificationChannel(this)
                }
            }
        }
    }

    /**
     * Takes the centred square whose side is the shorter edge, e.g. 400x300 gives x = 200 - 150 =
     * 50 and a 300x300 result; 300x400 gives y = 50.
     */
    private fun cropToSquare(bitmap: Bitmap): Bitmap {
        return if (bitmap.width >= bitmap.height){

            Bitmap.createBitmap(
                bitmap,
                bitmap.width / 2 - bitmap.height / 2,
                0,
                bitmap.height,
                bitmap.height
            )

        }else{

            Bitmap.createBitmap(
                bitmap,
                0,
                bitmap.height / 2 - bitmap.width / 2,
                bitmap.width,
                bitmap.width
            )
        }
    }

    /**
     * Bridges the pipeline's callback into a suspend call, resuming with a bitmap on success or
     * null on failure or an empty result; a null url simply yields no image.
     */
    private suspend fun loadBitmap(url: String?): Bitmap? {
        return suspendCoroutine { continuation ->
            val dataSource: DataSource<CloseableReference<CloseableImage>> =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null)
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    // The subscriber's bitmap is only valid inside this callback, so a copy is
                    // returned, falling back to ARGB_8888 when the source has no config.
                    val copy = bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
                    continuation.resume(copy)
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    continuation.resume(null)
                }
            }, UiThreadImmediateExecutorService.getInstance())
        }
    }

    /**
     * Builds either a plain or a custom collapsed view, adds an expanded view when asked, and
     * attaches a tap intent for listener.uri. Any failure is logged and nothing is posted.
     */
    private fun buildNotification(context: Context, listener: IMEventListener, bitmap: Bitmap?, expandedBitmap: Bitmap?) {
        try {
            val builder = NotificationCompat.Builder(context, "com.cysator.duha.app_push")
                .setTicker(listener.title)
                .setSmallIcon(R.drawable.ic_small_notify)
                .setAutoCancel(true)
                .setColor(ResourceHelper.getColor(R.color.colorAccent))


            // Simple style uses the standard title, text and large icon; otherwise the
            // push_status_bar_layout views are filled instead.
            if (listener.isSimpleStyle) {
                builder.setContentTitle(listener.title)
                if (listener.content.isNotEmpty()) builder.setContentText(listener.content)
                if (bitmap != null) builder.setLargeIcon(bitmap)
            }
            else {
                val remoteViews = RemoteViews(context.packageName, R.layout.push_status_bar_layout).apply {
                    setTextViewText(R.id.title, listener.title)
                    // A size of -1 leaves the layout's own text size in place; the same rule holds
                    // for the other size fields below.
                    if (listener.titleSize != -1) setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, listener.titleSize.toFloat())
                    setTextViewText(R.id.content, listener.content)
                    if (listener.customTitleSize != -1) setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, listener.customTitleSize.toFloat())
                    if (bitmap != null) setImageViewBitmap(R.id.image, bitmap)
                }

                builder.setCustomContentView(remoteViews)
            }

            // The expanded view needs its image, so a failed or skipped download drops it even
            // when hasExpanded is set.
            if (listener.hasExpanded && expandedBitmap != null) {

                val expandedRemoteView = RemoteViews(context.packageName, R.layout.push_expanded_layout).apply {

                    // The text between the "**" markers is highlighted; the markers themselves are removed
                    val input: String = listener.richTitle
                    // For "a **bc** d": firstStar is 2, input2 is "a bc** d", secondStar is 4,
                    // finalString is "a bc d", and the span 2..4 covers "bc".
                    val firstStar = input.indexOf("**")
                    val input2 = input.replaceFirst("\\*\\*".toRegex(), "")

                    val secondStar = input2.lastIndexOf("**")

                    val finalString = input2.replace("\\*\\*".toRegex(), "")

                    val text = SpannableStringBuilder(finalString)
                    // With one marker or none, secondStar is -1 and the text is shown without
                    // highlighting.
                    if (firstStar != -1 && secondStar != -1) {

                        val flag = Spannable.SPAN_EXCLUSIVE_INCLUSIVE

                        // Font
                        text.setSpan(TypefaceSpan("sans-serif"), firstStar, secondStar, flag)
                        // Relative Size
                        text.setSpan(RelativeSizeSpan(1.25F), firstStar, secondStar, flag)
                        // Color
                        text.setSpan(ForegroundColorSpan(Color.rgb(255,255,255)), firstStar, secondStar, flag)
                    }



                    setTextViewText(R.id.title, text)
                    if (listener.titleSize != -1) setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, listener.titleSize.toFloat())
                    // An empty subtitle hides the content view rather than leaving a blank line.
                    if (listener.subtitle.isEmpty()) setViewVisibility(R.id.content, View.GONE)
                    else {
                        setTextViewText(R.id.content, listener.subtitle)
                        if (listener.subtitleSize != -1) setTextViewTextSize(R.id.content, TypedValue.COMPLEX_UNIT_DIP, listener.subtitleSize.toFloat())
                    }

                    if (listener.footer.isEmpty()) setViewVisibility(R.id.expanded_text, View.GONE)
                    else {
                        // Made visible explicitly so a non-empty footer always shows, whatever the
                        // layout's default.
                        setViewVisibility(R.id.expanded_text, View.VISIBLE)
                        setTextViewText(R.id.expanded_text, listener.footer)
                        if (listener.footerSize != -1) setTextViewTextSize(R.id.expanded_text, TypedValue.COMPLEX_UNIT_DIP, listener.footerSize.toFloat())
                    }


                    setImageViewBitmap(R.id.image, expandedBitmap)
                }

                builder.setCustomBigContentView(expandedRemoteView)
            }

            val pushIntent = Intent(Intent.ACTION_VIEW, listener.uri.toUri()).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A fresh request code per post keeps each notification's PendingIntent separate
            // instead of updating a shared one.
            val requestCode = SystemClock.uptimeMillis().toInt()

            // FLAG_IMMUTABLE is only combined from API 23, where the constant exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) builder.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            else builder.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT))

            // A non-empty tag groups pushes under one id so a newer push with that tag replaces
            // the older; otherwise the uri decides.
            notificationManager?.notify((if (listener.tag.isNotEmpty()) listener.tag else listener.uri).hashCode(), builder.build())


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The images load one after another; exceptions from loading or building are logged, and no
     * notification is shown.
     */
    suspend fun showPushNotification(pushPacket: IMEventListener) {
        try {
            val bitmap = loadBitmap(pushPacket.iconUrl)?.let { cropToSquare(it) }

            // The expanded image is fetched only when the push asks for an expanded view.
            val expandedBitmap = if (pushPacket.hasExpanded) loadBitmap(pushPacket.expandedIconUrl)?.let { cropToSquare(it) } else null

            withContext(Dispatchers.Main) {
                buildNotification(context, pushPacket, bitmap, expandedBitmap)
            }

        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Opens uri on tap and expires after 30 seconds. It is not auto-cancelled, so it stays after
     * being tapped until it times out or is cancelled.
     */
    fun showMessageNotification(title: String, content: String, uid: String, uri: String) {
        val builder = NotificationCompat
            .Builder(context, "com.cysator.duha.message_chat")
            .setTimeoutAfter(TimeUnit.SECONDS.toMillis(30L))
            .setTicker(ResourceHelper.getString(R.string.txt_message_new))
            .setWhen(System.currentTimeMillis())
            .setColor(ResourceHelper.getColor(R.color.colorAccent))
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_small_notify)

        val pushIntent = Intent(Intent.ACTION_VIEW, uri.toUri()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val requestCode = SystemClock.uptimeMillis().toInt()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) builder.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        else builder.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        // Message and chat notifications share this tag, so the same id string in either replaces
        // the earlier notification.
        notificationManager?.notify("com.cysator.duha.message_chat", uid.hashCode(), builder.build()) // Tag and Notification
    }

    /**
     * Same appearance and 30-second timeout as showMessageNotification, but a tap opens
     * NavigationActivity with the chat arguments for userId.
     */
    fun showChatNotification(title: String, content: String, userId: String) {
        val builder = NotificationCompat
            .Builder(context, "com.cysator.duha.message_chat")
            .setTimeoutAfter(TimeUnit.SECONDS.toMillis(30L))
            .setTicker(ResourceHelper.getString(R.string.txt_message_new))
            .setWhen(System.currentTimeMillis())
            .setColor(ResourceHelper.getColor(R.color.colorAccent))
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_small_notify)

        val pushIntent = Intent(context, NavigationActivity::class.java).apply {
            val args = ChatFragment.buildArgs(userId, title).apply {
                // host_type is added to the arguments built by ChatFragment.buildArgs before they
                // go into the intent extras.
                putInt("host_type", 13)
            }
            putExtras(args)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val requestCode = SystemClock.uptimeMillis().toInt()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) builder.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        else builder.setContentIntent(PendingIntent.getActivity(context, requestCode, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        notificationManager?.notify("com.cysator.duha.message_chat", userId.hashCode(), builder.build())
    }

    /**
     * Clears every notification this app has posted, pushes and messages alike.
     */
    fun cancelAll() {
        notificationManager?.cancelAll()
    }

}
