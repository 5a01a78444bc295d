/*
 * Singleton land survey tab, giving AdHocScreenTab its title and icon resources.
 */
package org.soldenex.soldenex.ui.adhoc

import org.soldenex.soldenex.R

object AdHocLandSurveyScreen : AdHocScreenTab(
    title = R.string.text_land_survey,
    icon = R.drawable.ic_land_survey
)
