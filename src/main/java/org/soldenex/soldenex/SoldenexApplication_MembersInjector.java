/*
 * Sets the application's workerFactory field from a HiltWorkerFactory provider, calling get once
 * per injectMembers.
 */
package org.soldenex.soldenex;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoldenexApplication_MembersInjector implements MembersInjector<SoldenexApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public SoldenexApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<SoldenexApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new SoldenexApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(SoldenexApplication instance) {
    // The provider's own scope decides whether repeated injections share one factory.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(SoldenexApplication instance,
      HiltWorkerFactory workerFactory) {
    // Assigns the field directly, so workerFactory must stay non-private within this package.
    instance.workerFactory = workerFactory;
  }
}
