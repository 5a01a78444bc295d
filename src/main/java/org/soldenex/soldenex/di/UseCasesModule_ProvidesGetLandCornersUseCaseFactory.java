/*
 * Builds GetLandCoordinatesUseCase for Dagger from the LandSurveyRepository. The method is named
 * for "land corners" but returns the coordinates use case. get() resolves the repository and
 * passes it to the static provides method, which rejects a null result.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase;
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository;

/**
 * Supplies GetLandCoordinatesUseCase from UseCasesModule.INSTANCE.providesGetLandCornersUseCase;
 * each get() calls the module again, so sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetLandCornersUseCaseFactory implements Factory<GetLandCoordinatesUseCase> {
  /**
   * Resolved per get(), so instance sharing depends on the repository binding's scope.
   */
  private final Provider<LandSurveyRepository> repositoryProvider;

  public UseCasesModule_ProvidesGetLandCornersUseCaseFactory(Provider<LandSurveyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLandCoordinatesUseCase get() {
    return providesGetLandCornersUseCase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static UseCasesModule_ProvidesGetLandCornersUseCaseFactory create(Provider<LandSurveyRepository> repositoryProvider) {
    return new UseCasesModule_ProvidesGetLandCornersUseCaseFactory(repositoryProvider);
  }

  /**
   * Turns a null module result into a NullPointerException through checkNotNullFromProvides.
   */
  public static GetLandCoordinatesUseCase providesGetLandCornersUseCase(LandSurveyRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetLandCornersUseCase(repository));
  }
}
