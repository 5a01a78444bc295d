/*
 * Builds NotificationsViewModel instances for Dagger. The factory holds two providers, and each
 * call to get() asks both for a value and passes them to newInstance, which calls the constructor
 * directly.
 */
package org.soldenex.soldenex.ui.settings.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  /**
   * Stores the providers without calling them, so neither dependency is resolved until get() runs.
   */
  public NotificationsViewModel_Factory(
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each call yields a new view model. The repository comes first because newInstance and the
    // constructor take their parameters in that order.
    return newInstance(notificationsRepositoryProvider.get(), protoPreferencesProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider, protoPreferencesProvider);
  }

  public static NotificationsViewModel newInstance(
      INotificationsRepository notificationsRepository, DatastorePreferences protoPreferences) {
    return new NotificationsViewModel(notificationsRepository, protoPreferences);
  }
}
