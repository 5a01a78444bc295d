/*
 * Builds LandSurveyViewModel objects for Dagger from four Providers: the Application, the main
 * database repository, the land survey repository and a land-coordinates use case. create and the
 * constructor only store the providers. get resolves each provider once and forwards the values to
 * newInstance, which calls the view model constructor. Each get call therefore yields a new view
 * model.
 */
package org.soldenex.soldenex.ui.landsurvey;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;

public final class LandSurveyViewModel_Factory implements Factory<LandSurveyViewModel> {
  /**
   * Held as a Provider, so the Application is looked up only when get runs, not when the factory
   * is made.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<ILandSurveyRepository> landSurveyRepositoryProvider;

  private final Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider;

  public LandSurveyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.landSurveyRepositoryProvider = landSurveyRepositoryProvider;
    this.getLandCoordinatesUseCaseProvider = getLandCoordinatesUseCaseProvider;
  }

  @Override
  public LandSurveyViewModel get() {
    // Resolves the providers left to right, so building one dependency happens before the next is
    // requested.
    return newInstance(applicationProvider.get(), dbMainRepositoryProvider.get(), landSurveyRepositoryProvider.get(), getLandCoordinatesUseCaseProvider.get());
  }

  public static LandSurveyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider) {
    return new LandSurveyViewModel_Factory(applicationProvider, dbMainRepositoryProvider, landSurveyRepositoryProvider, getLandCoordinatesUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without touching any provider.
   */
  public static LandSurveyViewModel newInstance(Application application,
      IDBMainRepository dbMainRepository, ILandSurveyRepository landSurveyRepository,
      GetLandCoordinatesUseCase getLandCoordinatesUseCase) {
    return new LandSurveyViewModel(application, dbMainRepository, landSurveyRepository, getLandCoordinatesUseCase);
  }
}
