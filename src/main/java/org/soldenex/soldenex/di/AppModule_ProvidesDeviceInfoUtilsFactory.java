/*
 * Produces DeviceInfoUtils from a Context: get() fetches the Context through its provider and the
 * static method asks the module for the instance, throwing NullPointerException if the module
 * returns null.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.util.DeviceInfoUtils;

/**
 * Supplies DeviceInfoUtils from AppModule.INSTANCE.providesDeviceInfoUtils; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesDeviceInfoUtilsFactory implements Factory<DeviceInfoUtils> {
  /**
   * Resolved per get() call, so constructing the factory takes no Context.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDeviceInfoUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoUtils get() {
    return providesDeviceInfoUtils(contextProvider.get());
  }

  public static AppModule_ProvidesDeviceInfoUtilsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesDeviceInfoUtilsFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context; the same null check applies.
   */
  public static DeviceInfoUtils providesDeviceInfoUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDeviceInfoUtils(context));
  }
}
