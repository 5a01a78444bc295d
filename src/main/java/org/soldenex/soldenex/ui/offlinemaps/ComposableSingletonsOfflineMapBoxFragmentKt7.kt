package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R

/**
 * Label of the deselect all button.
 */
internal val `lambda-6` = composableLambdaInstance(1885306624, false) @Composable { _: RowScope ->
  Text(
    text = stringResource(id = R.string.deselect_all)
  )
}
