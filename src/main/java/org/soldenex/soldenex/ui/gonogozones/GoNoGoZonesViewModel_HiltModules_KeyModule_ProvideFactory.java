/*
 * Exposes the key string from GoNoGoZonesViewModel_HiltModules.KeyModule as a Dagger Factory.
 * create always returns the one shared instance held in InstanceHolder, which is built on first
 * access to that holder. provide rejects a null from the module method through
 * checkNotNullFromProvides.
 */
package org.soldenex.soldenex.ui.gonogozones;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoNoGoZonesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoNoGoZonesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoNoGoZonesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GoNoGoZonesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoNoGoZonesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
