package org.soldenex.soldenex.domain.preferences;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.SoldenexAppPreferences;

/**
 * Builds DatastorePreferences around the DataStore of SoldenexAppPreferences. The DataStore is
 * fetched from its provider on every get(), so the provider's binding decides whether instances
 * share a store.
 */
public final class DatastorePreferences_Factory implements Factory<DatastorePreferences> {
  private final Provider<DataStore<SoldenexAppPreferences>> dataStoreProvider;

  public DatastorePreferences_Factory(Provider<DataStore<SoldenexAppPreferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DatastorePreferences get() {
    return newInstance(dataStoreProvider.get());
  }

  public static DatastorePreferences_Factory create(
      Provider<DataStore<SoldenexAppPreferences>> dataStoreProvider) {
    return new DatastorePreferences_Factory(dataStoreProvider);
  }

  /**
   * Calls the constructor directly with no null check, unlike the module-backed factories.
   */
  public static DatastorePreferences newInstance(DataStore<SoldenexAppPreferences> dataStore) {
    return new DatastorePreferences(dataStore);
  }
}
