/*
 * Tests the questionnaire screen through the launched app on a fixed 360x800 dp xhdpi screen.
 * Fixture pages are built as PageDTOs and added to a planned activity's template as an extra
 * QuestionnaireDTO. startedActivity puts that activity on the server, signs in, fetches it and
 * creates the local activity before launch. openTreeSurveyQuestionnaire navigates as the
 * preparation screen does and returns the page ids in order, which the tests use to read the
 * answers back from the repository. choose and continueTo wait on the screen's state, so each step
 * starts only after the previous one took effect.
 */
package org.soldenex.soldenex.ui.questionnaire

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.soldenex.soldenex.R
import org.soldenex.soldenex.network.models.ActivityDTO
import org.soldenex.soldenex.network.models.ConfigurationDTO
import org.soldenex.soldenex.network.models.OptionDTO
import org.soldenex.soldenex.network.models.PageDTO
import org.soldenex.soldenex.network.models.QuestionnaireDTO
import org.soldenex.soldenex.repositories.dbmain_repository.IDBMainRepository
import org.soldenex.soldenex.repositories.landsurvey_repository.ILandSurveyRepository
import org.soldenex.soldenex.testing.AppTest

/**
 * The questionnaire of an activity, from the app's start with a signed-in user: its pages are
 * answered one by one, the answers land in the database and the last page leads on.
 */
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class QuestionnaireTest : AppTest() {

    private val repository get() = singleton<IDBMainRepository>()

    /**
     * Each option's code is its lowercased label: "Clay" gives "clay". The tests check the
     * selections by these codes.
     */
    private fun page(type: String, code: String, header: String, mandatory: Boolean = false, options: List<String> = emptyList()) =
        PageDTO(
            header = mapOf("en" to header),
            options = options.map { OptionDTO(it.lowercase(), mapOf("en" to it)) },
            pageType = type,
            description = emptyMap(),
            questionCode = code,
            mandatory = mandatory,
        )

    /**
     * Appends to the template's questionnaires, so nesting two calls gives both a pre and a post
     * questionnaire. The id is 40 plus the activity id, for example 42 for activity 2.
     */
    private fun withQuestionnaire(activity: ActivityDTO, type: String, vararg pages: PageDTO) = activity.copy(
        activityTemplate = activity.activityTemplate.copy(
            questionnaire = activity.activityTemplate.questionnaire +
                QuestionnaireDTO(40 + activity.id, 1, type, ConfigurationDTO(mapOf("en" to "Before"), pages.toList()))
        )
    )

    /** A tree survey whose pre-questionnaire asks one question of each kind. */
    private val treeSurvey = withQuestionnaire(
        plannedActivity(2, "tree_survey", "Oak stand count"), "pre_questionnaire",
        page("text_short", "farmer_name", "Farmer name", mandatory = true),
        page("radio", "soil", "Soil", mandatory = true, options = listOf("Clay", "Sand")),
        page("checkbox", "crops", "Crops", options = listOf("Maize", "Beans", "Cassava")),
        page("photo", "field_photo", "Field photo", mandatory = true),
    )

    /** Signs in with [activity] fetched, starts it and launches the app; returns the activity id. */
    private fun startedActivity(activity: ActivityDTO): Long {
        // The order is needed: the server has the activity before the signed-in fetch, and the
        // local activity exists before launch.
        server.state.addActivity(activity, phoneNumber)
        seedUser(User.SIGNED_IN)
        val activityId = runBlocking {
            repository.fetchPlannedActivitiesFromBackend()
            repository.insertActivityEntity(repository.getActivityJson(activity.id))
        }
        launch()
        return activityId
    }

    /** Opens the tree survey's pre-questionnaire as the preparation screen does, before the first guide. */
    private fun openTreeSurveyQuestionnaire(activityId: Long): List<Long> {
        // single() requires the activity to have exactly one questionnaire.
        val questionnaire = runBlocking { repository.getQuestionnaireByActivityId(activityId) }.single()
        // nextDestination and nextDestinationArgs tell the screen where to go after the last page,
        // here the first guide with this activity's id.
        navController.navigate(
            R.id.questionnaireFragment,
            bundleOf(
                "questionnaireId" to questionnaire.questionnaire.questionnaireId,
                "nextDestination" to R.id.firstGuideFragment,
                "nextDestinationArgs" to bundleOf("activityId" to activityId),
            )
        )
        waitUntil { shows("Farmer name") }
        // The page ids come in stored order, which the destructuring in the tests depends on.
        return questionnaire.pages.map { it.pageId!! }
    }

    /**
     * Unlike assertExists, this returns false instead of failing when the text is absent, so it
     * can be polled.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun isChosen(option: String): Boolean {
        val config = compose.onNodeWithText(option).fetchSemanticsNode().config
        // Radio options report Selected and checkboxes report ToggleableState.On, so either one
        // counts as chosen.
        return config.getOrNull(SemanticsProperties.Selected) == true ||
            config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
    }

    private fun choose(option: String) {
        compose.onNodeWithText(option).performClick()
        waitUntil { isChosen(option) }
    }

    private fun continueTo(header: String) {
        compose.onNodeWithText(app.getString(R.string.text_continue)).performClick()
        // Waits for something on the next page, so the next action does not hit the page being
        // left.
        waitUntil { shows(header) }
    }

    @Test
    fun answersOfEveryKindAreStoredAndTheLastPageLeadsToTheNextDestination() {
        // Camera permission is granted, so the take-photo action can produce a file.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activityId = startedActivity(treeSurvey)
        val (namePage, soilPage, cropsPage, photoPage) = openTreeSurveyQuestionnaire(activityId)

        compose.onNodeWithText(app.getString(R.string.your_answer)).performTextInput("Ada")
        // "Clay" is an option on the soil page, so its appearance marks that page.
        continueTo("Clay")
        choose("Clay")
        choose("Sand")
        // On the radio page, choosing Sand clears Clay.
        assertTrue(!isChosen("Clay"))
        continueTo("Maize")
        choose("Maize")
        choose("Cassava")
        continueTo("Field photo")
        compose.onNodeWithContentDescription(app.getString(R.string.take_photo)).performClick()
        // The finish button appears only after a photo has been taken.
        waitUntil { shows(app.getString(R.string.finish)) }
        compose.onNodeWithText(app.getString(R.string.finish)).performClick()

        waitUntil { navController.currentDestination?.id == R.id.firstGuideFragment }
        // The screen passes nextDestinationArgs on as the guide's arguments.
        assertEquals(activityId, navController.currentBackStackEntry!!.arguments!!.getLong("activityId"))
        runBlocking {
            assertEquals("Ada", repository.getUserInput(namePage))
            // The codes are the lowercased labels. Both checkbox choices stay selected, unlike the
            // radio choice.
            assertEquals(listOf("sand"), repository.getPageOptions(soilPage).filter { it.isSelected }.map { it.code })
            assertEquals(listOf("maize", "cassava"), repository.getPageOptions(cropsPage).filter { it.isSelected }.map { it.code })
            // The stored photo path must point to a file that is not empty.
            assertTrue(File(repository.getQuestionPhoto(photoPage)!!).length() > 0)
        }
        // Waited for, not asserted, because the completed flag is set after navigation.
        waitUntil { runBlocking { repository.getQuestionnaireByActivityId(activityId) }.single().questionnaire.isCompleted }
    }

    @Test
    fun anEmptyMandatoryAnswerIsAskedForAndThePageStays() {
        openTreeSurveyQuestionnaire(startedActivity(treeSurvey))

        compose.onNodeWithText(app.getString(R.string.text_continue)).performClick()
        idle()

        // The toast joins the required-field prompt and the page header with a space.
        assertEquals("${app.getString(R.string.please_provide_required)} Farmer name", ShadowToast.getTextOfLatestToast())
        assertTrue(shows("Farmer name"))
        // The next page's option never appears, so the screen stayed on the first page.
        assertTrue(!shows("Clay"))
    }

    @Test
    fun thePlotNameAnswerRenamesTheLandSurveyAndTheSummaryHubShowsAgain() {
        // The inner call adds the pre-questionnaire and the outer call adds the
        // post-questionnaire.
        val landSurvey = withQuestionnaire(
            withQuestionnaire(
                plannedActivity(1, "land_survey", "Soil survey"), "pre_questionnaire",
                page("text_short", "plot_name", "Name of the plot", mandatory = true),
            ),
            "post_questionnaire", page("text_short", "notes", "Notes"),
        )
        val activityId = startedActivity(landSurvey)
        compose.onNodeWithText(app.getString(R.string.activities)).performClick()
        waitUntil { shows("Soil survey") }
        compose.onNodeWithText("Soil survey").performClick()
        waitUntil { navController.currentDestination?.id == R.id.activitySummaryFragment }
        // The summary must list three parts in this order: the pre form, the photos, then the post
        // form.
        val parts = listOf("1 - ${app.getString(R.string.text_form)}", "2 - ${app.getString(R.string.text_photos)}", "3 - ${app.getString(R.string.text_form)}")
            .map { "${app.getString(R.string.text_part)} $it" }
        waitUntil { shows(parts.last()) }
        // Checks the order as well as the presence of the parts.
        assertEquals(parts, screenTexts().filter { it.startsWith(app.getString(R.string.text_part)) })
        compose.onNodeWithText(parts.first()).performClick()
        waitUntil { shows("Name of the plot") }

        compose.onNodeWithText(app.getString(R.string.your_answer)).performTextInput("Hill top")
        compose.onNodeWithText(app.getString(R.string.finish)).performClick()

        waitUntil { navController.currentDestination?.id == R.id.activitySummaryFragment }
        // The plot name is written after the summary shows again, so it is polled.
        waitUntil {
            runBlocking { singleton<ILandSurveyRepository>().getLandSurveyWithPhotosByActivity(activityId) }
                ?.landSurvey?.plotName == "Hill top"
        }
    }
}
