/*
 * Fills the sharedPref field of an InventoryReportFragment from a Provider of SharedPreferences.
 * injectMembers gets a value from the provider on each call and hands it to injectSharedPref,
 * which assigns the field directly. For that reason the field cannot be private, and it is set
 * only after the fragment has been constructed.
 */
package org.soldenex.soldenex.ui.forestinventory;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryReportFragment_MembersInjector implements MembersInjector<InventoryReportFragment> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public InventoryReportFragment_MembersInjector(
      Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<InventoryReportFragment> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new InventoryReportFragment_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(InventoryReportFragment instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(InventoryReportFragment instance,
      SharedPreferences sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
