/*
 * Wraps KeyModule.provide() for ActivitySummaryViewModel as a Dagger Factory of String. Both get()
 * and provide() return the key after a null check. The factory has no fields, so create() always
 * returns the single shared instance from InstanceHolder.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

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
   * The holder class is loaded only when create() first reads INSTANCE, which gives lazy,
   * once-only construction.
   */
  private static final class InstanceHolder {
    private static final ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
