package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.util.ILogHelper;

/**
 * Supplies ILogHelper from AppModule.INSTANCE.providesLogHelper; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesLogHelperFactory implements Factory<ILogHelper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLogHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context, then asks the module for a logger. Nothing is reused between
   * calls.
   */
  @Override
  public ILogHelper get() {
    return providesLogHelper(contextProvider.get());
  }

  public static AppModule_ProvidesLogHelperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesLogHelperFactory(contextProvider);
  }

  /**
   * Null from the module is not passed on: NullPointerException is thrown instead.
   */
  public static ILogHelper providesLogHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesLogHelper(context));
  }
}
