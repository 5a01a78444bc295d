/*
 * Supplies the OfflineMapBoxViewModel key string from KeyModule.provide through one shared factory
 * instance held in a lazily loaded holder class; get and the static provide both return that
 * string, checked to be non-null.
 */
package org.soldenex.soldenex.ui.offlinemaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineMapBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfflineMapBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfflineMapBoxViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OfflineMapBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineMapBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
