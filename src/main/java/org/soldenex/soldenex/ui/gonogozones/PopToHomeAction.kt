/*
 * Action that pops the back stack down to the home destination, keeping home itself since
 * inclusive is false.
 */
package org.soldenex.soldenex.ui.gonogozones

import androidx.navigation.NavController
import org.soldenex.soldenex.R

internal class PopToHomeAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack(destinationId = R.id.homeFragment, inclusive = false)
    }
}
