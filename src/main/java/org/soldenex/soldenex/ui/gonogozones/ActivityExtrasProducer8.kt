/*
 * Supplies the CreationExtras for a view model: the caller's producer is tried first, and the
 * hosting activity's default extras are the fallback when it is missing or yields null.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer8(
  private val extrasProducer: Function0<*>?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
  @Override
  override operator fun invoke(): CreationExtras {
    val producer = extrasProducer
    var extras: CreationExtras?
    if (producer != null) {
      // The producer is untyped, so a result that is neither null nor CreationExtras fails here
      // with ClassCastException.
      extras = producer.invoke() as CreationExtras?
      if (extras != null) {
        return extras
      }
    }

    // requireActivity throws IllegalStateException if the fragment is detached.
    extras = this.fragment.requireActivity().defaultViewModelCreationExtras
    return extras
  }
}
