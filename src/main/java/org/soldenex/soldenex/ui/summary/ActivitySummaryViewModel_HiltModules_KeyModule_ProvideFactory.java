/*
 * Returns KeyModule's string after Dagger's null check, which throws NullPointerException if
 * provide() gives null. The factory has no state, so create() hands out one shared instance, which
 * the holder class builds on first use.
 */
package org.soldenex.soldenex.ui.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActivitySummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on the first create() call. Class initialization runs once, so every call
   * returns the same object.
   */
  private static final class InstanceHolder {
    private static final ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
