/*
 * Builds RegistrationViewModel instances from two providers, a main repository and datastore
 * preferences, resolving both on every get call. The create helper wraps providers without
 * resolving them, and newInstance accepts ready dependencies and calls the constructor directly.
 */
package org.soldenex.soldenex.ui.authentication.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  /**
   * Kept as a provider, not an instance, so the repository is resolved only when get runs.
   */
  private final Provider<IMainRepository> repositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public RegistrationViewModel_Factory(Provider<IMainRepository> repositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Each call produces a new view model. The repository is resolved first, matching the
    // newInstance parameter order.
    return newInstance(repositoryProvider.get(), protoPreferencesProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<IMainRepository> repositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new RegistrationViewModel_Factory(repositoryProvider, protoPreferencesProvider);
  }

  /**
   * Lets callers pass resolved dependencies directly, bypassing the providers.
   */
  public static RegistrationViewModel newInstance(IMainRepository repository,
      DatastorePreferences protoPreferences) {
    return new RegistrationViewModel(repository, protoPreferences);
  }
}
