/*
 * Builds the PolygonFileManager from a Context and an ILogHelper, the type
 * AppModule_ProvidesLogHelperFactory supplies. get() resolves both providers and passes them to
 * the static method, which calls the module and rejects a null result.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.util.ILogHelper;
import org.soldenex.soldenex.util.PolygonFileManager;

/**
 * Supplies PolygonFileManager from AppModule.INSTANCE.providesPolygonFileManager; each get() calls
 * the module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesPolygonFileManagerFactory implements Factory<PolygonFileManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ILogHelper> loggerProvider;

  public AppModule_ProvidesPolygonFileManagerFactory(Provider<Context> contextProvider, Provider<ILogHelper> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PolygonFileManager get() {
    // Java evaluates arguments left to right, so the Context is fetched before the logger.
    return providesPolygonFileManager(contextProvider.get(), loggerProvider.get());
  }

  public static AppModule_ProvidesPolygonFileManagerFactory create(Provider<Context> contextProvider, Provider<ILogHelper> loggerProvider) {
    return new AppModule_ProvidesPolygonFileManagerFactory(contextProvider, loggerProvider);
  }

  /**
   * Parameters follow the module method's order, Context then logger; since the two types differ,
   * swapping them at a call site would not compile.
   */
  public static PolygonFileManager providesPolygonFileManager(Context context, ILogHelper logger) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPolygonFileManager(context, logger));
  }
}
