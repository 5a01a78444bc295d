/*
 * Assembles the app-session repository from the datastore preferences and the local and remote
 * app-session data sources, handing them to RepositoryModule when get() runs. The data sources
 * come from the DataSourceModule bindings, so the repository sits one layer above them in the
 * graph. Providers are held rather than values, so nothing is built until the repository is first
 * requested.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource;
import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.AppSessionRepository;

/**
 * Supplies AppSessionRepository from RepositoryModule.INSTANCE.providesAppSessionRepository; each
 * get() calls the module again, so sharing is left to the scope around this factory.
 */
public final class RepositoryModule_ProvidesAppSessionRepositoryFactory implements Factory<AppSessionRepository> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  /**
   * Yields the Room-backed local source bound as a singleton in DataSourceModule.
   */
  private final Provider<AppSessionLocalDataSource> localDataSourceProvider;

  /**
   * Yields the remote source, which DataSourceModule builds with no arguments.
   */
  private final Provider<AppSessionRemoteDataSource> remoteDataSourceProvider;

  /**
   * Three distinct provider types, so swapping arguments here is a compile error rather than a
   * miswiring.
   */
  public RepositoryModule_ProvidesAppSessionRepositoryFactory(Provider<DatastorePreferences> protoPreferencesProvider, Provider<AppSessionLocalDataSource> localDataSourceProvider, Provider<AppSessionRemoteDataSource> remoteDataSourceProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AppSessionRepository get() {
    // Resolved in order preferences, local source, remote source; because both sources are
    // @Singleton, repeated calls receive the same source objects.
    return providesAppSessionRepository(protoPreferencesProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * create() allocates a fresh factory on each call.
   */
  public static RepositoryModule_ProvidesAppSessionRepositoryFactory create(Provider<DatastorePreferences> protoPreferencesProvider, Provider<AppSessionLocalDataSource> localDataSourceProvider, Provider<AppSessionRemoteDataSource> remoteDataSourceProvider) {
    return new RepositoryModule_ProvidesAppSessionRepositoryFactory(protoPreferencesProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static AppSessionRepository providesAppSessionRepository(DatastorePreferences protoPreferences, AppSessionLocalDataSource localDataSource, AppSessionRemoteDataSource remoteDataSource) {
    // A null from the module throws a NullPointerException here, so get() cannot return null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesAppSessionRepository(protoPreferences, localDataSource, remoteDataSource));
  }
}
