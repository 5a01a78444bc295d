/*
 * Builds ActivitySummaryViewModel instances for Dagger. Each get() resolves a dispatcher provider
 * and a main repository provider, then hands both to newInstance(), which calls the constructor.
 * create() returns a new factory around the given providers.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.main_repository.IMainRepository;
import org.soldenex.soldenex.util.IDispatcherProvider;

public final class ActivitySummaryViewModel_Factory implements Factory<ActivitySummaryViewModel> {
  private final Provider<IDispatcherProvider> dispatcherProvider;

  private final Provider<IMainRepository> mainRepositoryProvider;

  public ActivitySummaryViewModel_Factory(Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IMainRepository> mainRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ActivitySummaryViewModel get() {
    // The dispatcher comes first and the repository second, the same order as the
    // ActivitySummaryViewModel constructor.
    return newInstance(dispatcherProvider.get(), mainRepositoryProvider.get());
  }

  public static ActivitySummaryViewModel_Factory create(
      Provider<IDispatcherProvider> dispatcherProvider,
      Provider<IMainRepository> mainRepositoryProvider) {
    return new ActivitySummaryViewModel_Factory(dispatcherProvider, mainRepositoryProvider);
  }

  /**
   * Used by get() and available to callers that already hold both dependencies, so no providers
   * are needed.
   */
  public static ActivitySummaryViewModel newInstance(IDispatcherProvider dispatcher,
      IMainRepository mainRepository) {
    return new ActivitySummaryViewModel(dispatcher, mainRepository);
  }
}
