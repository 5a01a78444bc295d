/*
 * Exposes the ConfirmImageViewModel key string as a Dagger Factory. Both get() and the static
 * provide() return KeyModule.provide() after a non-null check. create() always returns the one
 * stateless instance held in InstanceHolder.
 */
package org.soldenex.soldenex.ui.confirmimage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmImageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first create() call, so the shared instance is built lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final ConfirmImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
