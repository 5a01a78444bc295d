/*
 * Creates AuthViewModel instances from three providers: the main repository, the dispatcher and
 * the datastore preferences. get() resolves all three on each call and passes them to newInstance,
 * which calls the AuthViewModel constructor with the arguments in that same order. create() is a
 * static equivalent of the constructor, and newInstance also serves callers that already hold the
 * dependencies.
 */
package org.soldenex.soldenex.ui.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<IMainRepository> mainRepositoryProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public AuthViewModel_Factory(Provider<IMainRepository> mainRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public AuthViewModel get() {
    // The providers are resolved afresh on every call in the order repository, dispatcher, then
    // preferences, so each get() builds a new AuthViewModel.
    return newInstance(mainRepositoryProvider.get(), dispatcherProvider.get(), protoPreferencesProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<IMainRepository> mainRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new AuthViewModel_Factory(mainRepositoryProvider, dispatcherProvider, protoPreferencesProvider);
  }

  public static AuthViewModel newInstance(IMainRepository mainRepository,
      IDispatcherProvider dispatcher, DatastorePreferences protoPreferences) {
    return new AuthViewModel(mainRepository, dispatcher, protoPreferences);
  }
}
