/*
 * Builds OfflineMapBoxViewModel instances from six dependency providers held by the factory. get
 * asks every provider for a value on each call, in constructor order, and passes the results to
 * newInstance, which calls the view model constructor. create is a static shortcut for the
 * constructor, and newInstance can be used alone when the dependencies are already at hand.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import androidx.work.WorkManager;

import com.mapbox.common.TileStore;
import com.mapbox.maps.OfflineManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.location.ILocationUtil;

public final class OfflineMapBoxViewModel_Factory implements Factory<OfflineMapBoxViewModel> {
  /**
   * Each provider is stored rather than resolved, so get pulls a fresh value from it every time a
   * view model is built.
   */
  private final Provider<IDBMainRepository> dbDBMainRepositoryProvider;

  private final Provider<ILocationUtil> locationUtilProvider;

  private final Provider<OfflineManager> offlineManagerProvider;

  private final Provider<TileStore> tileStoreProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<WorkManager> workManagerProvider;

  public OfflineMapBoxViewModel_Factory(Provider<IDBMainRepository> dbDBMainRepositoryProvider,
      Provider<ILocationUtil> locationUtilProvider,
      Provider<OfflineManager> offlineManagerProvider, Provider<TileStore> tileStoreProvider,
      Provider<IDispatcherProvider> dispatcherProvider, Provider<WorkManager> workManagerProvider) {
    this.dbDBMainRepositoryProvider = dbDBMainRepositoryProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.tileStoreProvider = tileStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Returns a new view model on every call, resolving all six providers again each time.
   */
  @Override
  public OfflineMapBoxViewModel get() {
    return newInstance(dbDBMainRepositoryProvider.get(), locationUtilProvider.get(), offlineManagerProvider.get(), tileStoreProvider.get(), dispatcherProvider.get(), workManagerProvider.get());
  }

  /**
   * Same as calling the constructor directly; the providers are kept exactly as passed.
   */
  public static OfflineMapBoxViewModel_Factory create(
      Provider<IDBMainRepository> dbDBMainRepositoryProvider,
      Provider<ILocationUtil> locationUtilProvider,
      Provider<OfflineManager> offlineManagerProvider, Provider<TileStore> tileStoreProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<WorkManager> workManagerProvider) {
    return new OfflineMapBoxViewModel_Factory(dbDBMainRepositoryProvider, locationUtilProvider, offlineManagerProvider, tileStoreProvider, dispatcherProvider, workManagerProvider);
  }

  /**
   * Argument order must match the OfflineMapBoxViewModel constructor; nothing here checks the
   * values for null.
   */
  public static OfflineMapBoxViewModel newInstance(IDBMainRepository dbDBMainRepository,
      ILocationUtil locationUtil, OfflineManager offlineManager, TileStore tileStore,
      IDispatcherProvider dispatcher, WorkManager workManager) {
    return new OfflineMapBoxViewModel(dbDBMainRepository, locationUtil, offlineManager, tileStore, dispatcher, workManager);
  }
}
