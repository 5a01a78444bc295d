/*
 * Builds AppSessionRoomDataSource objects for Dagger. The factory keeps one Provider per
 * constructor argument, and each get() call pulls a value from all three and passes them to
 * newInstance in constructor order. create wraps the providers in a factory, and newInstance
 * builds the data source directly from values that are already resolved.
 */
package org.soldenex.soldenex.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.db.dao.AppSessionDao;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

public final class AppSessionRoomDataSource_Factory implements Factory<AppSessionRoomDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<AppSessionDao> appSessionDaoProvider;

  public AppSessionRoomDataSource_Factory(Provider<Context> contextProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<AppSessionDao> appSessionDaoProvider) {
    this.contextProvider = contextProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.appSessionDaoProvider = appSessionDaoProvider;
  }

  @Override
  public AppSessionRoomDataSource get() {
    // The providers are resolved on every call and nothing is cached here, so whoever supplies
    // them decides how the context, preferences and DAO are scoped.
    return newInstance(contextProvider.get(), protoPreferencesProvider.get(), appSessionDaoProvider.get());
  }

  public static AppSessionRoomDataSource_Factory create(Provider<Context> contextProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<AppSessionDao> appSessionDaoProvider) {
    return new AppSessionRoomDataSource_Factory(contextProvider, protoPreferencesProvider, appSessionDaoProvider);
  }

  public static AppSessionRoomDataSource newInstance(Context context,
      DatastorePreferences protoPreferences, AppSessionDao appSessionDao) {
    return new AppSessionRoomDataSource(context, protoPreferences, appSessionDao);
  }
}
