package org.soldenex.soldenex.repositories.notifications_repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.soldenex.soldenex.db.dao.NotificationsDao
import org.soldenex.soldenex.db.models.NotificationEntity
import org.soldenex.soldenex.network.RequestManager
import org.soldenex.soldenex.network.models.toNotificationEntity
import org.soldenex.soldenex.util.ApiCallResult
import org.soldenex.soldenex.util.IDispatcherProvider
import org.soldenex.soldenex.util.ILogHelper
import org.soldenex.soldenex.util.logExceptionToCrashlytics

/**
 * Rows asked for per request. Paging ends when the server gives no nextPage, not when a page comes
 * back short.
 */
private const val NOTIFICATIONS_PAGE_SIZE = 20

/**
 * The inbox lives in Room; the server is the source of new notifications and of their read and
 * deleted state.
 */
class NotificationsRepository @Inject constructor(
    private val requestManager: RequestManager,
    private val notificationsDao: NotificationsDao,
    private val dispatcher: IDispatcherProvider,
    private val logger: ILogHelper,
) : INotificationsRepository {
    /**
     * Read straight from the DAO without switching dispatcher. The other calls here run on
     * dispatcher.io.
     */
    override fun getAllNotifications(): Flow<List<NotificationEntity>> =
        notificationsDao.getAllNotifications()

    override suspend fun getUnreadNotificationsCount(): Int =
        withContext(dispatcher.io) { notificationsDao.countUnreadNotifications() }

    override suspend fun insertNotification(notification: NotificationEntity): Long =
        withContext(dispatcher.io) { notificationsDao.insertNotification(notification) }

    /**
     * Reads every page from the first on; notifications already stored are kept as they are, new
     * ones are inserted, and those the server reports as read are marked read here too. A failed
     * page stops the fetch and keeps what earlier pages brought.
     */
    override suspend fun fetchNotificationsFromBackend() {
        withContext(dispatcher.io) {
            // Server pages are counted from 1.
            var page = 1
            while (true) {
                when (val result = requestManager.fetchNotifications(page, NOTIFICATIONS_PAGE_SIZE)) {
                    is ApiCallResult.OnSuccess -> {
                        result.data.rows.forEach { notificationDTO ->
                            val notification = notificationDTO.toNotificationEntity()
                            // An existing row is never replaced, so its stored fields stay as they
                            // are. Only the read mark below can change it.
                            if (notificationsDao.getNotification(notification.id) == null) {
                                notificationsDao.insertNotification(notification)
                            }
                            // Read state only moves one way here. A notification that is unread on
                            // the server is not marked unread locally.
                            if (notificationDTO.readAt != null) {
                                notificationsDao.markNotificationAsRead(notification.id)
                            }
                        }
                        page = result.data.nextPage ?: return@withContext
                    }

                    is ApiCallResult.OnFailure -> {
                        // A fetch failure goes both to the local log and to Crashlytics, while the
                        // other failures here are only logged locally.
                        logger.d("fetchNotificationsFromBackend", result.error.message.toString())
                        logExceptionToCrashlytics("Failed to fetch notifications", result.error)
                        return@withContext
                    }
                }
            }
        }
    }

    /**
     * Marks the notifications read on the server first; the local ones follow only when the server
     * accepted, so both stay in step. Returns whether the server accepted.
     */
    override suspend fun markNotificationAsRead(ids: List<String>): Boolean = withContext(dispatcher.io) {
        when (val result = requestManager.markNotificationsAsRead(ids)) {
            is ApiCallResult.OnSuccess -> {
                // An empty ids list still makes the server call and returns its result.
                ids.forEach { notificationsDao.markNotificationAsRead(it) }
                true
            }

            is ApiCallResult.OnFailure -> {
                logger.d("markNotificationAsRead", result.error.message.toString())
                false
            }
        }
    }

    /**
     * Removed from the device in any case; a server that could not be reached is only logged, and
     * the notification comes back with the next fetch.
     */
    override suspend fun deleteNotification(notification: NotificationEntity) {
        withContext(dispatcher.io) {
            notificationsDao.deleteNotification(notification)
            val result = requestManager.deleteNotification(notification.id)
            if (result is ApiCallResult.OnFailure) {
                logger.d("deleteNotification", result.error.message.toString())
            }
        }
    }
}
