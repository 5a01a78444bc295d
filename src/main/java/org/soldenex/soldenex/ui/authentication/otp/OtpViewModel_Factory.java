/*
 * Builds OtpViewModel instances from five providers: datastore preferences, the request and login
 * use cases, the main repository and Firebase Analytics. Each get call resolves all five in the
 * constructor's parameter order and passes them to newInstance, which calls the constructor
 * directly. The static create method only wraps the providers, so no dependency is fetched until
 * get runs.
 */
package org.soldenex.soldenex.ui.authentication.otp;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<RequestOtpUseCase> requestOtpUseCaseProvider;

  private final Provider<OtpLoginUseCase> otpLoginUseCaseProvider;

  private final Provider<IMainRepository> repositoryProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public OtpViewModel_Factory(Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider,
      Provider<OtpLoginUseCase> otpLoginUseCaseProvider,
      Provider<IMainRepository> repositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.requestOtpUseCaseProvider = requestOtpUseCaseProvider;
    this.otpLoginUseCaseProvider = otpLoginUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OtpViewModel get() {
    // Providers are resolved left to right, so if one throws, the ones after it are never
    // requested and no view model is built.
    return newInstance(protoPreferencesProvider.get(), requestOtpUseCaseProvider.get(), otpLoginUseCaseProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  public static OtpViewModel_Factory create(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<RequestOtpUseCase> requestOtpUseCaseProvider,
      Provider<OtpLoginUseCase> otpLoginUseCaseProvider,
      Provider<IMainRepository> repositoryProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    // Arguments pass through in the same order the constructor stores them.
    return new OtpViewModel_Factory(protoPreferencesProvider, requestOtpUseCaseProvider, otpLoginUseCaseProvider, repositoryProvider, analyticsProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build the view model without
   * providers. Argument order must match the OtpViewModel constructor.
   */
  public static OtpViewModel newInstance(DatastorePreferences protoPreferences,
      RequestOtpUseCase requestOtpUseCase, OtpLoginUseCase otpLoginUseCase,
      IMainRepository repository, FirebaseAnalytics analytics) {
    return new OtpViewModel(protoPreferences, requestOtpUseCase, otpLoginUseCase, repository, analytics);
  }
}
