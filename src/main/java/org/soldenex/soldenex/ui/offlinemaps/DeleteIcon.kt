/*
 * Holds one shared composable lambda that draws a red-tinted delete icon for callers to reuse.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.soldenex.soldenex.ui.theme.red40

/**
 * Delete icon.
 */
internal val deleteIcon = composableLambdaInstance(397485116, false) @Composable {
  // The lambda takes no parameters, so callers cannot change the red40 tint or the "Delete"
  // accessibility description.
  Icon(Icons.Filled.Delete,
        "Delete", tint = red40
  )
}
