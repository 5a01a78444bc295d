/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, read on each call, so it must
 * run only while the fragment is attached.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer9(
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  @Override
  override operator fun invoke(): ViewModelProvider.Factory {
    return this.fragment.requireActivity().defaultViewModelProviderFactory
  }
}
