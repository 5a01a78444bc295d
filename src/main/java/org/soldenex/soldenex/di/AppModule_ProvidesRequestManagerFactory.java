/*
 * Builds the RequestManager on top of ApiService, the type AppModule_ProvidesRetrofitFactory
 * supplies, so it sits after the chain that runs from the interceptors through OkHttpClient. get()
 * resolves the service and the static method calls the module with a null check.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.network.ApiService;
import org.soldenex.soldenex.network.RequestManager;

/**
 * Supplies RequestManager from AppModule.INSTANCE.providesRequestManager; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class AppModule_ProvidesRequestManagerFactory implements Factory<RequestManager> {
  /**
   * Resolved only when get() runs.
   */
  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvidesRequestManagerFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RequestManager get() {
    return providesRequestManager(apiServiceProvider.get());
  }

  public static AppModule_ProvidesRequestManagerFactory create(Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvidesRequestManagerFactory(apiServiceProvider);
  }

  /**
   * A null RequestManager from the module throws NullPointerException.
   */
  public static RequestManager providesRequestManager(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesRequestManager(apiService));
  }
}
