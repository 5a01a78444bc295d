/*
 * Fills four fields of a HomeFragment from Dagger providers. Either the static create method or
 * the constructor stores the providers. Each injectMembers call then pulls one value from every
 * provider and passes it to a static setter that writes the matching field. The static setters can
 * also be called on their own to set a single field.
 */
package org.soldenex.soldenex.ui.dashboard.home;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.network.AccessTokenInterceptor;
import org.soldenex.soldenex.util.DeviceInfoUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // Providers are kept instead of values, so each injectMembers call asks them again. Whether that
  // yields the same or a new object is up to the provider's binding.
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<DeviceInfoUtils> deviceInfoUtilsProvider;

  private final Provider<AccessTokenInterceptor> tokenInterceptorProvider;

  private final Provider<WorkManager> workManagerProvider;

  public HomeFragment_MembersInjector(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<DeviceInfoUtils> deviceInfoUtilsProvider,
      Provider<AccessTokenInterceptor> tokenInterceptorProvider,
      Provider<WorkManager> workManagerProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.deviceInfoUtilsProvider = deviceInfoUtilsProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<DeviceInfoUtils> deviceInfoUtilsProvider,
      Provider<AccessTokenInterceptor> tokenInterceptorProvider,
      Provider<WorkManager> workManagerProvider) {
    return new HomeFragment_MembersInjector(protoPreferencesProvider, deviceInfoUtilsProvider, tokenInterceptorProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each get() runs at injection time. A provider that throws leaves the fields after it unset,
    // because the assignments happen in this order.
    injectProtoPreferences(instance, protoPreferencesProvider.get());
    injectDeviceInfoUtils(instance, deviceInfoUtilsProvider.get());
    injectTokenInterceptor(instance, tokenInterceptorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  // The setters assign the fields directly, so those HomeFragment fields must stay visible within
  // this package. Making one private would break the matching setter.
  public static void injectProtoPreferences(HomeFragment instance,
      DatastorePreferences protoPreferences) {
    instance.protoPreferences = protoPreferences;
  }

  public static void injectDeviceInfoUtils(HomeFragment instance,
      DeviceInfoUtils deviceInfoUtils) {
    instance.deviceInfoUtils = deviceInfoUtils;
  }

  public static void injectTokenInterceptor(HomeFragment instance,
      AccessTokenInterceptor tokenInterceptor) {
    instance.tokenInterceptor = tokenInterceptor;
  }

  public static void injectWorkManager(HomeFragment instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
