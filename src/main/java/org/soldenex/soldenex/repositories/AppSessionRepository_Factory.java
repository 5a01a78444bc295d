/*
 * Supplies AppSessionRepository to Dagger from three providers: a local session data source, a
 * remote session data source and DatastorePreferences. The constructor and create only keep the
 * providers. Each get call resolves them and builds the repository through newInstance. The
 * factory holds no repository instance of its own, so any sharing of one repository is decided
 * outside this class.
 */
package org.soldenex.soldenex.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource;
import org.soldenex.soldenex.datasources.AppSessionRemoteDataSource;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

public final class AppSessionRepository_Factory implements Factory<AppSessionRepository> {
  private final Provider<AppSessionLocalDataSource> localDataSourceProvider;

  private final Provider<AppSessionRemoteDataSource> remoteDataSourceProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public AppSessionRepository_Factory(Provider<AppSessionLocalDataSource> localDataSourceProvider,
      Provider<AppSessionRemoteDataSource> remoteDataSourceProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  /**
   * Resolves the three providers in constructor-parameter order (local, remote, preferences) and
   * returns a new repository on each call.
   */
  @Override
  public AppSessionRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), protoPreferencesProvider.get());
  }

  public static AppSessionRepository_Factory create(
      Provider<AppSessionLocalDataSource> localDataSourceProvider,
      Provider<AppSessionRemoteDataSource> remoteDataSourceProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new AppSessionRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, protoPreferencesProvider);
  }

  /**
   * Builds the repository from dependencies that are already resolved, for callers that bypass the
   * providers.
   */
  public static AppSessionRepository newInstance(AppSessionLocalDataSource localDataSource,
      AppSessionRemoteDataSource remoteDataSource, DatastorePreferences protoPreferences) {
    return new AppSessionRepository(localDataSource, remoteDataSource, protoPreferences);
  }
}
