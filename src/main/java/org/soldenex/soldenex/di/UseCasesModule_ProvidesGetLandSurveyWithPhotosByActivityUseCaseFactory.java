/*
 * Builds GetLandSurveyWithPhotosByActivityUseCase for Dagger from the LandSurveyRepository. get()
 * resolves the repository provider and passes the repository to the static provides method. That
 * method calls the module and throws if the module yields null.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase;
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository;

/**
 * Supplies GetLandSurveyWithPhotosByActivityUseCase from
 * UseCasesModule.INSTANCE.providesGetLandSurveyWithPhotosByActivityUseCase; each get() calls the
 * module again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetLandSurveyWithPhotosByActivityUseCaseFactory implements Factory<GetLandSurveyWithPhotosByActivityUseCase> {
  /**
   * A land-survey repository provider, read once per get() call rather than cached here.
   */
  private final Provider<LandSurveyRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetLandSurveyWithPhotosByActivityUseCaseFactory(Provider<LandSurveyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLandSurveyWithPhotosByActivityUseCase get() {
    return providesGetLandSurveyWithPhotosByActivityUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetLandSurveyWithPhotosByActivityUseCaseFactory create(Provider<LandSurveyRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetLandSurveyWithPhotosByActivityUseCaseFactory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds the repository skip the factory; checkNotNullFromProvides
   * throws a NullPointerException on a null module result.
   */
  public static GetLandSurveyWithPhotosByActivityUseCase providesGetLandSurveyWithPhotosByActivityUseCase(LandSurveyRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetLandSurveyWithPhotosByActivityUseCase(repository));
  }
}
