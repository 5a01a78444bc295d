/*
 * Supplies the map bottom sheet view model's key string to Dagger through a Factory. get() and the
 * static provide() both return KeyModule.provide(), first checking it for null with
 * Preconditions.checkNotNullFromProvides. The factory holds no state, so create() returns the one
 * shared instance kept in InstanceHolder.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if KeyModule.provide() ever returned null. With the constant string it returns
    // now, the check always passes.
    return Preconditions.checkNotNullFromProvides(MapBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single instance only when create() first reads INSTANCE, and JVM
   * class initialization makes that first build happen once.
   */
  private static final class InstanceHolder {
    private static final MapBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
