/*
 * Supplies the Mapbox OfflineManager, which the module creates with no inputs, so the factory
 * holds no state and create() returns one shared instance.
 */
package org.soldenex.soldenex.di;

import com.mapbox.maps.OfflineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OfflineManager from AppModule.INSTANCE.providesOfflineMapManager, which takes no
 * inputs; one stateless factory instance serves every caller.
 */
public final class AppModule_ProvidesOfflineMapManagerFactory implements Factory<OfflineManager> {
  @Override
  public OfflineManager get() {
    return providesOfflineMapManager();
  }

  public static AppModule_ProvidesOfflineMapManagerFactory create() {
    // The JVM initializes InstanceHolder on first access, so this shared factory is built lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static OfflineManager providesOfflineMapManager() {
    // A null manager fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesOfflineMapManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesOfflineMapManagerFactory INSTANCE = new AppModule_ProvidesOfflineMapManagerFactory();
  }
}
