/*
 * Turns Firebase Cloud Messaging notification messages into system notifications and stores
 * refreshed registration tokens. For each message with a notification part, the title, body, image
 * and click action are resolved, and the action picks a navigation destination. A pending intent
 * into MainActivity carries the title and body as arguments. Token writes run on a service-owned
 * IO scope that onDestroy cancels.
 */
package org.soldenex.soldenex.domain.services.notifications

import android.app.PendingIntent
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.ui.MainActivity
import org.soldenex.soldenex.util.NotificationHelper
import org.soldenex.soldenex.util.logExceptionToCrashlytics

@AndroidEntryPoint
class SoldenexMessagingService : Hilt_SoldenexMessagingService() {
    @Inject
    lateinit var protoPreferences: DatastorePreferences

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later token writes still
     * run; IO suits the datastore write.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override fun onCreate() {
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Messages without a notification part, meaning data-only messages, are skipped here and
        // show no notification.
        message.notification?.let {
            // values from the data payload take precedence over the notification fields
            val title = message.data["title"] ?: it.title.toString()
            val body = message.data["body"] ?: it.body.toString()
            val imageUrl = message.data["imageUrl"] ?: it.imageUrl.toString()
            val action = message.data["click_action"] ?: it.clickAction.toString()

            //Deeplink
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("body", body)
            // Any action other than the three listed, including an absent one, falls back to the
            // home destination.
            val destination = when (action) {
                "NEW_ACTIVITY" -> R.id.homeFragment
                "COMMS" -> R.id.notificationsFragment
                "UNFINISHED" -> R.id.guideFragment
                else -> R.id.homeFragment
            }

            // Builds a pending intent that opens MainActivity with nav_graph at the chosen
            // destination, passing the bundle as arguments.
            val pendingIntent: PendingIntent = NavDeepLinkBuilder(applicationContext)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.nav_graph)
                .setDestination(destination)
                .setArguments(bundle)
                .createPendingIntent()

            // The same id 2 is passed for every message.
            NotificationHelper.showNotification(
                icon = R.mipmap.ic_launcher,
                title = title,
                message = body,
                intent = pendingIntent,
                id = 2,
                context = applicationContext,
                image = imageUrl
            )
        }
    }

    /**
     * Runs the write in a launched coroutine, so this callback returns before the token is stored.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Save the token
        serviceScope.launch {
            try {
                protoPreferences.setFCMToken(token)
            } catch (e: Exception) {
                // Failures are logged rather than rethrown, so the coroutine ends quietly and the
                // token may stay unsaved.
                logExceptionToCrashlytics("Failed to store FCM token", e)
            }
        }
    }

    /**
     * A token write still in progress when the service is destroyed is cancelled along with the
     * scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancel the coroutine scope when service is destroyed
        serviceScope.cancel()
    }
}
