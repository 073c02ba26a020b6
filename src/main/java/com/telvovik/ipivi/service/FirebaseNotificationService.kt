/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. A message without a
 * "silent" data key becomes a notification; tapping it opens MainActivity with the payload's
 * NAV_KEY and NAV_VALUE as extras, the pair DeepLinkRouter.handleIntent reads. A new token is
 * uploaded through FcmTokenUseCase, which is taken lazily from the app component.
 */
package com.telvovik.ipivi.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.telvovik.ipivi.AdvertisementPlatformApp
import com.telvovik.ipivi.util2.logDebug
import com.telvovik.ipivi.usecase.FcmTokenUseCase
import com.telvovik.ipivi.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.swapix.pl.R

class FirebaseNotificationService : FirebaseMessagingService() {

    private val firebaseUseCase: FcmTokenUseCase by lazy {
        AdvertisementPlatformApp.appComponent.fcmTokenUseCase()
    }

    /**
     * Read lazily so getString runs only once the service's context is attached; the same id names
     * the channel and every notification.
     */
    private val channelId: String by lazy {
        getString(R.string.default_notification_channel_id)
    }

    private fun ensureChannel(manager: NotificationManager): NotificationManager {
        // Channels exist only from Android O. Creating one again with the same id doesn't add a
        // second channel, so this can run for each message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    getString(R.string.notification_visible_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        return manager
    }

    private fun createContentIntent(notification: RemoteMessage?): PendingIntent {
        val params = notification?.data
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Empty or missing data leaves the intent without extras; a key missing from non-empty
            // data is sent as an empty string.
            if (!params.isNullOrEmpty()) {
                val navKey = params["NAV_KEY"].orEmpty()
                val navValue = params["NAV_VALUE"].orEmpty()
                putExtra("NAV_KEY", navKey)
                putExtra("NAV_VALUE", navValue)
            }
        }
        // A fixed request code and target make every call return the same PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the newest extras, and FLAG_ONE_SHOT lets the intent fire
        // once.
        return PendingIntent.getActivity(this, 0 /* Request code */,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun buildNotification(message: RemoteMessage): NotificationCompat.Builder {
        // Title and body come from the notification part of the message and are null for data-only
        // messages.
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.push_color))
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setContentIntent(createContentIntent(message))
            .setAutoCancel(true)
    }

    private fun isSilent(message: RemoteMessage): Boolean {
        // Only the key's presence counts, whatever its value; null data counts as not silent.
        return message.data?.containsKey("silent")?.also { silent ->
            if (silent) logDebug(message.data, "Secret push received")
        } ?: false
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage != null && !isSilent(remoteMessage)) {
            // Fixed id 0 means each new notification replaces the one shown before.
            getSystemService(NOTIFICATION_SERVICE).run { this as NotificationManager }
                .also { ensureChannel(it) }
                .notify(0 /* ID of Notification */, buildNotification(remoteMessage).build())

        }
    }

    /**
     * Every token Firebase issues is forwarded for upload.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (token != null) {
            logDebug(this, "Got new FCM token, uploading")
            firebaseUseCase.uploadToken(token)
        }
    }

    companion object {

    }
}
