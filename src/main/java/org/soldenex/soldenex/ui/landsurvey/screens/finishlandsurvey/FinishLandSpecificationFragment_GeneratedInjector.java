/*
 * Declares the hook that Hilt uses to inject members into a FinishLandSpecificationFragment.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.finishlandsurvey;

public interface FinishLandSpecificationFragment_GeneratedInjector {
  void injectFinishLandSpecificationFragment(FinishLandSpecificationFragment finishLandSpecificationFragment);
}
