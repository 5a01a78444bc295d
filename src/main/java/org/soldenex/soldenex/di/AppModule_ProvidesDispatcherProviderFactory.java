/*
 * Supplies the IDispatcherProvider, which needs no inputs; the factory therefore has no fields,
 * and create() hands out one shared instance.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.soldenex.soldenex.util.IDispatcherProvider;

/**
 * Supplies IDispatcherProvider from AppModule.INSTANCE.providesDispatcherProvider, which takes no
 * inputs; one stateless factory instance serves every caller.
 */
public final class AppModule_ProvidesDispatcherProviderFactory implements Factory<IDispatcherProvider> {
  @Override
  public IDispatcherProvider get() {
    return providesDispatcherProvider();
  }

  public static AppModule_ProvidesDispatcherProviderFactory create() {
    // InstanceHolder is initialized by the JVM on first access, so the factory object is created
    // lazily and once, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static IDispatcherProvider providesDispatcherProvider() {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDispatcherProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesDispatcherProviderFactory INSTANCE = new AppModule_ProvidesDispatcherProviderFactory();
  }
}
