/*
 * Supplies RequestOtpUseCase to Dagger by taking an IMainRepository from its provider and handing
 * it to UseCasesModule.INSTANCE.providesRequestOtpUseCase. Its result passes through
 * Preconditions.checkNotNullFromProvides, so a null from the module throws at injection time.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.ui.authentication.otp.RequestOtpUseCase;

public final class UseCasesModule_ProvidesRequestOtpUseCaseFactory implements Factory<RequestOtpUseCase> {
  private final Provider<IMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesRequestOtpUseCaseFactory(
      Provider<IMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestOtpUseCase get() {
    // Each call asks the provider again, so whether this shares a repository with OtpLoginUseCase
    // depends on that binding's scope.
    return providesRequestOtpUseCase(repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesRequestOtpUseCaseFactory create(
      Provider<IMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesRequestOtpUseCaseFactory(repositoryProvider);
  }

  public static RequestOtpUseCase providesRequestOtpUseCase(IMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesRequestOtpUseCase(repository));
  }
}
