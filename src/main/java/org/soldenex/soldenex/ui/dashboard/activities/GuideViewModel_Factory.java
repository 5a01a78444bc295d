/*
 * Builds GuideViewModel instances for Dagger from six providers. These supply a dispatcher, a
 * GetForestryInventoryIdUseCase, land survey, ITM and main database repositories, and
 * DatastorePreferences. Each get() resolves all six providers and passes them to newInstance() in
 * constructor order. create() returns a new factory around given providers, and newInstance()
 * builds the view model from already-resolved objects.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.domain.usecases.common.GetForestryInventoryIdUseCase;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<GetForestryInventoryIdUseCase> getForestryInventoryIdUseCaseProvider;

  private final Provider<ILandSurveyRepository> landSurveyRepositoryProvider;

  /**
   * Supplies the ITMRepository passed as the fourth constructor argument.
   */
  private final Provider<ITMRepository> treeMeasurementRepositoryProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public GuideViewModel_Factory(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<GetForestryInventoryIdUseCase> getForestryInventoryIdUseCaseProvider,
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<ITMRepository> treeMeasurementRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getForestryInventoryIdUseCaseProvider = getForestryInventoryIdUseCaseProvider;
    this.landSurveyRepositoryProvider = landSurveyRepositoryProvider;
    this.treeMeasurementRepositoryProvider = treeMeasurementRepositoryProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public GuideViewModel get() {
    // All six providers are resolved on every call. Any provider that is not scoped will hand this
    // view model its own instance.
    return newInstance(dispatcherProvider.get(), getForestryInventoryIdUseCaseProvider.get(), landSurveyRepositoryProvider.get(), treeMeasurementRepositoryProvider.get(), dbMainRepositoryProvider.get(), protoPreferencesProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same providers in the same order. It
   * returns a new factory each time, with no caching.
   */
  public static GuideViewModel_Factory create(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<GetForestryInventoryIdUseCase> getForestryInventoryIdUseCaseProvider,
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<ITMRepository> treeMeasurementRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new GuideViewModel_Factory(dispatcherProvider, getForestryInventoryIdUseCaseProvider, landSurveyRepositoryProvider, treeMeasurementRepositoryProvider, dbMainRepositoryProvider, protoPreferencesProvider);
  }

  /**
   * The only call to the GuideViewModel constructor. Its parameter types all differ, so an
   * argument put in the wrong position is a compile error rather than a silent mix-up.
   */
  public static GuideViewModel newInstance(IDispatcherProvider dispatcher,
      GetForestryInventoryIdUseCase getForestryInventoryIdUseCase,
      ILandSurveyRepository landSurveyRepository, ITMRepository treeMeasurementRepository,
      IDBMainRepository dbMainRepository, DatastorePreferences protoPreferences) {
    return new GuideViewModel(dispatcher, getForestryInventoryIdUseCase, landSurveyRepository, treeMeasurementRepository, dbMainRepository, protoPreferences);
  }
}
