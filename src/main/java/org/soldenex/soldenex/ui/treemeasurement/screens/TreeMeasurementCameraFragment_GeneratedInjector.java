package org.soldenex.soldenex.ui.treemeasurement.screens;

/**
 * The component implements this to inject TreeMeasurementCameraFragment's fields.
 */
public interface TreeMeasurementCameraFragment_GeneratedInjector {
  void injectTreeMeasurementCameraFragment(TreeMeasurementCameraFragment treeMeasurementCameraFragment);
}
