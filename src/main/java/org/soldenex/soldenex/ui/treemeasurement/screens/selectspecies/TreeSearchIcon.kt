/*
 * Draws the search drawable tinted green100.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

@Composable
fun TreeSearchIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = null,
        tint = green100
    )
}
