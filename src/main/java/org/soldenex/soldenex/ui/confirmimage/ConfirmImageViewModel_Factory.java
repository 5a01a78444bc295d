/*
 * Builds ConfirmImageViewModel instances for Dagger from two providers. One provider supplies an
 * ILandSurveyRepository and the other an IDBMainRepository. Each get() resolves both providers and
 * passes the results to newInstance(). create() wraps providers in a new factory, and
 * newInstance() builds the view model straight from resolved repositories.
 */
package org.soldenex.soldenex.ui.confirmimage;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository;
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository;

public final class ConfirmImageViewModel_Factory implements Factory<ConfirmImageViewModel> {
  private final Provider<ILandSurveyRepository> landSurveyRepositoryProvider;

  private final Provider<IDBMainRepository> dbMainRepositoryProvider;

  public ConfirmImageViewModel_Factory(
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider) {
    this.landSurveyRepositoryProvider = landSurveyRepositoryProvider;
    this.dbMainRepositoryProvider = dbMainRepositoryProvider;
  }

  @Override
  public ConfirmImageViewModel get() {
    // The land survey repository is resolved before the main database repository, matching the
    // constructor's parameter order.
    return newInstance(landSurveyRepositoryProvider.get(), dbMainRepositoryProvider.get());
  }

  public static ConfirmImageViewModel_Factory create(
      Provider<ILandSurveyRepository> landSurveyRepositoryProvider,
      Provider<IDBMainRepository> dbMainRepositoryProvider) {
    return new ConfirmImageViewModel_Factory(landSurveyRepositoryProvider, dbMainRepositoryProvider);
  }

  /**
   * This is the only place that calls the ConfirmImageViewModel constructor. get() goes through
   * it, so a constructor change only touches this method.
   */
  public static ConfirmImageViewModel newInstance(ILandSurveyRepository landSurveyRepository,
      IDBMainRepository dbMainRepository) {
    return new ConfirmImageViewModel(landSurveyRepository, dbMainRepository);
  }
}
