/*
 * Holds one shared composable lambda that draws a red-tinted delete icon labelled for the selected
 * maps.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.soldenex.soldenex.ui.theme.red40

/**
 * Icon for deleting the selected maps.
 */
internal val deleteSelectedIcon = composableLambdaInstance(-449009868, false) @Composable {
  // Icons.Default is Icons.Filled, so this draws the same image as deleteIcon; only the content
  // description differs.
  Icon(Icons.Default.Delete,
        "Delete Selected", tint = red40
  )
}
