/*
 * Declares the one method Hilt's component implements to inject GroundCoverCameraFragment's
 * fields.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens;

public interface GroundCoverCameraFragment_GeneratedInjector {
  void injectGroundCoverCameraFragment(GroundCoverCameraFragment groundCoverCameraFragment);
}
