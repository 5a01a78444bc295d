/*
 * Produces the remote app-session data source, which needs no inputs, through one shared factory
 * object.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource;

/**
 * Supplies AppSessionRemoteDataSource from
 * DataSourceModule.INSTANCE.providesAppSessionRemoteDataSource, which takes no inputs; one
 * stateless factory instance serves every caller.
 */
public final class DataSourceModule_ProvidesAppSessionRemoteDataSourceFactory implements Factory<AppSessionRemoteDataSource> {
  @Override
  public AppSessionRemoteDataSource get() {
    // With no providers to resolve, get() is just the null-checked module call.
    return providesAppSessionRemoteDataSource();
  }

  public static DataSourceModule_ProvidesAppSessionRemoteDataSourceFactory create() {
    // create() hands back the same holder instance each time instead of allocating, since the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static AppSessionRemoteDataSource providesAppSessionRemoteDataSource() {
    // A null from the module throws a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.providesAppSessionRemoteDataSource());
  }

  /**
   * The nested holder defers creating INSTANCE until create() first touches it, and JVM class
   * initialisation makes that creation happen once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final DataSourceModule_ProvidesAppSessionRemoteDataSourceFactory INSTANCE = new DataSourceModule_ProvidesAppSessionRemoteDataSourceFactory();
  }
}
