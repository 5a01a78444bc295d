/*
 * Builds SettingsViewModel instances for Dagger from four providers: the Application, the database
 * repository, the main repository and the preferences store. The constructor only stores the
 * providers. get() draws one value from each and hands them to newInstance, which calls the view
 * model's constructor.
 */
package org.soldenex.soldenex.ui.settings.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.domain.preferences.DatastorePreferences;
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.main_repository.IMainRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  private final Provider<IMainRepository> mainRepositoryProvider;

  private final Provider<DatastorePreferences> protoPreferencesProvider;

  /**
   * Parameter order is the same here, in create and in newInstance, and get() relies on it when it
   * forwards the four values by position.
   */
  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IMainRepository> mainRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.protoPreferencesProvider = protoPreferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates the four get() calls left to right, so the Application provider is asked
    // first. Every call to this method returns a new view model.
    return newInstance(applicationProvider.get(), dbMainRepositoryProvider.get(), mainRepositoryProvider.get(), protoPreferencesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider,
      Provider<IMainRepository> mainRepositoryProvider,
      Provider<DatastorePreferences> protoPreferencesProvider) {
    return new SettingsViewModel_Factory(applicationProvider, dbMainRepositoryProvider, mainRepositoryProvider, protoPreferencesProvider);
  }

  public static SettingsViewModel newInstance(Application application,
      IDBMainRepository dbMainRepository, IMainRepository mainRepository,
      DatastorePreferences protoPreferences) {
    return new SettingsViewModel(application, dbMainRepository, mainRepository, protoPreferences);
  }
}
