/*
 * Builds GetPlannedActivityUseCase for Dagger by composing four other use cases instead of a
 * repository. These are looking up a planned activity by JSON id, getting activity JSON, creating
 * a planned activity from JSON, and getting an activity entity by id. get() resolves all four
 * providers and passes them in a fixed order to the static provides method, which calls the module
 * and rejects a null result. The by-JSON-id, create-from-JSON and entity-by-id inputs have their
 * own UseCasesModule factories, each building from the database repository.
 */
package org.soldenex.soldenex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.common.CreatePlannedActivityFromJsonUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetActivityEntityById;
import org.soldenex.soldenex.domain.usecases.common.GetActivityJsonUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityByJsonIdUseCase;
import org.soldenex.soldenex.domain.usecases.common.GetPlannedActivityUseCase;

/**
 * Supplies GetPlannedActivityUseCase from
 * UseCasesModule.INSTANCE.providesGetPlannedActivityUseCase; each get() calls the module again, so
 * sharing is left to the scope around this factory.
 */
public final class UseCasesModule_ProvidesGetPlannedActivityUseCaseFactory implements Factory<GetPlannedActivityUseCase> {
  /**
   * First module argument; resolved fresh on each get() unless its binding is scoped.
   */
  private final Provider<GetPlannedActivityByJsonIdUseCase> getPlannedActivityByJsonIdUseCaseProvider;

  /**
   * Second module argument.
   */
  private final Provider<GetActivityJsonUseCase> getActivityJsonUseCaseProvider;

  /**
   * Third module argument.
   */
  private final Provider<CreatePlannedActivityFromJsonUseCase> createPlannedActivityFromJsonUseCaseProvider;

  /**
   * Fourth module argument.
   */
  private final Provider<GetActivityEntityById> getActivityEntityByIdProvider;

  /**
   * Providers are stored, not resolved, so building this factory builds none of the four use
   * cases.
   */
  public UseCasesModule_ProvidesGetPlannedActivityUseCaseFactory(Provider<GetPlannedActivityByJsonIdUseCase> getPlannedActivityByJsonIdUseCaseProvider, Provider<GetActivityJsonUseCase> getActivityJsonUseCaseProvider, Provider<CreatePlannedActivityFromJsonUseCase> createPlannedActivityFromJsonUseCaseProvider, Provider<GetActivityEntityById> getActivityEntityByIdProvider) {
    this.getPlannedActivityByJsonIdUseCaseProvider = getPlannedActivityByJsonIdUseCaseProvider;
    this.getActivityJsonUseCaseProvider = getActivityJsonUseCaseProvider;
    this.createPlannedActivityFromJsonUseCaseProvider = createPlannedActivityFromJsonUseCaseProvider;
    this.getActivityEntityByIdProvider = getActivityEntityByIdProvider;
  }

  @Override
  public GetPlannedActivityUseCase get() {
    // Arguments evaluate left to right, so the four dependencies are built in parameter order on
    // every call. With unscoped bindings, each call creates four new dependency instances before
    // the module runs.
    return providesGetPlannedActivityUseCase(getPlannedActivityByJsonIdUseCaseProvider.get(), getActivityJsonUseCaseProvider.get(), createPlannedActivityFromJsonUseCaseProvider.get(), getActivityEntityByIdProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; keep the parameter order identical
   * to it and to the module method.
   */
  public static UseCasesModule_ProvidesGetPlannedActivityUseCaseFactory create(Provider<GetPlannedActivityByJsonIdUseCase> getPlannedActivityByJsonIdUseCaseProvider, Provider<GetActivityJsonUseCase> getActivityJsonUseCaseProvider, Provider<CreatePlannedActivityFromJsonUseCase> createPlannedActivityFromJsonUseCaseProvider, Provider<GetActivityEntityById> getActivityEntityByIdProvider) {
    return new UseCasesModule_ProvidesGetPlannedActivityUseCaseFactory(getPlannedActivityByJsonIdUseCaseProvider, getActivityJsonUseCaseProvider, createPlannedActivityFromJsonUseCaseProvider, getActivityEntityByIdProvider);
  }

  /**
   * Takes already built use cases, skipping the providers; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static GetPlannedActivityUseCase providesGetPlannedActivityUseCase(GetPlannedActivityByJsonIdUseCase getPlannedActivityByJsonIdUseCase, GetActivityJsonUseCase getActivityJsonUseCase, CreatePlannedActivityFromJsonUseCase createPlannedActivityFromJsonUseCase, GetActivityEntityById getActivityEntityById) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providesGetPlannedActivityUseCase(getPlannedActivityByJsonIdUseCase, getActivityJsonUseCase, createPlannedActivityFromJsonUseCase, getActivityEntityById));
  }
}
