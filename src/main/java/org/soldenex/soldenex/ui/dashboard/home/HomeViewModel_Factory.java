/*
 * Builds HomeViewModel instances for Dagger from eight providers, one per constructor argument.
 * Callers obtain the factory through create or the constructor, and each get() resolves all eight
 * providers at that moment. It then passes the results to newInstance, which calls the
 * HomeViewModel constructor with the arguments in the same order. newInstance can also be used
 * directly when the dependencies are already in hand.
 */
package org.soldenex.soldenex.ui.dashboard.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.domain.usecases.common.SyncActivitiesUseCase;
import org.soldenex.soldenex.repositories.AppSessionRepository;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.repositories.notifications_repository.INotificationsRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.location.ILocationUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // The eight provider fields are stored unchanged and read only in get(). The factory therefore
  // holds no instances itself and stays cheap to create.
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<IMainRepository> mainRepositoryProvider;

  private final Provider<ITMRepository> tmRepositoryProvider;

  private final Provider<ILocationUtil> locationUtilProvider;

  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<AppSessionRepository> appSessionRepositoryProvider;

  private final Provider<SyncActivitiesUseCase> syncActivitiesUseCaseProvider;

  public HomeViewModel_Factory(Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IMainRepository> mainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider, Provider<ILocationUtil> locationUtilProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<AppSessionRepository> appSessionRepositoryProvider,
      Provider<SyncActivitiesUseCase> syncActivitiesUseCaseProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.appSessionRepositoryProvider = appSessionRepositoryProvider;
    this.syncActivitiesUseCaseProvider = syncActivitiesUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call resolves all eight providers again and constructs a new HomeViewModel. The order
    // of the get() calls follows the constructor's parameter order, which newInstance relies on.
    return newInstance(dbMainRepositoryProvider.get(), mainRepositoryProvider.get(), tmRepositoryProvider.get(), locationUtilProvider.get(), notificationsRepositoryProvider.get(), protoPreferencesProvider.get(), appSessionRepositoryProvider.get(), syncActivitiesUseCaseProvider.get());
  }

  // A static entry point equal to the constructor, with the same parameter order.
  public static HomeViewModel_Factory create(
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IMainRepository> mainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider, Provider<ILocationUtil> locationUtilProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<AppSessionRepository> appSessionRepositoryProvider,
      Provider<SyncActivitiesUseCase> syncActivitiesUseCaseProvider) {
    return new HomeViewModel_Factory(dbMainRepositoryProvider, mainRepositoryProvider, tmRepositoryProvider, locationUtilProvider, notificationsRepositoryProvider, protoPreferencesProvider, appSessionRepositoryProvider, syncActivitiesUseCaseProvider);
  }

  // The parameter order must match the HomeViewModel constructor exactly. Several parameters have
  // distinct interface types, so a swap would fail to compile rather than pass the wrong object.
  public static HomeViewModel newInstance(IDBMainRepository dbMainRepository,
      IMainRepository mainRepository, ITMRepository tmRepository, ILocationUtil locationUtil,
      INotificationsRepository notificationsRepository, DatastorePreferences protoPreferences,
      AppSessionRepository appSessionRepository, SyncActivitiesUseCase syncActivitiesUseCase) {
    return new HomeViewModel(dbMainRepository, mainRepository, tmRepository, locationUtil, notificationsRepository, protoPreferences, appSessionRepository, syncActivitiesUseCase);
  }
}
