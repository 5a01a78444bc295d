/*
 * Produces the ILocationUtil from a Context: get() takes the Context from its provider, and the
 * static method calls the module and null-checks what it returns.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.util.location.ILocationUtil;

/**
 * Supplies ILocationUtil from AppModule.INSTANCE.providesLocationUtil; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesLocationUtilFactory implements Factory<ILocationUtil> {
  /**
   * Fetched on each get() rather than held as a Context.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLocationUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationUtil get() {
    return providesLocationUtil(contextProvider.get());
  }

  public static AppModule_ProvidesLocationUtilFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesLocationUtilFactory(contextProvider);
  }

  /**
   * A null ILocationUtil from the module throws NullPointerException here.
   */
  public static ILocationUtil providesLocationUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLocationUtil(context));
  }
}
