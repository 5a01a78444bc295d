/*
 * Builds GetAdHocLandSurveysUseCase for Dagger. get() resolves the database repository provider
 * and passes the result to the static provides method, which calls the module and rejects a null
 * result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.land_survey.GetAdHocLandSurveysUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;

/**
 * Supplies GetAdHocLandSurveysUseCase from
 * UseCasesModule.INSTANCE.providesGetAdHocLandSurveysUseCase; each get() calls the module again,
 * so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetAdHocLandSurveysUseCaseFactory implements Factory<GetAdHocLandSurveysUseCase> {
  /**
   * Read on each get(), so a fresh repository is obtained unless its binding is scoped.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetAdHocLandSurveysUseCaseFactory(Provider<IDBMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdHocLandSurveysUseCase get() {
    return providesGetAdHocLandSurveysUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetAdHocLandSurveysUseCaseFactory create(Provider<IDBMainRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetAdHocLandSurveysUseCaseFactory(repositoryProvider);
  }

  /**
   * Usable directly with a repository in hand; a null from the module becomes a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static GetAdHocLandSurveysUseCase providesGetAdHocLandSurveysUseCase(IDBMainRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetAdHocLandSurveysUseCase(repository));
  }
}
