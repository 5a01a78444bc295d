/*
 * Points a view model lookup at the hosting activity's ViewModelStore, so the model lives as long
 * as the activity rather than this fragment.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer10(
  private val fragment: Fragment,
) : Function0<ViewModelStore> {
  @Override
  override operator fun invoke(): ViewModelStore {
    return this.fragment.requireActivity().viewModelStore
  }
}
