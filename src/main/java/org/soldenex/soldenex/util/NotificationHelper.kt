/*
 * Builds and posts notifications for three fixed channel IDs, and hands out a bare builder for
 * callers to finish themselves. Each show function follows the same path: it takes the device's
 * default notification sound, builds a high-priority NotificationCompat notification with big-text
 * style, and posts it through NotificationManagerCompat under the caller's id. showNotification
 * can also download an image and switch to a picture style before posting. The channels are not
 * created here, so they must already exist under these exact IDs.
 */
package org.soldenex.soldenex.util

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object NotificationHelper {

    fun showNotification(icon: Int, title: String?, message: String?, intent: PendingIntent?, id: Int, context: Context, image: String?){
        // Determine user's device default notification sound
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        // Big-text style shows the whole message when the notification is expanded, and
        // auto-cancel removes it once the user taps it.
        var notificationBuilder = NotificationCompat.Builder(context, "app_updates_channel")
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(intent)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message))
            .setSound(sound)
            .setAutoCancel(true)

        // if there is a given image fetch that image and add it to the notification
        if (image != null){
            // The download runs on the calling thread, and any failure yields null, so the
            // notification is still posted.
            val bitmapImage = getBitmapFromUrl(image)
            // This call replaces the big-text style set above, so the expanded view shows the
            // image instead of the full message.
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmapImage)
                    .bigLargeIcon(bitmapImage))
                .setLargeIcon(bitmapImage)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // Posting with an id that is already showing updates that notification instead of adding a
        // second one.
        notificationManager.notify(id, notificationBuilder.build())
    }

    fun showUnfinishedActivitiesNotification(icon: Int, title: String?, message: String?, intent: PendingIntent?, id: Int, context: Context, badgeCount: Int){
        // Determine user's device default notification sound
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Unlike showNotification, this sets no auto-cancel, so the notification stays after a
        // tap. badgeCount is passed as the notification number.
        var notificationBuilder = NotificationCompat.Builder(context, "unfinished_activities_channel")
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(sound)
            .setNumber(badgeCount)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(id, notificationBuilder.build())


    }

    fun showStackDataNotification(icon: Int, title: String?, message: String?, intent: PendingIntent?, id: Int, context: Context){
        // Determine user's device default notification sound
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Same build path as the unfinished-activities notification, but with no badge number and
        // no auto-cancel.
        var notificationBuilder = NotificationCompat.Builder(context, "stack_data_channel")
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSound(sound)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * Opens an HTTP connection and decodes the response body as a bitmap. Any exception, such as a
     * malformed URL or an I/O error, returns null. A body that cannot be decoded also gives null.
     */
    private fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            return BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns the builder without posting it. onGoing = true makes the notification
     * non-dismissable, and the caller adds content and posts it.
     */
    fun notificationBuilder(
        context: Context, notificationChannel: String, contentTitle: String, icon: Int, onGoing: Boolean = false
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, notificationChannel)
            .setContentTitle(contentTitle)
            .setSmallIcon(icon)
            .setOngoing(onGoing)
    }

}
