/*
 * Holds text either as a literal string or as a string resource id, resolved through
 * stringResource inside a composable or through a Context outside composition.
 */
package org.soldenex.soldenex.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class StringResolver {
  data class DynamicString(val value: String) : StringResolver()
  /**
   * This is not a data class, so two instances with the same id are not equal.
   */
  class StringResource(@StringRes val resourceId: Int) : StringResolver()

  @Composable
  fun getString(): String {
    return when (this) {
      is DynamicString -> value
      is StringResource -> stringResource(id = resourceId)
    }
  }

  fun getString(context: Context): String {
    return when (this) {
      is DynamicString -> value
      is StringResource -> context.getString(resourceId)
    }
  }
}
