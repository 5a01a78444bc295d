/*
 * Declares the hook through which Hilt injects members into an UploadQueueLogsFragment instance.
 */
package org.soldenex.soldenex.ui.logs;

public interface UploadQueueLogsFragment_GeneratedInjector {
  void injectUploadQueueLogsFragment(UploadQueueLogsFragment uploadQueueLogsFragment);
}
