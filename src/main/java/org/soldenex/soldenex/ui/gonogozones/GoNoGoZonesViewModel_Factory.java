/*
 * Creates GoNoGoZonesViewModel objects for Dagger from a single main-repository Provider. get
 * resolves the repository on each call and passes it to newInstance, which invokes the
 * constructor, so every get yields a separate view model. create is a static shortcut for the
 * constructor and does not touch the provider.
 */
package org.soldenex.soldenex.ui.gonogozones;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class GoNoGoZonesViewModel_Factory implements Factory<GoNoGoZonesViewModel> {
  private final Provider<IMainRepository> mainRepositoryProvider;

  public GoNoGoZonesViewModel_Factory(Provider<IMainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public GoNoGoZonesViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static GoNoGoZonesViewModel_Factory create(
      Provider<IMainRepository> mainRepositoryProvider) {
    return new GoNoGoZonesViewModel_Factory(mainRepositoryProvider);
  }

  public static GoNoGoZonesViewModel newInstance(IMainRepository mainRepository) {
    return new GoNoGoZonesViewModel(mainRepository);
  }
}
