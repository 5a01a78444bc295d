/*
 * Turns KeyModule.provide into a Dagger factory for the view model key string. create hands out
 * one shared instance, and provide throws if the module returns null.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FinishLandSpecificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FinishLandSpecificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FinishLandSpecificationViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building the instance until create first reads it. Class
  // initialisation then guarantees it is built once.
  private static final class InstanceHolder {
    private static final FinishLandSpecificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FinishLandSpecificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
