/*
 * Declares the hook through which a component fills StartAdHocActivityFragment's fields.
 */
package org.soldenex.soldenex.ui.adhoc;

public interface StartAdHocActivityFragment_GeneratedInjector {
  void injectStartAdHocActivityFragment(StartAdHocActivityFragment startAdHocActivityFragment);
}
