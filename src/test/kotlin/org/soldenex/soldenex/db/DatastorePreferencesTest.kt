/*
 * Checks DatastorePreferences over the proto DataStore that AppModule's factory builds, with a new
 * instance in each test. The first test writes a username, a species list and update requests and
 * reads them back. The second writes the legacy SharedPreferences file before the DataStore is
 * built and shows that its values are moved in on the first read, while keys it lacks take the
 * migration's defaults.
 */
package org.soldenex.soldenex.db

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.soldenex.soldenex.db.models.TreeSpecieEntity
import org.soldenex.soldenex.di.AppModule
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.ui.treemeasurement.screens.selectspecies.TreeSpeciesWrapper

/**
 * The settings kept in the proto DataStore the app builds (AppModule), written and read back
 * through DatastorePreferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatastorePreferencesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theUsernameIsStoredParsedAndListsAreStoredWhole() = runBlocking {
        val preferences = DatastorePreferences(AppModule.providesDatastoreFactory(context))
        // The species carries a name map with two languages, so the round trip below must keep map
        // values as well as plain fields.
        val acacia = TreeSpecieEntity(4, "acacia", true, 2.0, "Acacia tortilis", mapOf("en" to "Umbrella thorn", "sw" to "Mgunga"), "icon.png", null)

        // Stored as typed; the read further down shows the formatting applied when the name is
        // read.
        preferences.setUsername("jane.doe7")
        preferences.saveTreeSpeciesList(listOf(TreeSpeciesWrapper(1_700L, acacia, isManual = true)))
        preferences.setUpdateRequests(listOf(3, 5))

        // The stored value is not returned as written: jane.doe7 comes back as Jane Doe, with the
        // dot becoming a space, each word capitalised and the digit gone.
        assertEquals("Jane Doe", preferences.getUsername())
        // The whole list compares equal after the round trip, including the wrapper's 1700 and
        // isManual flag.
        assertEquals(listOf(TreeSpeciesWrapper(1_700L, acacia, isManual = true)), preferences.loadTreeSpeciesList())
        assertEquals(listOf(3, 5), preferences.getUpdateRequests())
    }

    @Test
    fun oldSharedPreferencesAreMovedIntoTheDataStoreOnFirstRead() = runBlocking {
        // commit writes synchronously, so the old file is complete before the DataStore and its
        // migration are built.
        context.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
            .putString("User Token", "old-token")
            .putInt("User Id", 42)
            .putBoolean("first_time_user", false)
            .commit()

        val preferences = DatastorePreferences(AppModule.providesDatastoreFactory(context))

        assertEquals("old-token", preferences.getAccessToken())
        // The Int 42 stored in SharedPreferences is read back as a Long user id.
        assertEquals(42L, preferences.getUserId())
        assertFalse(preferences.getIsFirstTimeUser())
        // Keys missing from the old file get the migration's defaults.
        assertEquals("en-GB", preferences.getCurrentLanguage())
        assertEquals(1, preferences.getMinimumSupportedVersion())
    }
}
