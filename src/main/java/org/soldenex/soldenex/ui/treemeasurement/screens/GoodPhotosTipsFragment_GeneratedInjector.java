/*
 * Declares the one method Hilt's component implements to inject GoodPhotosTipsFragment's fields.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens;

public interface GoodPhotosTipsFragment_GeneratedInjector {
  void injectGoodPhotosTipsFragment(GoodPhotosTipsFragment goodPhotosTipsFragment);
}
