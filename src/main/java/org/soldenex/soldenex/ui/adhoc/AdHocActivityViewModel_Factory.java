/*
 * Supplies AdHocActivityViewModel instances from seven providers: the dispatcher, the DB
 * repository, the datastore preferences, the TM repository and three use cases. get() resolves
 * every provider once per call and passes the values to newInstance, the single spot that invokes
 * the view-model constructor. create() mirrors the constructor, taking the same seven providers in
 * the same order. Because nothing is resolved before get(), building the factory creates no
 * repositories or use cases.
 */
package org.soldenex.soldenex.ui.adhoc;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.domain.usecases.land_survey.GetAdHocLandSurveysUseCase;
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetAdHocOneTreeActivityUseCase;
import org.soldenex.soldenex.domain.usecases.tree_monitoring.GetIncompleteTreeSurveyUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class AdHocActivityViewModel_Factory implements Factory<AdHocActivityViewModel> {
  /**
   * One provider is held for each view-model constructor parameter. Each is kept unresolved until
   * get() is called.
   */
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<IDBMainRepository> dbRepositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<TMRepository> tmRepositoryProvider;

  private final Provider<GetAdHocOneTreeActivityUseCase> adHocOneTreeUseCaseProvider;

  private final Provider<GetIncompleteTreeSurveyUseCase> getIncompleteTreeSurveyUseCaseProvider;

  private final Provider<GetAdHocLandSurveysUseCase> getAdHocLandSurveysUseCaseProvider;

  public AdHocActivityViewModel_Factory(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IDBMainRepository> dbRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<TMRepository> tmRepositoryProvider,
      Provider<GetAdHocOneTreeActivityUseCase> adHocOneTreeUseCaseProvider,
      Provider<GetIncompleteTreeSurveyUseCase> getIncompleteTreeSurveyUseCaseProvider,
      Provider<GetAdHocLandSurveysUseCase> getAdHocLandSurveysUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.adHocOneTreeUseCaseProvider = adHocOneTreeUseCaseProvider;
    this.getIncompleteTreeSurveyUseCaseProvider = getIncompleteTreeSurveyUseCaseProvider;
    this.getAdHocLandSurveysUseCaseProvider = getAdHocLandSurveysUseCaseProvider;
  }

  @Override
  public AdHocActivityViewModel get() {
    // The providers resolve left to right, so dispatcherProvider runs first and
    // getAdHocLandSurveysUseCaseProvider runs last. An exception from any of them leaves no view
    // model built.
    return newInstance(dispatcherProvider.get(), dbRepositoryProvider.get(), protoPreferencesProvider.get(), tmRepositoryProvider.get(), adHocOneTreeUseCaseProvider.get(), getIncompleteTreeSurveyUseCaseProvider.get(), getAdHocLandSurveysUseCaseProvider.get());
  }

  public static AdHocActivityViewModel_Factory create(
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IDBMainRepository> dbRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<TMRepository> tmRepositoryProvider,
      Provider<GetAdHocOneTreeActivityUseCase> adHocOneTreeUseCaseProvider,
      Provider<GetIncompleteTreeSurveyUseCase> getIncompleteTreeSurveyUseCaseProvider,
      Provider<GetAdHocLandSurveysUseCase> getAdHocLandSurveysUseCaseProvider) {
    return new AdHocActivityViewModel_Factory(dispatcherProvider, dbRepositoryProvider, protoPreferencesProvider, tmRepositoryProvider, adHocOneTreeUseCaseProvider, getIncompleteTreeSurveyUseCaseProvider, getAdHocLandSurveysUseCaseProvider);
  }

  /**
   * The parameter order is dispatcher, DB repository, preferences, TM repository and then the
   * three use cases. The TM repository comes in as the concrete TMRepository class, while the DB
   * repository beside it is the IDBMainRepository interface.
   */
  public static AdHocActivityViewModel newInstance(IDispatcherProvider dispatcher,
      IDBMainRepository dbRepository, DatastorePreferences protoPreferences,
      TMRepository tmRepository, GetAdHocOneTreeActivityUseCase adHocOneTreeUseCase,
      GetIncompleteTreeSurveyUseCase getIncompleteTreeSurveyUseCase,
      GetAdHocLandSurveysUseCase getAdHocLandSurveysUseCase) {
    return new AdHocActivityViewModel(dispatcher, dbRepository, protoPreferences, tmRepository, adHocOneTreeUseCase, getIncompleteTreeSurveyUseCase, getAdHocLandSurveysUseCase);
  }
}
