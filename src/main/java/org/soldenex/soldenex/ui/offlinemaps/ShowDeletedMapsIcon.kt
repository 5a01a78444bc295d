/*
 * Holds one shared composable lambda that draws a green-tinted icon from an app drawable rather
 * than the material icon set.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

/**
 * Icon for showing the deleted maps.
 */
internal val showDeletedMapsIcon = composableLambdaInstance(-1397196492, false) @Composable {
  // painterResource loads the drawable by its resource id during composition, and "Show Deleted
  // Maps" is the accessibility description.
  Icon(painterResource(id = R.drawable.ic_unarchive),
        "Show Deleted Maps", tint = green100
  )
}
