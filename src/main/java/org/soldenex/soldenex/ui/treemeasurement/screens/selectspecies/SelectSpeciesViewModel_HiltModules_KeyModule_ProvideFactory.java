/*
 * Hands the SelectSpeciesViewModel key string to Dagger through one shared factory instance. Both
 * get() and the static provide() return the same checked value.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectSpeciesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectSpeciesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the failure shows at injection time.
    return Preconditions.checkNotNullFromProvides(SelectSpeciesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SelectSpeciesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectSpeciesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
