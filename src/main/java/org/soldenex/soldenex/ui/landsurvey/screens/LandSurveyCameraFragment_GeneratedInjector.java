/*
 * Declares the hook that Hilt uses to inject members into a LandSurveyCameraFragment.
 */
package org.soldenex.soldenex.ui.landsurvey.screens;

public interface LandSurveyCameraFragment_GeneratedInjector {
  void injectLandSurveyCameraFragment(LandSurveyCameraFragment landSurveyCameraFragment);
}
