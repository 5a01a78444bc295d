/*
 * Creates FinishLandSpecificationViewModel instances for Dagger. The factory keeps one provider
 * for each constructor dependency, and each get pulls a value from both and passes them to
 * newInstance, which calls the constructor. create is the static way to wire the two providers,
 * and newInstance can also be called directly with ready-made dependencies.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.usecases.land_survey.GetLandCoordinatesUseCase;
import org.soldenex.soldenex.util.IDispatcherProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FinishLandSpecificationViewModel_Factory implements Factory<FinishLandSpecificationViewModel> {
  private final Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider;

  private final Provider<IDispatcherProvider> dispatcherProvider;

  public FinishLandSpecificationViewModel_Factory(
      Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    this.getLandCoordinatesUseCaseProvider = getLandCoordinatesUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FinishLandSpecificationViewModel get() {
    // The providers are read on every call, not once, so each view model gets whatever instances
    // the providers return at that moment.
    return newInstance(getLandCoordinatesUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FinishLandSpecificationViewModel_Factory create(
      Provider<GetLandCoordinatesUseCase> getLandCoordinatesUseCaseProvider,
      Provider<IDispatcherProvider> dispatcherProvider) {
    return new FinishLandSpecificationViewModel_Factory(getLandCoordinatesUseCaseProvider, dispatcherProvider);
  }

  public static FinishLandSpecificationViewModel newInstance(
      GetLandCoordinatesUseCase getLandCoordinatesUseCase, IDispatcherProvider dispatcher) {
    return new FinishLandSpecificationViewModel(getLandCoordinatesUseCase, dispatcher);
  }
}
