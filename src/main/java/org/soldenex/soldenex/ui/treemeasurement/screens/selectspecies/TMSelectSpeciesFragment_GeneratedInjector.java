/*
 * Declares the one method Hilt's component implements to inject TMSelectSpeciesFragment's fields.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies;

public interface TMSelectSpeciesFragment_GeneratedInjector {
  void injectTMSelectSpeciesFragment(TMSelectSpeciesFragment tMSelectSpeciesFragment);
}
