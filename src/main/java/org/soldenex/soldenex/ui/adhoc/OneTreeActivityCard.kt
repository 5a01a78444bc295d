package org.soldenex.soldenex.ui.adhoc

import androidx.compose.runtime.Composable
import org.soldenex.soldenex.db.models.ActivityJsonEntity
import org.soldenex.soldenex.util.getTranslation
import unnamed.SoldenexMainCard

/**
 * Card of one ad hoc one-tree activity, titled and described in the selected language; a tap
 * starts the activity.
 */
@Composable
fun OneTreeActivityCard(
    activity: ActivityJsonEntity,
    oneTreeState: AdHocOneTreeState,
    onStartActivity: () -> Unit,
) {
    // Title and description both use the same selectedLanguage, so a language change in the state
    // redraws both.
    SoldenexMainCard(
        heading = getTranslation(activity.dto.title, oneTreeState.selectedLanguage),
        details = getTranslation(activity.dto.description, oneTreeState.selectedLanguage),
        onCardClicked = onStartActivity,
        projectName = activity.projectName,
    )
}
