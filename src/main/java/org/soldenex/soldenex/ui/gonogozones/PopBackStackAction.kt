/*
 * Action that pops the top destination off the given navigation back stack.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.navigation.NavController

internal class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
