/*
 * Provides one shared composable lambda that renders the offline maps screen title as themed Text.
 */
package org.soldenex.soldenex.ui.offlinemaps

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * Title text of the offline maps screen.
 */
internal val offlineMapsTitle = composableLambdaInstance(-1017226895, false) @Composable {
  // The text comes from string resources, so it follows the device locale; the colour, font,
  // SemiBold weight and 20sp size are fixed here and callers cannot override them.
  Text(
    text = stringResource(id = R.string.offline_maps), style =
          TextStyle(color = green100, fontFamily = quicksand, fontWeight = FontWeight.SemiBold, fontSize =
          20.sp)
  )
}
