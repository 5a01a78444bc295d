/*
 * Fills the protoPreferences field of an ActivitySummaryFragment. injectMembers takes one value
 * from the stored provider per call and hands it to the static injectProtoPreferences, which
 * writes the field directly, so that field must stay visible to this package.
 */
package org.soldenex.soldenex.ui.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

public final class ActivitySummaryFragment_MembersInjector implements MembersInjector<ActivitySummaryFragment> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public ActivitySummaryFragment_MembersInjector(
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  public static MembersInjector<ActivitySummaryFragment> create(
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new ActivitySummaryFragment_MembersInjector(protoPreferencesProvider);
  }

  @Override
  public void injectMembers(ActivitySummaryFragment instance) {
    injectProtoPreferences(instance, protoPreferencesProvider.get());
  }

  /**
   * Static, so a caller already holding a preferences object can set the field without a provider.
   */
  public static void injectProtoPreferences(ActivitySummaryFragment instance,
      DatastorePreferences protoPreferences) {
    instance.protoPreferences = protoPreferences;
  }
}
