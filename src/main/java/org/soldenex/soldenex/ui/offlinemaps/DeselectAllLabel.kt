package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R

/**
 * Label of the deselect all button.
 */
// composableLambdaInstance(1885306624, false) is what the Compose compiler makes of it
internal val deselectAllLabel: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(id = R.string.deselect_all)
  )
}
