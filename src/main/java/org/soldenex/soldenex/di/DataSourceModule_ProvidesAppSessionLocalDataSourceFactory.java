/*
 * Feeds the three inputs of the local app-session data source into DataSourceModule on demand: an
 * application Context, the datastore preferences and the app-session DAO. The constructor only
 * stores providers; nothing is resolved until get(), which fetches all three and passes them to
 * the static method. The @Singleton on the module method is what keeps a single data source alive,
 * not this class.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.datasources.AppSessionLocalDataSource;
import org.soldenex.soldenex.db.dao.AppSessionDao;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

/**
 * Supplies AppSessionLocalDataSource from
 * DataSourceModule.INSTANCE.providesAppSessionLocalDataSource; each get() calls the module again,
 * so sharing is left to the scope around this factory.
 */
public final class DataSourceModule_ProvidesAppSessionLocalDataSourceFactory implements Factory<AppSessionLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<AppSessionDao> appSessionDaoProvider;

  /**
   * The three provider types are distinct, so a positional mix-up between this constructor and the
   * static method fails to compile.
   */
  public DataSourceModule_ProvidesAppSessionLocalDataSourceFactory(Provider<Context> contextProvider, Provider<DatastorePreferences> protoPreferencesProvider, Provider<AppSessionDao> appSessionDaoProvider) {
    this.contextProvider = contextProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.appSessionDaoProvider = appSessionDaoProvider;
  }

  @Override
  public AppSessionLocalDataSource get() {
    // Providers are resolved left to right (context, preferences, then DAO), so if building the
    // DAO throws, the other two have already been obtained.
    return providesAppSessionLocalDataSource(contextProvider.get(), protoPreferencesProvider.get(), appSessionDaoProvider.get());
  }

  /**
   * create() allocates a new factory on every call; it keeps no shared state.
   */
  public static DataSourceModule_ProvidesAppSessionLocalDataSourceFactory create(Provider<Context> contextProvider, Provider<DatastorePreferences> protoPreferencesProvider, Provider<AppSessionDao> appSessionDaoProvider) {
    return new DataSourceModule_ProvidesAppSessionLocalDataSourceFactory(contextProvider, protoPreferencesProvider, appSessionDaoProvider);
  }

  public static AppSessionLocalDataSource providesAppSessionLocalDataSource(Context context, DatastorePreferences protoPreferences, AppSessionDao appSessionDao) {
    // A null from the module method becomes a NullPointerException here instead of travelling into
    // the graph.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.providesAppSessionLocalDataSource(context, protoPreferences, appSessionDao));
  }
}
