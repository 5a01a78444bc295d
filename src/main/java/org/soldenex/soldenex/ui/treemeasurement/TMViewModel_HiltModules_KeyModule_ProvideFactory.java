/*
 * Hands the TMViewModel key string from KeyModule to Dagger through one shared factory. Both get()
 * and the static provide() return the same checked value.
 */
package org.soldenex.soldenex.ui.treemeasurement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the failure surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(TMViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
