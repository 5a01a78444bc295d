/*
 * Builds the AccessTokenInterceptor from two inputs, the app's DatastorePreferences and a Context.
 * get() resolves both providers and hands them to the static method, which calls the module and
 * rejects null. The DatastorePreferences type is the one
 * AppModule_ProvidesDatastorePreferencesFactory supplies, and the interceptor type is what
 * AppModule_ProvidesHttpClientFactory consumes.
 */
package org.soldenex.soldenex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.network.AccessTokenInterceptor;

/**
 * Supplies AccessTokenInterceptor from AppModule.INSTANCE.providesAuthTokenInterceptor; each get()
 * calls the module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesAuthTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAuthTokenInterceptorFactory(Provider<DatastorePreferences> protoPreferencesProvider, Provider<Context> contextProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // Java evaluates arguments left to right, so the preferences provider is resolved before the
    // context provider.
    return providesAuthTokenInterceptor(protoPreferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesAuthTokenInterceptorFactory create(Provider<DatastorePreferences> protoPreferencesProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAuthTokenInterceptorFactory(protoPreferencesProvider, contextProvider);
  }

  /**
   * Parameter order is preferences then context, matching the module method it forwards to.
   */
  public static AccessTokenInterceptor providesAuthTokenInterceptor(DatastorePreferences protoPreferences, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAuthTokenInterceptor(protoPreferences, context));
  }
}
