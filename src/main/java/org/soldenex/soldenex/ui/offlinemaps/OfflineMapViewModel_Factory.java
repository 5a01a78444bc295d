/*
 * Builds OfflineMapViewModel instances from three providers for the location utility, offline
 * manager and tile store. get resolves each provider in constructor order on every call and passes
 * the values to newInstance, which invokes the view model constructor; create wraps the
 * constructor.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import com.mapbox.common.TileStore;
import com.mapbox.maps.OfflineManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.util.location.ILocationUtil;

public final class OfflineMapViewModel_Factory implements Factory<OfflineMapViewModel> {
  private final Provider<ILocationUtil> locationUtilProvider;

  private final Provider<OfflineManager> offlineManagerProvider;

  private final Provider<TileStore> tileStoreProvider;

  public OfflineMapViewModel_Factory(Provider<ILocationUtil> locationUtilProvider,
      Provider<OfflineManager> offlineManagerProvider, Provider<TileStore> tileStoreProvider) {
    this.locationUtilProvider = locationUtilProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.tileStoreProvider = tileStoreProvider;
  }

  /**
   * Produces a new view model on each call, asking all three providers again.
   */
  @Override
  public OfflineMapViewModel get() {
    return newInstance(locationUtilProvider.get(), offlineManagerProvider.get(), tileStoreProvider.get());
  }

  public static OfflineMapViewModel_Factory create(Provider<ILocationUtil> locationUtilProvider,
      Provider<OfflineManager> offlineManagerProvider, Provider<TileStore> tileStoreProvider) {
    return new OfflineMapViewModel_Factory(locationUtilProvider, offlineManagerProvider, tileStoreProvider);
  }

  /**
   * Usable directly with already resolved values; the arguments are passed on unchecked.
   */
  public static OfflineMapViewModel newInstance(ILocationUtil locationUtil,
      OfflineManager offlineManager, TileStore tileStore) {
    return new OfflineMapViewModel(locationUtil, offlineManager, tileStore);
  }
}
