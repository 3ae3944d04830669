/*
 * Posts a single news notification built from an event payload, with an image fetched from the
 * payload's token. show first checks that notifications are allowed, creates the channel once per
 * instance, then loads the image on an IO coroutine and builds and posts the notification on the
 * main thread. The channel importance and the notification priority both come from SyncManager's
 * retry count, and vibrationEnabled shapes both the channel and the builder. The image is
 * optional: a failed or empty load still posts the notification without it.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.web.launcher.WebLauncher
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsNotifier(private val context: Context) {

    private var channelCreated = false
    private val deleteOldChannel = true
    private var vibrationEnabled = true

    /**
     * Returns false when the user has turned notifications off for the app, or on API 33+ when the
     * named permission is not granted; otherwise returns true.
     */
    fun hasPermission(): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }

        // Below API 33 the enabled check alone decides the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextColors2.checkSelfPermission(
                context,
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {

                Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                return false
            }
        }

        return true
    }

    private fun createChannel() {
        // The flag is set before any channel work, so a failure while creating will not be retried
        // by this instance; it is per instance, not shared.
        if (channelCreated) return
        channelCreated = true

        val name = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val description = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val channelId = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        val importance = getChannelImportance()

        // A retry count of 1 gives IMPORTANCE_HIGH; 0, 2 or any other value gives
        // IMPORTANCE_DEFAULT.
        val importanceLevel = when (importance) {
            1 -> NotificationManager.IMPORTANCE_HIGH
            else -> NotificationManager.IMPORTANCE_DEFAULT
        }

        // Once the system has created a channel, the app cannot change its importance, sound or
        // vibration, so later changes to vibrationEnabled do not reach an existing channel.
        val channel = NotificationChannel(channelId, name, importanceLevel).apply {
            this.description = description
            // Clearing the sound makes the channel silent regardless of importance.
            setSound(null, null)
            enableVibration(vibrationEnabled)
        }

        val manager = context.getSystemService(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as NotificationManager

        // Delete old channel if enabled
        if (deleteOldChannel) {
            manager.deleteNotificationChannel(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        manager.createNotificationChannel(channel)
    }

    private fun getChannelImportance(): Int {
        return SyncManager.getInstance().getRetryCount()
    }

    /**
     * An empty URL returns null without calling Glide. Otherwise submit().get() blocks, which is
     * why it runs on Dispatchers.IO. On a 1080 px wide screen the target is 918 × 689 (918 × 0.75
     * = 688.5, rounded up). Any load error returns null.
     */
    private suspend fun loadBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null

        return withContext(Dispatchers.IO) {
            val width = (context.resources.displayMetrics.widthPixels * 0.85f).roundToInt()
            val height = (width * 0.75f).roundToInt()

            try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)

                    .override(width, height)
                    .transform(
                        CenterCrop(),

                        RoundedCorners(16)

                    )
                    .submit()
                    .get()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Must run after createChannel, because the builder targets the channel by id.
     */
    private fun showNotification(payload: EventPayload, bitmap: Bitmap?) {
        Logger2.d(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + payload.cacheKey + "]")

        val intent = WebLauncher.createIntent(
            context = context,
            payload = payload.payload,
            tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The collapsed view shows the styled title and image, while the expanded view adds the
        // subtitle.
        val builder = NotificationCompat.Builder(context, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            .setSmallIcon(R.drawable.nt__icon_news_notify)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

            .setCustomContentView(RemoteViews(context.packageName, R.layout.notification_news).apply {
                val privacyText = SpannableStringBuilder().apply {
                    append(payload.getTitle())
                    val userPrivacySpan = UnderlineSpan()

                    val startIndexBrand = length
                    setSpan(ForegroundColorSpan(-765666), length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    setSpan(userPrivacySpan, startIndexBrand, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                }
                
                setTextViewText(R.id.notification_title, SpannedString.valueOf(privacyText))
                
                setImageViewBitmap(R.id.notification_image, bitmap)
            })

            .setCustomBigContentView(RemoteViews(context.packageName, R.layout.notification_news_expanded).apply {
                setTextViewText(R.id.notification_title_expanded, payload.getTitle())
                setTextViewText(R.id.notification_summary_expanded, payload.getSubtitle())

                setImageViewBitmap(R.id.notification_image_expanded, bitmap)
            })

            .setPriority(
                when (getChannelImportance()) {
                    1 -> NotificationCompat.PRIORITY_HIGH
                    else -> NotificationCompat.PRIORITY_DEFAULT
                }
            )
            .also { b ->
                if (vibrationEnabled) {
                    b.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    b.setVibrate(longArrayOf())
                } else {
                    b.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                }
            }
            .setContentIntent(pendingIntent)
            .setGroupSummary(false)
            .setGroup(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            .setAutoCancel(true)

        val notification = builder.build()

        val compat = NotificationManagerCompat.from(context)

        // The tag is payload.cacheKey and the id is the counter's current value, so a later
        // payload with the same cacheKey replaces the earlier notification.
        compat.notify(payload.cacheKey, notificationIdCounter.get(), notification)
    }

    /**
     * Returns false only when permission is missing. Otherwise it returns true right away, before
     * the image loads or the notification is posted, so true does not confirm that anything was
     * shown.
     */
    fun show(request: NotificationRequest): Boolean {

        if (!hasPermission()) {
            Logger2.w(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            return false
        }

        createChannel()

        val payload = request.payload

        // A fresh scope is created per call and is not tied to any lifecycle, so the work
        // continues even after the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitmap = loadBitmap(payload.getToken())

                withContext(Dispatchers.Main) {
                    showNotification(payload, bitmap)
                }
            } catch (e: Exception) {
                // If loading or posting throws, the notification is posted again without an image.
                // An exception from the first showNotification call therefore leads to a second
                // attempt with a null bitmap.
                Logger2.e(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e)

                withContext(Dispatchers.Main) {
                    showNotification(payload, null)
                }
            }
        }

        return true
    }

    companion object {
        private val channelId = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val channelName = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        /**
         * The counter is only read with get(), never incremented, so every notification uses this
         * same id.
         */
        private val notificationIdCounter = AtomicInteger(1301)
    }
}
