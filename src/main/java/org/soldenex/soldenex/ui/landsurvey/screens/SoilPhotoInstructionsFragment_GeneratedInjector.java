/*
 * Declares the hook that Hilt uses to inject members into a SoilPhotoInstructionsFragment.
 */
package org.soldenex.soldenex.ui.landsurvey.screens;

public interface SoilPhotoInstructionsFragment_GeneratedInjector {
  void injectSoilPhotoInstructionsFragment(SoilPhotoInstructionsFragment soilPhotoInstructionsFragment);
}
