/*
 * Builds GetPlannedActivityUseCase from four other use cases in this package, each supplied
 * through its own provider. On every get() call, this factory asks all four providers for an
 * instance, in a fixed order. It then passes the four results to newInstance, which calls the
 * use-case constructor. Each of those use cases is built by its own factory, mostly around
 * IDBMainRepository. So this instance ends up using whatever repository instances those bindings
 * yield.
 */
package org.soldenex.soldenex.domain.usecases.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlannedActivityUseCase_Factory implements Factory<GetPlannedActivityUseCase> {
  /**
   * Four fields, one per constructor argument; they are kept as providers so that an instance is
   * only created when get() runs.
   */
  private final Provider<GetPlannedActivityByJsonIdUseCase> getPlannedActivityByJsonIdUseCaseProvider;

  private final Provider<GetActivityJsonUseCase> getActivityJsonUseCaseProvider;

  private final Provider<CreatePlannedActivityFromJsonUseCase> createPlannedActivityFromJsonUseCaseProvider;

  private final Provider<GetActivityEntityById> getActivityEntityByIdProvider;

  public GetPlannedActivityUseCase_Factory(
      Provider<GetPlannedActivityByJsonIdUseCase> getPlannedActivityByJsonIdUseCaseProvider,
      Provider<GetActivityJsonUseCase> getActivityJsonUseCaseProvider,
      Provider<CreatePlannedActivityFromJsonUseCase> createPlannedActivityFromJsonUseCaseProvider,
      Provider<GetActivityEntityById> getActivityEntityByIdProvider) {
    this.getPlannedActivityByJsonIdUseCaseProvider = getPlannedActivityByJsonIdUseCaseProvider;
    this.getActivityJsonUseCaseProvider = getActivityJsonUseCaseProvider;
    this.createPlannedActivityFromJsonUseCaseProvider = createPlannedActivityFromJsonUseCaseProvider;
    this.getActivityEntityByIdProvider = getActivityEntityByIdProvider;
  }

  @Override
  public GetPlannedActivityUseCase get() {
    // Each provider is asked again on every call, so two GetPlannedActivityUseCase objects share a
    // dependency only if that dependency's binding is scoped. The four providers are asked left to
    // right, so a failure in an earlier one stops the later lookups.
    return newInstance(getPlannedActivityByJsonIdUseCaseProvider.get(), getActivityJsonUseCaseProvider.get(), createPlannedActivityFromJsonUseCaseProvider.get(), getActivityEntityByIdProvider.get());
  }

  public static GetPlannedActivityUseCase_Factory create(
      Provider<GetPlannedActivityByJsonIdUseCase> getPlannedActivityByJsonIdUseCaseProvider,
      Provider<GetActivityJsonUseCase> getActivityJsonUseCaseProvider,
      Provider<CreatePlannedActivityFromJsonUseCase> createPlannedActivityFromJsonUseCaseProvider,
      Provider<GetActivityEntityById> getActivityEntityByIdProvider) {
    return new GetPlannedActivityUseCase_Factory(getPlannedActivityByJsonIdUseCaseProvider, getActivityJsonUseCaseProvider, createPlannedActivityFromJsonUseCaseProvider, getActivityEntityByIdProvider);
  }

  public static GetPlannedActivityUseCase newInstance(
      GetPlannedActivityByJsonIdUseCase getPlannedActivityByJsonIdUseCase,
      GetActivityJsonUseCase getActivityJsonUseCase,
      CreatePlannedActivityFromJsonUseCase createPlannedActivityFromJsonUseCase,
      GetActivityEntityById getActivityEntityById) {
    // The four parameter types are distinct, so a reordered argument list fails to compile rather
    // than silently swapping dependencies.
    return new GetPlannedActivityUseCase(getPlannedActivityByJsonIdUseCase, getActivityJsonUseCase, createPlannedActivityFromJsonUseCase, getActivityEntityById);
  }
}
