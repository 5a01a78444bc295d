/*
 * Builds AccessTokenInterceptor objects from three injected dependencies: the ApiService, the
 * DatastorePreferences store and a Context. get resolves the three providers each time it is
 * called and hands the results to newInstance, which calls the constructor in the same order.
 */
package org.soldenex.soldenex.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

public final class AccessTokenInterceptor_Factory implements Factory<AccessTokenInterceptor> {
  /**
   * Held as a provider and resolved only in get, so no ApiService is requested when this factory
   * is created.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AccessTokenInterceptor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // Each interceptor built here gets whatever the three providers return at that call, in the
    // order api service, preferences, context.
    return newInstance(apiServiceProvider.get(), protoPreferencesProvider.get(), contextProvider.get());
  }

  public static AccessTokenInterceptor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<Context> contextProvider) {
    return new AccessTokenInterceptor_Factory(apiServiceProvider, protoPreferencesProvider, contextProvider);
  }

  public static AccessTokenInterceptor newInstance(ApiService apiService,
      DatastorePreferences protoPreferences, Context context) {
    return new AccessTokenInterceptor(apiService, protoPreferences, context);
  }
}
