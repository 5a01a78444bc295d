/*
 * Fills the logger field of an UploadQueueLogsFragment: injectMembers pulls one ILogHelper from
 * the stored provider and hands it to the static injectLogger, which writes the field directly.
 */
package org.soldenex.soldenex.ui.logs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.soldenex.soldenex.util.ILogHelper;

public final class UploadQueueLogsFragment_MembersInjector implements MembersInjector<UploadQueueLogsFragment> {
  private final Provider<ILogHelper> loggerProvider;

  public UploadQueueLogsFragment_MembersInjector(Provider<ILogHelper> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<UploadQueueLogsFragment> create(
      Provider<ILogHelper> loggerProvider) {
    return new UploadQueueLogsFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(UploadQueueLogsFragment instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes straight to the field, so logger must be visible from this package; a null logger is
   * stored as given.
   */
  public static void injectLogger(UploadQueueLogsFragment instance, ILogHelper logger) {
    instance.logger = logger;
  }
}
