/*
 * Builds OtpLoginUseCase instances from a main repository provider, resolving the repository on
 * each get call. The create helper wraps a provider, and newInstance takes a ready repository.
 */
package org.soldenex.soldenex.ui.authentication.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class OtpLoginUseCase_Factory implements Factory<OtpLoginUseCase> {
  private final Provider<IMainRepository> repositoryProvider;

  public OtpLoginUseCase_Factory(Provider<IMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpLoginUseCase get() {
    // A new use case object is constructed on every call. Whether the repository is shared depends
    // on its provider.
    return newInstance(repositoryProvider.get());
  }

  public static OtpLoginUseCase_Factory create(Provider<IMainRepository> repositoryProvider) {
    return new OtpLoginUseCase_Factory(repositoryProvider);
  }

  public static OtpLoginUseCase newInstance(IMainRepository repository) {
    return new OtpLoginUseCase(repository);
  }
}
