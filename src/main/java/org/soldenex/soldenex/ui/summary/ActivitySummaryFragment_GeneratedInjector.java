/*
 * Declares the single method that injects an ActivitySummaryFragment's fields.
 */
package org.soldenex.soldenex.ui.summary;

public interface ActivitySummaryFragment_GeneratedInjector {
  void injectActivitySummaryFragment(ActivitySummaryFragment activitySummaryFragment);
}
