/*
 * Builds ReUploadViewModel objects from four Provider objects that the Dagger graph supplies
 * through create or the constructor. Each get resolves every provider once and passes the values
 * to newInstance, which calls the view model constructor directly. No view model is cached, so
 * each get returns a new one, and any sharing of the preferences, repositories or dispatcher comes
 * from the providers themselves.
 */
package org.soldenex.soldenex.ui.reupload;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class ReUploadViewModel_Factory implements Factory<ReUploadViewModel> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  /**
   * This provider is typed to the concrete OfflineActivityRepository, not to an interface like the
   * database repository, so the graph must be able to supply that class itself.
   */
  private final Provider<OfflineActivityRepository> offlineActivitiesRepositoryProvider;

  public ReUploadViewModel_Factory(Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<OfflineActivityRepository> offlineActivitiesRepositoryProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.offlineActivitiesRepositoryProvider = offlineActivitiesRepositoryProvider;
  }

  @Override
  public ReUploadViewModel get() {
    // Arguments resolve left to right, preferences first; an exception from any provider ends the
    // call before the remaining providers are asked.
    return newInstance(protoPreferencesProvider.get(), dbMainRepositoryProvider.get(), dispatcherProvider.get(), offlineActivitiesRepositoryProvider.get());
  }

  public static ReUploadViewModel_Factory create(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<OfflineActivityRepository> offlineActivitiesRepositoryProvider) {
    return new ReUploadViewModel_Factory(protoPreferencesProvider, dbMainRepositoryProvider, dispatcherProvider, offlineActivitiesRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without providers;
   * the parameter order matches the view model constructor.
   */
  public static ReUploadViewModel newInstance(DatastorePreferences protoPreferences,
      IDBMainRepository dbMainRepository, IDispatcherProvider dispatcher,
      OfflineActivityRepository offlineActivitiesRepository) {
    return new ReUploadViewModel(protoPreferences, dbMainRepository, dispatcher, offlineActivitiesRepository);
  }
}
