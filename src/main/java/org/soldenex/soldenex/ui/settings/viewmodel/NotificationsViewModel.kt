/*
 * Backs the notifications settings screen: the UI sends NotificationScreenEvent values to
 * handleEvent, which routes each one to a private handler that runs in viewModelScope. Lasting
 * screen data, the notification list and the current language, lives in a StateFlow that is
 * changed by copying the current state. One-off actions such as navigating up or opening a URL go
 * out through a SharedFlow instead. Delete and mark-as-read only call the repository; the list
 * held in state changes only through the collector started by onLoadNotifications.
 */
package org.soldenex.soldenex.ui.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.soldenex.soldenex.db.models.NotificationEntity
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository
import org.soldenex.soldenex.ui.settings.NotificationScreenEffect
import org.soldenex.soldenex.ui.settings.NotificationScreenEvent
import org.soldenex.soldenex.ui.settings.NotificationScreenState

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsRepository : INotificationsRepository,
    private val protoPreferences: DatastorePreferences
) : ViewModel(){
    private val _notificationsState = MutableStateFlow(NotificationScreenState())
    val notificationsState: StateFlow<NotificationScreenState> = _notificationsState

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is
     * dropped, and with a collector present emit suspends until it is taken; the UI must be
     * collecting before it sends navigation or URL events.
     */
    private val _notificationsEffect = MutableSharedFlow<NotificationScreenEffect>()
    val notificationsEffect: SharedFlow<NotificationScreenEffect> = _notificationsEffect.asSharedFlow()

    fun handleEvent(event: NotificationScreenEvent){
        when(event){
            is NotificationScreenEvent.OnDeleteNotificationClicked -> deleteNotification(event.notification)
            is NotificationScreenEvent.OnMarkAsReadClicked -> markNotificationAsRead(event.id)
            is NotificationScreenEvent.OnNavigateUp -> onNavigateUp()
            is NotificationScreenEvent.OnLoadNotifications -> onLoadNotifications()
            is NotificationScreenEvent.OnGetCurrentLanguage -> getCurrentLanguage()
            is NotificationScreenEvent.OnUrlClicked -> onUrlClicked(event.url)
        }
    }

    private fun onUrlClicked(url: String) {
        viewModelScope.launch {
           _notificationsEffect.emit(NotificationScreenEffect.OnUrlClickedEffect(url))
        }
    }

    private fun onNavigateUp() {
        viewModelScope.launch {
            _notificationsEffect.emit(NotificationScreenEffect.NavigateUpEffect)
        }
    }

    /**
     * This collect keeps running for as long as the repository flow keeps emitting, until
     * viewModelScope is cancelled, and each emission replaces the whole notifications list in
     * state.
     */
    private fun onLoadNotifications() {
        viewModelScope.launch {
            notificationsRepository.getAllNotifications().collect{notifications->
                _notificationsState.update { currentState ->
                    currentState.copy(
                        notifications = notifications
                    )

                }

            }
        }
    }

    private fun deleteNotification(notification: NotificationEntity) {
        viewModelScope.launch {
            notificationsRepository.deleteNotification(notification)

        }
    }

    /**
     * The repository takes a list of ids, so the single id is wrapped in a one-element list; for
     * example "a1" becomes ["a1"].
     */
    private fun markNotificationAsRead(id: String) {
        viewModelScope.launch {
            val notificationIds = mutableListOf<String>()
            notificationIds.add(id)
            notificationsRepository.markNotificationAsRead(ids =  notificationIds)

        }
    }

    /**
     * Only currentLanguage is replaced; update retries the copy if the state changed at the same
     * time, so a notifications list set by the collector is kept.
     */
    private fun getCurrentLanguage() {
        viewModelScope.launch {
            val language = protoPreferences.getCurrentLanguage()
            _notificationsState.update { currentState ->
                currentState.copy(currentLanguage = language)
            }
        }
    }
}
