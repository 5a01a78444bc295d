/*
 * Builds RequestManager objects around an injected ApiService, resolving the provider on each get
 * and passing the result to the constructor through newInstance.
 */
package org.soldenex.soldenex.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestManager_Factory implements Factory<RequestManager> {
  private final Provider<ApiService> apiServiceProvider;

  public RequestManager_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RequestManager get() {
    // The provider is queried on every call. Whether the same ApiService comes back depends on how
    // it is bound.
    return newInstance(apiServiceProvider.get());
  }

  public static RequestManager_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RequestManager_Factory(apiServiceProvider);
  }

  public static RequestManager newInstance(ApiService apiService) {
    return new RequestManager(apiService);
  }
}
