/*
 * Hands the BottomSheetDialogViewModel key string from KeyModule to Dagger through one shared
 * factory instance. Both get() and the static provide() return the same checked value.
 */
package org.soldenex.soldenex.ui.treemeasurement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method yields null, so a bad key fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(BottomSheetDialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
