/*
 * Builds OfflineMapsWorker objects from the runtime Context and WorkerParameters plus three
 * injected dependencies: a Mapbox OfflineManager, a Mapbox TileStore and an IDBMainRepository. The
 * providers stay unresolved until get. get queries each one once per worker and passes the values
 * to newInstance in constructor order.
 */
package org.soldenex.soldenex.network.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mapbox.common.TileStore;
import com.mapbox.maps.OfflineManager;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

public final class OfflineMapsWorker_Factory {
  private final Provider<OfflineManager> offlineManagerProvider;

  private final Provider<TileStore> tileStoreProvider;

  /**
   * Feeds the worker's dbDBMainRepository constructor parameter.
   */
  private final Provider<IDBMainRepository> dbDBMainRepositoryProvider;

  public OfflineMapsWorker_Factory(Provider<OfflineManager> offlineManagerProvider,
      Provider<TileStore> tileStoreProvider,
      Provider<IDBMainRepository> dbDBMainRepositoryProvider) {
    this.offlineManagerProvider = offlineManagerProvider;
    this.tileStoreProvider = tileStoreProvider;
    this.dbDBMainRepositoryProvider = dbDBMainRepositoryProvider;
  }

  public OfflineMapsWorker get(Context appContext, WorkerParameters workerParams) {
    // Resolves the providers in the order offline manager, tile store, repository, calling each
    // one once per worker.
    return newInstance(appContext, workerParams, offlineManagerProvider.get(), tileStoreProvider.get(), dbDBMainRepositoryProvider.get());
  }

  public static OfflineMapsWorker_Factory create(
      Provider<OfflineManager> offlineManagerProvider, Provider<TileStore> tileStoreProvider,
      Provider<IDBMainRepository> dbDBMainRepositoryProvider) {
    return new OfflineMapsWorker_Factory(offlineManagerProvider, tileStoreProvider, dbDBMainRepositoryProvider);
  }

  public static OfflineMapsWorker newInstance(Context appContext, WorkerParameters workerParams,
      OfflineManager offlineManager, TileStore tileStore, IDBMainRepository dbDBMainRepository) {
    return new OfflineMapsWorker(appContext, workerParams, offlineManager, tileStore, dbDBMainRepository);
  }
}
