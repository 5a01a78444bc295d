/*
 * Fills MainActivity's protoPreferences and workManager fields from two providers. injectMembers
 * resolves each provider at injection time and hands the value to a static setter for that field.
 * Each setter assigns the field directly, so both fields must be visible from this package.
 */
package org.soldenex.soldenex.ui;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  private final Provider<WorkManager> workManagerProvider;

  public MainActivity_MembersInjector(Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<WorkManager> workManagerProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DatastorePreferences> protoPreferencesProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MainActivity_MembersInjector(protoPreferencesProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Preferences are assigned before the WorkManager, and each provider is resolved once per
    // injectMembers call.
    injectProtoPreferences(instance, protoPreferencesProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectProtoPreferences(MainActivity instance,
      DatastorePreferences protoPreferences) {
    // A plain assignment with no null check, which replaces any value the field already held.
    instance.protoPreferences = protoPreferences;
  }

  public static void injectWorkManager(MainActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
