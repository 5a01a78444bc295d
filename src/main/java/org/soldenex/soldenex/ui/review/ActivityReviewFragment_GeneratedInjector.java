/*
 * Declares the hook that gives an ActivityReviewFragment its injected dependencies.
 */
package org.soldenex.soldenex.ui.review;

public interface ActivityReviewFragment_GeneratedInjector {
  void injectActivityReviewFragment(ActivityReviewFragment activityReviewFragment);
}
