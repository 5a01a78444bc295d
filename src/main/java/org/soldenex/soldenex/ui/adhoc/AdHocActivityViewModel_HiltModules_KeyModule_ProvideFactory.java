/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view-model name after Preconditions.checkNotNullFromProvides rejects a null. create() hands out
 * one shared instance, because this factory keeps no state.
 */
package org.soldenex.soldenex.ui.adhoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdHocActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdHocActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdHocActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder class. Class initialization
   * runs once, so every later create() call returns the same object.
   */
  private static final class InstanceHolder {
    private static final AdHocActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdHocActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
