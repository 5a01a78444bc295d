/*
 * Checks the navigation graph by building a controller whose navigators only keep a back stack in
 * memory, so no activity or fragment is needed. The test goes from welcome to home to settings. It
 * then follows the sign-in action built by SettingsFragmentDirections and checks that it lands on
 * login with an empty back stack and the loggedOut argument set.
 */
package org.soldenex.soldenex

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.soldenex.soldenex.ui.settings.views.SettingsFragmentDirections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    /**
     * Wraps the application in the app's theme; the nav controller reads the graph resource
     * through this context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Soldenex)

    /** Keeps the back stack in memory, in place of the fragment and dialog navigators. */
    private class InMemoryNavigator(private val name: String) : Navigator<NavDestination>() {
        // Only destination creation is overridden; navigating and popping use Navigator's base
        // behaviour.
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun signInAfterLogoutClearsTheBackStack() {
        val navController = NavHostController(context).apply {
            // The graph uses both navigator names, and inflating it fails if either is not
            // registered, so both are added before setGraph.
            navigatorProvider.addNavigator("fragment", InMemoryNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", InMemoryNavigator("dialog"))
            setGraph(R.navigation.nav_graph)
        }
        // Setting the graph navigates to its start destination, so welcome is on the stack before
        // any navigate call.
        assertEquals(R.id.welcomeFragment, navController.currentDestination?.id)
        navController.navigate(R.id.homeFragment)
        navController.navigate(R.id.settingsFragment)

        // A global action, so it can be taken from settings; the checks below show it pops home
        // and welcome as well and passes loggedOut as true.
        navController.navigate(SettingsFragmentDirections.actionGlobalSignIn(true))

        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
        assertNull(navController.previousBackStackEntry)
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getBoolean("loggedOut"))
    }
}
