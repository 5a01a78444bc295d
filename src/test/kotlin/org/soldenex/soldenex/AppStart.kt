package org.soldenex.soldenex

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.soldenex.soldenex.testing.AppTest

/**
 * Starts the app as Android would (SoldenexApplication, then MainActivity) against the server
 * replacement and shows its first screen: the destination, its texts, and a picture in
 * target/start-screen.png.
 *
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=new|returning|signed-in]
 *
 * new: first start, the language choice; returning: no session, login; signed-in: home with the
 * server's planned activities.
 */
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        // "signed-in" becomes SIGNED_IN. Any value that names no User makes valueOf throw before
        // the app starts.
        val user = User.valueOf(System.getProperty("start.user", "new").uppercase().replace('-', '_'))
        // The server's activities are added before the user and the launch, so a signed-in start
        // finds both on its first load.
        server.state.addActivity(plannedActivity(1, "land_survey", "Soil survey"), phoneNumber)
        server.state.addActivity(plannedActivity(2, "tree_survey", "Tree survey"), phoneNumber)
        seedUser(user)

        launch()

        val destination = navController.currentDestination!!
        val texts = screenTexts()
        val picture = File("target/start-screen.png")
        val bitmap = screenshot(picture)
        println("Screen: ${resourceName(destination.id)} (${fragment?.javaClass?.name})")
        println("Text:")
        texts.forEach { println("  $it") }
        println("Screenshot: ${picture.absolutePath} (${bitmap.width}x${bitmap.height})")
        // This is the only check. The test exists to print and picture the first screen, and it
        // fails only if that screen shows no text.
        assertTrue(texts.isNotEmpty())
    }

    private fun resourceName(id: Int) = app.resources.getResourceEntryName(id)
}
