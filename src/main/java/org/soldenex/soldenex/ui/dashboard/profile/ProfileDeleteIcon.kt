/*
 * Draws the drawable ic_delete as a small red icon that takes no arguments and has no click
 * handling.
 */
package org.soldenex.soldenex.ui.dashboard.profile

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R

/**
 * A null content description hides the icon from accessibility services, and the red tint
 * overrides the drawable's own colors.
 */
@Composable
internal fun ProfileDeleteIcon() = Icon(
    painter = painterResource(R.drawable.ic_delete),
    contentDescription = null,
    modifier = Modifier.size(18.dp),
    tint = Color.Red,
)
