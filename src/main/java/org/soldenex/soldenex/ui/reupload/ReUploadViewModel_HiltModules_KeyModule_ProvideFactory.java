/*
 * Exposes KeyModule's string as a Dagger Factory. get calls provide, which forwards to the module
 * method and throws via checkNotNullFromProvides on a null result. create returns a single shared
 * instance from a nested holder class, which the JVM initialises on first use.
 */
package org.soldenex.soldenex.ui.reupload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReUploadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
