/*
 * Builds ProfileViewModel instances for Dagger from one Provider per constructor dependency. The
 * constructor and create only store the five providers. get asks each provider for a value and
 * passes the results to newInstance, which calls the view model constructor, so every get returns
 * a new view model. Whether the dependencies themselves are shared between view models depends on
 * how the providers are scoped.
 */
package org.soldenex.soldenex.ui.dashboard.profile;

import com.mapbox.common.TileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.domain.usecases.common.SyncActivitiesUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each provider is queried only inside get, so building the factory resolves no dependency.
   */
  private final Provider<TileStore> tileStoreProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<SyncActivitiesUseCase> syncActivitiesUseCaseProvider;

  public ProfileViewModel_Factory(Provider<TileStore> tileStoreProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<SyncActivitiesUseCase> syncActivitiesUseCaseProvider) {
    this.tileStoreProvider = tileStoreProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.syncActivitiesUseCaseProvider = syncActivitiesUseCaseProvider;
  }

  /**
   * Calls every provider once per invocation, left to right. The order is the tile store,
   * preferences, notifications repository, main database repository and sync use case, so building
   * one dependency happens before the next is requested.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(tileStoreProvider.get(), protoPreferencesProvider.get(), notificationsRepositoryProvider.get(), dbMainRepositoryProvider.get(), syncActivitiesUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static ProfileViewModel_Factory create(Provider<TileStore> tileStoreProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<SyncActivitiesUseCase> syncActivitiesUseCaseProvider) {
    return new ProfileViewModel_Factory(tileStoreProvider, protoPreferencesProvider, notificationsRepositoryProvider, dbMainRepositoryProvider, syncActivitiesUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved and bypasses the providers. get
   * goes through this method, so construction happens in one place.
   */
  public static ProfileViewModel newInstance(TileStore tileStore,
      DatastorePreferences protoPreferences, INotificationsRepository notificationsRepository,
      IDBMainRepository dbMainRepository, SyncActivitiesUseCase syncActivitiesUseCase) {
    return new ProfileViewModel(tileStore, protoPreferences, notificationsRepository, dbMainRepository, syncActivitiesUseCase);
  }
}
