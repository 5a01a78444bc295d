package org.soldenex.soldenex.ui.review.ui_elements

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

// Small green arrow pointing back
internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = green100
    )
}

// Small green arrow pointing forward
internal val forwardArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.arrow_forward),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = green100
    )
}
