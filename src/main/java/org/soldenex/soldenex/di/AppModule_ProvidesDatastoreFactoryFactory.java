/*
 * Creates the DataStore of SoldenexAppPreferences from a Context: get() fetches the Context and
 * the static method asks the module for the store, throwing on null. That store type is the input
 * AppModule_ProvidesDatastorePreferencesFactory expects.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.SoldenexAppPreferences;

/**
 * Supplies DataStore from AppModule.INSTANCE.providesDatastoreFactory; each get() calls the module
 * again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesDatastoreFactoryFactory implements Factory<DataStore<SoldenexAppPreferences>> {
  /**
   * Only the Context is needed; it is fetched on get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDatastoreFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<SoldenexAppPreferences> get() {
    return providesDatastoreFactory(contextProvider.get());
  }

  public static AppModule_ProvidesDatastoreFactoryFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidesDatastoreFactoryFactory(contextProvider);
  }

  /**
   * Rejects a null store with NullPointerException.
   */
  public static DataStore<SoldenexAppPreferences> providesDatastoreFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDatastoreFactory(context));
  }
}
