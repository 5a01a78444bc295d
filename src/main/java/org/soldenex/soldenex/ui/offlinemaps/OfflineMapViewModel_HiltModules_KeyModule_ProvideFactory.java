/*
 * Hands out the OfflineMapViewModel key string through one shared factory held in a lazily
 * initialized holder class; get delegates to the static provide, which reads KeyModule.provide and
 * rejects a null result.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfflineMapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
