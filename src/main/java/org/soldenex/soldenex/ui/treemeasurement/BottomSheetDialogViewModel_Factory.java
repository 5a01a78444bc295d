/*
 * Builds BottomSheetDialogViewModel objects for Dagger. The constructor stores one Provider for
 * each of the three dependencies. Each get() call then asks every provider for a value and hands
 * the three values to newInstance, which calls the view model constructor. create() is the static
 * entry point the component uses to wire in the providers.
 */
package org.soldenex.soldenex.ui.treemeasurement;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.tm_repository.TMRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class BottomSheetDialogViewModel_Factory implements Factory<BottomSheetDialogViewModel> {
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<TMRepository> tMRepositoryProvider;

  public BottomSheetDialogViewModel_Factory(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<TMRepository> tMRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.tMRepositoryProvider = tMRepositoryProvider;
  }

  @Override
  public BottomSheetDialogViewModel get() {
    // Providers are queried in constructor order on every call, so each get() returns a new view
    // model, while whether the dependencies themselves are shared depends on how each Provider is
    // bound.
    return newInstance(dispatcherProvider.get(), dbMainRepositoryProvider.get(), tMRepositoryProvider.get());
  }

  public static BottomSheetDialogViewModel_Factory create(
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<TMRepository> tMRepositoryProvider) {
    return new BottomSheetDialogViewModel_Factory(dispatcherProvider, dbMainRepositoryProvider, tMRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without going
   * through providers.
   */
  public static BottomSheetDialogViewModel newInstance(IDispatcherProvider dispatcher,
      IDBMainRepository dbMainRepository, TMRepository tmRepository) {
    return new BottomSheetDialogViewModel(dispatcher, dbMainRepository, tmRepository);
  }
}
