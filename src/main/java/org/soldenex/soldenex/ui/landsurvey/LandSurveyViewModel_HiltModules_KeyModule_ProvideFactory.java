/*
 * Exposes the key string from LandSurveyViewModel_HiltModules.KeyModule as a Dagger Factory.
 * create always hands back the one instance held in InstanceHolder, which is built on first access
 * to that holder. provide passes the module's result through checkNotNullFromProvides, so a null
 * fails there.
 */
package org.soldenex.soldenex.ui.landsurvey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LandSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LandSurveyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LandSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
