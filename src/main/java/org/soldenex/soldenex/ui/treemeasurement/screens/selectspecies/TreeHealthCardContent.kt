/*
 * Builds the inner content of a tree health card: an icon above a subheading, both recoloured when
 * the card is selected. The returned lambda has a ColumnScope receiver, so the caller must invoke
 * it inside a column-scoped container. Its own Column fills the space it is given and centres the
 * children both ways.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.gray2

/**
 * icon is a drawable resource id passed to painterResource; iconColor applies only while
 * unselected.
 */
@Suppress("FunctionNaming")
internal fun TreeHealthCardContent(
    icon: Int,
    isSelected: Boolean,
    iconColor: Color,
    title: String
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Decorative icon with no content description, tinted white when selected, otherwise
        // iconColor.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp),
            tint = if (isSelected) Color.White else iconColor
        )
        // Fixed 2dp gap separating the icon from the title.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
        )

        // The title turns white when selected, otherwise gray2, matching the icon's colour switch.
        SoldenexSubHeading(
            Modifier,
            text = title,
            color = if (isSelected) Color.White else gray2,
        )
    }
}
