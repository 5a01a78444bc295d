package org.soldenex.soldenex.ui.common

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100

/*
* This [Composable] contains a configurable navigation bar built using [TopAppBar]
* */
@Composable
fun SoldenexNavBar(
    showNavIcon: Boolean = true,
    showActionIcon: Boolean = true,
    title: @Composable () -> Unit,
    backNavIcon: Int = R.drawable.ic_back_icon,
    actionIcon: Int = R.drawable.ic_exit_icon,
    iconSize: Dp = ButtonDefaults.IconSize,
    backgroundColor: Color = Color.White,
    iconColor: Color = green100,
    elevation: Dp = 0.dp,
    navigateUp: () -> Unit,
    doAction: () -> Unit,
) {
    // iconSize is accepted but never passed on, so icons keep the size IconButton and Icon give
    // them. The default elevation of 0.dp draws the bar without a shadow.
    TopAppBar(
        title = title,
        navigationIcon = {
            if (showNavIcon){
                // With showNavIcon false the slot lambda emits nothing, so the bar shows no
                // navigation icon and navigateUp is never reachable.
                IconButton(onClick = navigateUp) {
                    // The contentDescription is null, so accessibility services get no label for
                    // this button.
                    Icon(
                        painter = painterResource(id = backNavIcon),
                        contentDescription = null,
                        tint = iconColor,
                    )
                }
            }
        },
        actions = {
            if (showActionIcon) {
                // The action button is omitted when showActionIcon is false, so doAction is then
                // never called.
                IconButton(onClick = doAction) {
                    Icon(
                        painter = painterResource(id = actionIcon),
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }
        },
        backgroundColor = backgroundColor,
        elevation = elevation,
    )
}


/*
* This Composable contains a configurable navigation bar built using [TopAppBar]. It references
* the doAction as a Composable, which allows for any custom Composable to be used as an action
* bar item
* */
@Composable
fun SoldenexNavBarWithActionItems(
    showNavIcon: Boolean = true,
    showActionIcon: Boolean = true,
    title: @Composable () -> Unit,
    backNavIcon: Int = R.drawable.ic_back_icon,
    actionIcon: Int = R.drawable.ic_exit_icon,
    iconSize: Dp = ButtonDefaults.IconSize,
    backgroundColor: Color = Color.White,
    iconColor: Color = green100,
    elevation: Dp = 0.dp,
    navigateUp: () -> Unit,
    doAction: @Composable () -> Unit,
) {
    // Unlike SoldenexNavBar, the action slot renders the caller's Composable as is, so actionIcon,
    // iconSize and iconColor have no effect on it. Only showActionIcon gates it.
    TopAppBar(
        title = title,
        navigationIcon = {
            if (showNavIcon){
                IconButton(onClick = navigateUp) {
                    Icon(
                        painter = painterResource(id = backNavIcon),
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }
        },
        actions = {
            if (showActionIcon) {
                // doAction is invoked inside the TopAppBar actions row, so whatever it emits is
                // laid out as action items at the end of the bar.
                doAction()
            }
        },
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}

@Preview(showBackground = true)
@Composable
fun SoldenexNavBarPreview() {
    // The preview relies on every default, so it renders the back and exit icons in green100 on
    // white with an empty title.
    SoldenexNavBar(
        title = {},
        navigateUp = {},
        doAction = {}
    )
}
