/*
 * Declares the single call that Hilt uses to fill a HomeFragment's injected fields.
 */
package org.soldenex.soldenex.ui.dashboard.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
