/*
 * Declares the one method Hilt's component implements to inject SingleTMSummaryFragment's fields.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens;

public interface SingleTMSummaryFragment_GeneratedInjector {
  void injectSingleTMSummaryFragment(SingleTMSummaryFragment singleTMSummaryFragment);
}
