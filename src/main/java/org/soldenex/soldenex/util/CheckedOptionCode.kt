/*
 * Maps an option to its code; a null code throws NullPointerException.
 */
package org.soldenex.soldenex.util

import org.soldenex.soldenex.db.models.OptionEntity

internal object CheckedOptionCode : (OptionEntity) -> CharSequence {
  override fun invoke(option: OptionEntity): CharSequence = option.code!!
}
