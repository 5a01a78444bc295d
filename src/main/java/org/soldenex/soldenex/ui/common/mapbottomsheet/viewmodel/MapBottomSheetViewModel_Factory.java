/*
 * Builds MapBottomSheetViewModel instances for Dagger. It keeps one Provider for each of the six
 * constructor dependencies. Each get() asks every provider for a value and passes the results to
 * the view model constructor in a fixed order. create() wraps a set of providers in a new factory.
 * newInstance() takes dependencies that are already resolved, so a caller holding concrete objects
 * can build the view model without providers. Whether repeated get() calls share dependency
 * objects depends on how each provider is scoped, not on this class.
 */
package org.soldenex.soldenex.ui.common.mapbottomsheet.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.map_repository.IMapRepository;
import org.soldenex.soldenex.repositories.tm_repository.ITMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;
import org.soldenex.soldenex.util.location.ILocationUtil;

public final class MapBottomSheetViewModel_Factory implements Factory<MapBottomSheetViewModel> {
  /**
   * Each provider field is final and set once in the constructor. Every get() reads all six
   * fields, so none may be null when get() runs.
   */
  private final Provider<IMapRepository> mapRepositoryProvider;

  private final Provider<ITMRepository> tmRepositoryProvider;

  private final Provider<IDBMainRepository> dbRepositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<ILocationUtil> locationUtilProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  public MapBottomSheetViewModel_Factory(Provider<IMapRepository> mapRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider,
      Provider<IDBMainRepository> dbRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<ILocationUtil> locationUtilProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.tmRepositoryProvider = tmRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MapBottomSheetViewModel get() {
    // Providers are resolved in constructor-parameter order. The six parameter types all differ,
    // so swapping two arguments here fails to compile rather than silently wiring the wrong
    // dependency.
    return newInstance(mapRepositoryProvider.get(), tmRepositoryProvider.get(), dbRepositoryProvider.get(), protoPreferencesProvider.get(), locationUtilProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that does the same work as the constructor. Each call returns a new
   * factory, with no caching.
   */
  public static MapBottomSheetViewModel_Factory create(
      Provider<IMapRepository> mapRepositoryProvider,
      Provider<ITMRepository> tmRepositoryProvider,
      Provider<IDBMainRepository> dbRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<ILocationUtil> locationUtilProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    return new MapBottomSheetViewModel_Factory(mapRepositoryProvider, tmRepositoryProvider, dbRepositoryProvider, protoPreferencesProvider, locationUtilProvider, dispatcherProvider);
  }

  /**
   * get() delegates here, so the view model's constructor call appears in one place. Changing
   * MapBottomSheetViewModel's constructor only needs this line and its parameter list updated.
   */
  public static MapBottomSheetViewModel newInstance(IMapRepository mapRepository,
      ITMRepository tmRepository, IDBMainRepository dbRepository,
      DatastorePreferences protoPreferences, ILocationUtil locationUtil,
      IDispatcherProvider dispatcher) {
    return new MapBottomSheetViewModel(mapRepository, tmRepository, dbRepository, protoPreferences, locationUtil, dispatcher);
  }
}
