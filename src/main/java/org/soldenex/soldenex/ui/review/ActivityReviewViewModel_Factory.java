/*
 * Builds ActivityReviewViewModel objects from eight Provider objects supplied by the Dagger graph.
 * The providers cover the database, map and tm repositories, stored preferences, a dispatcher
 * provider and three use cases. get resolves each provider once and passes the results to
 * newInstance, which calls the view model constructor. Every get returns a new view model; whether
 * the repositories and use cases are shared between view models depends only on how their
 * providers are bound.
 */
package org.soldenex.soldenex.ui.review;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.domain.usecases.common.GetQuestionnairesUseCase;
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase;
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.map_repository.IMapRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class ActivityReviewViewModel_Factory implements Factory<ActivityReviewViewModel> {
  /**
   * Supplies the database repository; the view model receives it as its first constructor
   * argument, named repository.
   */
  private final Provider<IDBMainRepository> repositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<IMapRepository> mapRepositoryProvider;

  private final Provider<ITMRepository> tmRepositoryProvider;

  /**
   * The three use-case providers are resolved like the repositories, so each get asks them again
   * instead of reusing an earlier result.
   */
  private final Provider<GetLandSurveyWithPhotosByActivityUseCase> getLandSurveyWithPhotosByActivityUseCaseProvider;

  private final Provider<GetQuestionnairesUseCase> getQuestionnairesUseCaseProvider;

  private final Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public ActivityReviewViewModel_Factory(Provider<IDBMainRepository> repositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider, Provider<ITMRepository> tmRepositoryProvider,
      Provider<GetLandSurveyWithPhotosByActivityUseCase> getLandSurveyWithPhotosByActivityUseCaseProvider,
      Provider<GetQuestionnairesUseCase> getQuestionnairesUseCaseProvider,
      Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.getLandSurveyWithPhotosByActivityUseCaseProvider = getLandSurveyWithPhotosByActivityUseCaseProvider;
    this.getQuestionnairesUseCaseProvider = getQuestionnairesUseCaseProvider;
    this.getLandCoordinatesUseCaseProvider = getLandCoordinatesUseCaseProvider;
  }

  @Override
  public ActivityReviewViewModel get() {
    // The eight provider calls run left to right, database repository first and coordinates use
    // case last. If one of them throws, the providers after it are never asked and no view model
    // is built. Their order must match the parameter order of newInstance.
    return newInstance(repositoryProvider.get(), protoPreferencesProvider.get(), dispatcherProvider.get(), mapRepositoryProvider.get(), tmRepositoryProvider.get(), getLandSurveyWithPhotosByActivityUseCaseProvider.get(), getQuestionnairesUseCaseProvider.get(), getLandCoordinatesUseCaseProvider.get());
  }

  /**
   * Static entry point used by the graph; it only forwards the eight providers to the constructor,
   * in the same order.
   */
  public static ActivityReviewViewModel_Factory create(
      Provider<IDBMainRepository> repositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider, Provider<ITMRepository> tmRepositoryProvider,
      Provider<GetLandSurveyWithPhotosByActivityUseCase> getLandSurveyWithPhotosByActivityUseCaseProvider,
      Provider<GetQuestionnairesUseCase> getQuestionnairesUseCaseProvider,
      Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider) {
    return new ActivityReviewViewModel_Factory(repositoryProvider, protoPreferencesProvider, dispatcherProvider, mapRepositoryProvider, tmRepositoryProvider, getLandSurveyWithPhotosByActivityUseCaseProvider, getQuestionnairesUseCaseProvider, getLandCoordinatesUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. The parameter list mirrors
   * the view model constructor one to one, so adding or reordering a dependency there means
   * changing this method, get, create and the constructor together.
   */
  public static ActivityReviewViewModel newInstance(IDBMainRepository repository,
      DatastorePreferences protoPreferences, IDispatcherProvider dispatcher,
      IMapRepository mapRepository, ITMRepository tmRepository,
      GetLandSurveyWithPhotosByActivityUseCase getLandSurveyWithPhotosByActivityUseCase,
      GetQuestionnairesUseCase getQuestionnairesUseCase,
      GetLandCoordinatesUseCase getLandCoordinatesUseCase) {
    return new ActivityReviewViewModel(repository, protoPreferences, dispatcher, mapRepository, tmRepository, getLandSurveyWithPhotosByActivityUseCase, getQuestionnairesUseCase, getLandCoordinatesUseCase);
  }
}
