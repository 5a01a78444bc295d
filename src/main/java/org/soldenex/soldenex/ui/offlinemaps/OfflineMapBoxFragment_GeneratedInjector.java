/*
 * Declares the hook through which Hilt injects members into an OfflineMapBoxFragment instance.
 */
package org.soldenex.soldenex.ui.offlinemaps;

public interface OfflineMapBoxFragment_GeneratedInjector {
  void injectOfflineMapBoxFragment(OfflineMapBoxFragment offlineMapBoxFragment);
}
