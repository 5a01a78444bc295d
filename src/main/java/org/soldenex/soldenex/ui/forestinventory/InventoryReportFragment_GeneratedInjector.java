package org.soldenex.soldenex.ui.forestinventory;

/**
 * Hilt implements this to inject an InventoryReportFragment.
 */
public interface InventoryReportFragment_GeneratedInjector {
  /**
   * Called once per fragment, from the base class's inject() during onAttach.
   */
  void injectInventoryReportFragment(InventoryReportFragment inventoryReportFragment);
}
