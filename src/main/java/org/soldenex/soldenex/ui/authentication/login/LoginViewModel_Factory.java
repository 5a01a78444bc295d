/*
 * Builds LoginViewModel instances from two providers, a main repository and datastore preferences,
 * resolving both each time get is called. The static create helper wraps providers without
 * resolving them, while newInstance takes ready dependencies and calls the constructor directly.
 */
package org.soldenex.soldenex.ui.authentication.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Held as a provider, not a value, so resolution waits until get runs.
   */
  private final Provider<IMainRepository> repositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public LoginViewModel_Factory(Provider<IMainRepository> repositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository is resolved before the preferences, in the same order as the newInstance
    // parameters.
    return newInstance(repositoryProvider.get(), protoPreferencesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<IMainRepository> repositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new LoginViewModel_Factory(repositoryProvider, protoPreferencesProvider);
  }

  public static LoginViewModel newInstance(IMainRepository repository,
      DatastorePreferences protoPreferences) {
    return new LoginViewModel(repository, protoPreferences);
  }
}
