/*
 * Builds SelectSpeciesViewModel objects for Dagger from three providers: main database repository,
 * TM repository and DatastorePreferences. The constructor and create() only store the providers.
 * Each get() call pulls one value from each provider and passes them to newInstance, which calls
 * the view model constructor. Callers that already hold the dependencies can use newInstance
 * directly.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;

public final class SelectSpeciesViewModel_Factory implements Factory<SelectSpeciesViewModel> {
  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<ITMRepository> tmRepositoryProvider;

  /**
   * This is typed DatastorePreferences and is passed to the view model as its protoPreferences
   * argument.
   */
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public SelectSpeciesViewModel_Factory(Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public SelectSpeciesViewModel get() {
    // Providers are queried on every call, so each get() yields a new view model.
    return newInstance(dbMainRepositoryProvider.get(), tmRepositoryProvider.get(), protoPreferencesProvider.get());
  }

  public static SelectSpeciesViewModel_Factory create(
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new SelectSpeciesViewModel_Factory(dbMainRepositoryProvider, tmRepositoryProvider, protoPreferencesProvider);
  }

  /**
   * Forwards the three arguments unchanged to the SelectSpeciesViewModel constructor, in the same
   * order.
   */
  public static SelectSpeciesViewModel newInstance(IDBMainRepository dbMainRepository,
      ITMRepository tmRepository, DatastorePreferences protoPreferences) {
    return new SelectSpeciesViewModel(dbMainRepository, tmRepository, protoPreferences);
  }
}
