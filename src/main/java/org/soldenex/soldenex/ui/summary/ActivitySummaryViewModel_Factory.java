/*
 * Builds ActivitySummaryViewModel instances for Dagger from nine providers: four repositories, a
 * dispatcher source and four use cases for the planned activity, its questionnaires, its land
 * survey with photos and its TM data with photos. The constructor and create only store the
 * providers. get() draws one value from each, in declaration order, and passes them to
 * newInstance, which calls the view model's constructor. No dependency is resolved before get()
 * runs, and every get() produces a new view model.
 */
package org.soldenex.soldenex.ui.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityUseCase;
import org.soldenex.soldenex.domain.usecases.land_survey.GetLandSurveyWithPhotosByActivityUseCase;
import org.soldenex.soldenex.domain.usecases.questionnaire.GetQuestionnairesByActivityIdUseCase;
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetTMWithPhotosByActivityUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.LandSurveyRepository;
import org.soldenex.soldenex.repositories.offline_activity_repository.OfflineActivityRepository;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class ActivitySummaryViewModel_Factory implements Factory<ActivitySummaryViewModel> {
  /**
   * Each field wraps one constructor dependency. The fields are final, so a factory keeps the same
   * providers for its whole life.
   */
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<LandSurveyRepository> landSurveyRepositoryProvider;

  private final Provider<TMRepository> tmRepositoryProvider;

  private final Provider<OfflineActivityRepository> offlineActivityRepositoryProvider;

  /**
   * This field is a Provider of IDispatcherProvider, so its get() returns the dispatcher source
   * itself, which newInstance receives as its dispatcher parameter.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<GetPlannedActivityUseCase> getPlannedActivityUseCaseProvider;

  private final Provider<GetQuestionnairesByActivityIdUseCase> getQuestionnairesByActivityIdUseCaseProvider;

  private final Provider<GetLandSurveyWithPhotosByActivityUseCase> getLandSurveyWithPhotosByActivityUseCaseProvider;

  private final Provider<GetTMWithPhotosByActivityUseCase> getTMWithPhotosByActivityUseCaseProvider;

  /**
   * Stores the nine providers as given without calling any of them, so resolution of every
   * dependency waits until get().
   */
  public ActivitySummaryViewModel_Factory(Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<LandSurveyRepository> landSurveyRepositoryProvider,
      Provider<TMRepository> tmRepositoryProvider,
      Provider<OfflineActivityRepository> offlineActivityRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<GetPlannedActivityUseCase> getPlannedActivityUseCaseProvider,
      Provider<GetQuestionnairesByActivityIdUseCase> getQuestionnairesByActivityIdUseCaseProvider,
      Provider<GetLandSurveyWithPhotosByActivityUseCase> getLandSurveyWithPhotosByActivityUseCaseProvider,
      Provider<GetTMWithPhotosByActivityUseCase> getTMWithPhotosByActivityUseCaseProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.landSurveyRepositoryProvider = landSurveyRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.offlineActivityRepositoryProvider = offlineActivityRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getPlannedActivityUseCaseProvider = getPlannedActivityUseCaseProvider;
    this.getQuestionnairesByActivityIdUseCaseProvider = getQuestionnairesByActivityIdUseCaseProvider;
    this.getLandSurveyWithPhotosByActivityUseCaseProvider = getLandSurveyWithPhotosByActivityUseCaseProvider;
    this.getTMWithPhotosByActivityUseCaseProvider = getTMWithPhotosByActivityUseCaseProvider;
  }

  @Override
  public ActivitySummaryViewModel get() {
    // The nine get() calls run left to right, repositories first and use cases last. Their results
    // reach newInstance's parameters purely by position, so this list, create, the constructor and
    // newInstance must keep one order.
    return newInstance(dbMainRepositoryProvider.get(), landSurveyRepositoryProvider.get(), tmRepositoryProvider.get(), offlineActivityRepositoryProvider.get(), dispatcherProvider.get(), getPlannedActivityUseCaseProvider.get(), getQuestionnairesByActivityIdUseCaseProvider.get(), getLandSurveyWithPhotosByActivityUseCaseProvider.get(), getTMWithPhotosByActivityUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same nine parameters in the same order. It
   * returns a new factory on each call rather than a shared one.
   */
  public static ActivitySummaryViewModel_Factory create(
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<LandSurveyRepository> landSurveyRepositoryProvider,
      Provider<TMRepository> tmRepositoryProvider,
      Provider<OfflineActivityRepository> offlineActivityRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<GetPlannedActivityUseCase> getPlannedActivityUseCaseProvider,
      Provider<GetQuestionnairesByActivityIdUseCase> getQuestionnairesByActivityIdUseCaseProvider,
      Provider<GetLandSurveyWithPhotosByActivityUseCase> getLandSurveyWithPhotosByActivityUseCaseProvider,
      Provider<GetTMWithPhotosByActivityUseCase> getTMWithPhotosByActivityUseCaseProvider) {
    return new ActivitySummaryViewModel_Factory(dbMainRepositoryProvider, landSurveyRepositoryProvider, tmRepositoryProvider, offlineActivityRepositoryProvider, dispatcherProvider, getPlannedActivityUseCaseProvider, getQuestionnairesByActivityIdUseCaseProvider, getLandSurveyWithPhotosByActivityUseCaseProvider, getTMWithPhotosByActivityUseCaseProvider);
  }

  /**
   * Calls the view model's constructor directly with values already in hand, bypassing the
   * providers. Each argument goes through unchanged, in the order received.
   */
  public static ActivitySummaryViewModel newInstance(IDBMainRepository dbMainRepository,
      LandSurveyRepository landSurveyRepository, TMRepository tmRepository,
      OfflineActivityRepository offlineActivityRepository, IDispatcherProvider dispatcher,
      GetPlannedActivityUseCase getPlannedActivityUseCase,
      GetQuestionnairesByActivityIdUseCase getQuestionnairesByActivityIdUseCase,
      GetLandSurveyWithPhotosByActivityUseCase getLandSurveyWithPhotosByActivityUseCase,
      GetTMWithPhotosByActivityUseCase getTMWithPhotosByActivityUseCase) {
    return new ActivitySummaryViewModel(dbMainRepository, landSurveyRepository, tmRepository, offlineActivityRepository, dispatcher, getPlannedActivityUseCase, getQuestionnairesByActivityIdUseCase, getLandSurveyWithPhotosByActivityUseCase, getTMWithPhotosByActivityUseCase);
  }
}
