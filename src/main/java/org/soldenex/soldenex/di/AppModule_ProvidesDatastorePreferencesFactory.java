/*
 * Wraps a DataStore of SoldenexAppPreferences into DatastorePreferences, the preferences type the
 * auth-token interceptor factory consumes. get() resolves the store from its provider, passes it
 * to the static method, and the module's result is null-checked before it is returned.
 */
package org.soldenex.soldenex.di;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.SoldenexAppPreferences;
import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

/**
 * Supplies DatastorePreferences from AppModule.INSTANCE.providesDatastorePreferences; each get()
 * calls the module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesDatastorePreferencesFactory implements Factory<DatastorePreferences> {
  /**
   * Provider of the same store type that AppModule_ProvidesDatastoreFactoryFactory supplies; it is
   * resolved only when get() runs.
   */
  private final Provider<DataStore<SoldenexAppPreferences>> dataStoreProvider;

  public AppModule_ProvidesDatastorePreferencesFactory(Provider<DataStore<SoldenexAppPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DatastorePreferences get() {
    return providesDatastorePreferences(dataStoreProvider.get());
  }

  public static AppModule_ProvidesDatastorePreferencesFactory create(Provider<DataStore<SoldenexAppPreferences>> dataStoreProvider) {
    return new AppModule_ProvidesDatastorePreferencesFactory(dataStoreProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than surfacing later at a
   * use site.
   */
  public static DatastorePreferences providesDatastorePreferences(DataStore<SoldenexAppPreferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDatastorePreferences(dataStore));
  }
}
