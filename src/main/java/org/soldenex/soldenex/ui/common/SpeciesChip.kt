/*
 * Renders one tree species as a selectable Material chip labelled with its trivial name,
 * translated for the given locale. The background shows state in priority order: selected first,
 * then the no-formula highlight, then the default gray. A click reports only the species code.
 * Selection is not kept here: the caller must update it and pass it back through selected.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import org.soldenex.soldenex.R
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.ui.theme.gray90
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.lightBlue
import org.soldenex.soldenex.util.getTranslation

@Composable
fun SpeciesChip(
    selected: Boolean,
    hasNoFormula: Boolean,
    treeSpecies: TreeSpecieEntity,
    locale: String,
    onClick: (String) -> Unit
) {

    // Shared by the chip's content color and the label, so text stays white on the green selected
    // background and black on the lighter ones.
    val contentColor = if (selected) Color.White else Color.Black

    // The checks run in order, so selected=true with hasNoFormula=true gives green100, and the
    // light blue shows only on unselected no-formula species.
    val colors = ChipDefaults.chipColors(
        backgroundColor = if (selected) green100 else if (hasNoFormula) lightBlue else gray90,
        contentColor = contentColor
    )

    // The leading icon slot draws nothing unless hasNoFormula is true. When it does draw, the info
    // icon's tint follows the same selected rule as contentColor.
    Chip(
        onClick = { onClick(treeSpecies.code) },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Equal 4dp spacers above and below the label pad it vertically inside the chip.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = getTranslation(treeSpecies.trivialName, locale)
                )
                Spacer(Modifier.height(4.dp))
            }
        },
        modifier = Modifier.padding(4.dp),
        colors = colors,
        leadingIcon = {
            // Info icon marks species without a formula
            if (hasNoFormula)
            if (selected)
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    contentDescription = null,
                    tint = Color.White
                )
            else
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_info_24),
                    contentDescription = null,
                    tint = Color.Black
                )
        },
    )
}
