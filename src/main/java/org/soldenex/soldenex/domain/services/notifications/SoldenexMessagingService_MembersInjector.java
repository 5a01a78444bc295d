/*
 * Fills the protoPreferences field of a SoldenexMessagingService with a DatastorePreferences taken
 * from its provider. injectMembers fetches the value and delegates to the static
 * injectProtoPreferences, which assigns the field directly. The field therefore cannot be private.
 * Service code that reads it must run only after injection has happened.
 */
package org.soldenex.soldenex.domain.services.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

/**
 * Sets the injected field on SoldenexMessagingService after it is created, because the platform
 * builds the service and no constructor injection is possible.
 */
public final class SoldenexMessagingService_MembersInjector implements MembersInjector<SoldenexMessagingService> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public SoldenexMessagingService_MembersInjector(
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  public static MembersInjector<SoldenexMessagingService> create(
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new SoldenexMessagingService_MembersInjector(protoPreferencesProvider);
  }

  @Override
  public void injectMembers(SoldenexMessagingService instance) {
    // The provider is queried on every injection, so two service instances share preferences only
    // if the DatastorePreferences binding is scoped.
    injectProtoPreferences(instance, protoPreferencesProvider.get());
  }

  public static void injectProtoPreferences(SoldenexMessagingService instance,
      DatastorePreferences protoPreferences) {
    instance.protoPreferences = protoPreferences;
  }
}
