/*
 * Supplies OtpLoginUseCase to Dagger by taking an IMainRepository from its provider and passing it
 * to UseCasesModule.INSTANCE.providesOtpLoginUseCase. The static helper checks the module's result
 * with Preconditions.checkNotNullFromProvides, so a null throws at injection rather than later in
 * the login flow.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.ui.authentication.otp.OtpLoginUseCase;

public final class UseCasesModule_ProvidesOtpLoginUseCaseFactory implements Factory<OtpLoginUseCase> {
  private final Provider<IMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesOtpLoginUseCaseFactory(
      Provider<IMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpLoginUseCase get() {
    // The repository is fetched on each call, so sharing follows that binding's scope.
    return providesOtpLoginUseCase(repositoryProvider.get());
  }

  public static UseCasesModule_ProvidesOtpLoginUseCaseFactory create(
      Provider<IMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesOtpLoginUseCaseFactory(repositoryProvider);
  }

  public static OtpLoginUseCase providesOtpLoginUseCase(IMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesOtpLoginUseCase(repository));
  }
}
