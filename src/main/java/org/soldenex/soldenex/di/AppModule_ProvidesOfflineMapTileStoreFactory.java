/*
 * Supplies the Mapbox TileStore from a Context: get() resolves the Context and the static method
 * asks the module for the store, throwing NullPointerException if it returns null.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import com.mapbox.common.TileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TileStore from AppModule.INSTANCE.providesOfflineMapTileStore; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesOfflineMapTileStoreFactory implements Factory<TileStore> {
  /**
   * Read on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesOfflineMapTileStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TileStore get() {
    return providesOfflineMapTileStore(contextProvider.get());
  }

  public static AppModule_ProvidesOfflineMapTileStoreFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesOfflineMapTileStoreFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context; the same null check applies.
   */
  public static TileStore providesOfflineMapTileStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOfflineMapTileStore(context));
  }
}
