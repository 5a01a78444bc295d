/*
 * Sets ChooseLanguageFragment's protoPreferences field from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectProtoPreferences, which can
 * also be called directly with an instance already in hand.
 */
package org.soldenex.soldenex.ui.authentication.shared;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;

/**
 * Sets ChooseLanguageFragment's injected field after the fragment is attached.
 */
public final class ChooseLanguageFragment_MembersInjector implements MembersInjector<ChooseLanguageFragment> {
  private final Provider<DatastorePreferences> protoPreferencesProvider;

  public ChooseLanguageFragment_MembersInjector(
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  public static MembersInjector<ChooseLanguageFragment> create(
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new ChooseLanguageFragment_MembersInjector(protoPreferencesProvider);
  }

  @Override
  public void injectMembers(ChooseLanguageFragment instance) {
    // A new get() on every injection; whether it yields a shared DatastorePreferences depends on
    // how that binding is scoped.
    injectProtoPreferences(instance, protoPreferencesProvider.get());
  }

  public static void injectProtoPreferences(ChooseLanguageFragment instance,
      DatastorePreferences protoPreferences) {
    // Writes the Kotlin lateinit field directly; until this runs, reading protoPreferences in the
    // fragment throws.
    instance.protoPreferences = protoPreferences;
  }
}
