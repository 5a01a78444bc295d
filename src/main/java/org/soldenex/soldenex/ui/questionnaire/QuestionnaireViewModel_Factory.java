/*
 * Builds QuestionnaireViewModel objects for the Dagger graph. The graph passes four Provider
 * objects to create or to the constructor. Each call to get pulls one value from each provider and
 * passes them to newInstance, which calls the view model constructor. Nothing is cached here, so
 * every get returns a new view model, while whether the dependencies are shared depends on what
 * each provider returns.
 */
package org.soldenex.soldenex.ui.questionnaire;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class QuestionnaireViewModel_Factory implements Factory<QuestionnaireViewModel> {
  /**
   * The providers stay unresolved until get runs, so building the factory does not yet create any
   * repository, dispatcher or preferences object.
   */
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<ILandSurveyRepository> landSurveyRepositoryProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public QuestionnaireViewModel_Factory(
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.landSurveyRepositoryProvider = landSurveyRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public QuestionnaireViewModel get() {
    // The provider calls run left to right, starting with the database repository, so an exception
    // from one provider stops construction before the later providers are asked.
    return newInstance(dbMainRepositoryProvider.get(), landSurveyRepositoryProvider.get(), dispatcherProvider.get(), protoPreferencesProvider.get());
  }

  public static QuestionnaireViewModel_Factory create(
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new QuestionnaireViewModel_Factory(dbMainRepositoryProvider, landSurveyRepositoryProvider, dispatcherProvider, protoPreferencesProvider);
  }

  /**
   * Static path that bypasses the providers and takes the four dependencies already resolved, in
   * the same order as the view model constructor.
   */
  public static QuestionnaireViewModel newInstance(IDBMainRepository dbMainRepository,
      ILandSurveyRepository landSurveyRepository, IDispatcherProvider dispatcher,
      DatastorePreferences protoPreferences) {
    return new QuestionnaireViewModel(dbMainRepository, landSurveyRepository, dispatcher, protoPreferences);
  }
}
