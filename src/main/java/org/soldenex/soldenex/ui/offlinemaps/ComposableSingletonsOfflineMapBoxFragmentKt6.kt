package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.soldenex.soldenex.R

/**
 * Label of the select all button.
 */
internal val `lambda-5` = composableLambdaInstance(659106633, false) @Composable { _: RowScope ->
  Text(
    text = stringResource(id = R.string.select_all)
  )
}
