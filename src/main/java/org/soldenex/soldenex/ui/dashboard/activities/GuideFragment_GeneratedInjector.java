/*
 * Declares a single member-injection method that takes a GuideFragment.
 */
package org.soldenex.soldenex.ui.dashboard.activities;

public interface GuideFragment_GeneratedInjector {
  void injectGuideFragment(GuideFragment guideFragment);
}
