/*
 * Declares the hook through which Hilt injects members into an OfflineMapFragment instance.
 */
package org.soldenex.soldenex.ui.offlinemaps;

public interface OfflineMapFragment_GeneratedInjector {
  void injectOfflineMapFragment(OfflineMapFragment offlineMapFragment);
}
