/*
 * Fills the offlineManager and tileStore fields of an OfflineMapFragment from two providers.
 * injectMembers pulls one value from each provider, offline manager first, then tile store, and
 * passes them to static setters that write the fields directly; those setters can also be called
 * alone with values already at hand.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import com.mapbox.common.TileStore;
import com.mapbox.maps.OfflineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineMapFragment_MembersInjector implements MembersInjector<OfflineMapFragment> {
  private final Provider<OfflineManager> offlineManagerProvider;

  private final Provider<TileStore> tileStoreProvider;

  public OfflineMapFragment_MembersInjector(Provider<OfflineManager> offlineManagerProvider,
      Provider<TileStore> tileStoreProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.tileStoreProvider = tileStoreProvider;
  }

  public static MembersInjector<OfflineMapFragment> create(
      Provider<OfflineManager> offlineManagerProvider, Provider<TileStore> tileStoreProvider) {
    return new OfflineMapFragment_MembersInjector(offlineManagerProvider, tileStoreProvider);
  }

  @Override
  public void injectMembers(OfflineMapFragment instance) {
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectTileStore(instance, tileStoreProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a null value is stored as
   * given.
   */
  public static void injectOfflineManager(OfflineMapFragment instance,
      OfflineManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectTileStore(OfflineMapFragment instance, TileStore tileStore) {
    instance.tileStore = tileStore;
  }
}
