/*
 * Holds a composable lambda that draws the land survey tips title from the text_land_survey_tips
 * string resource, as bold 18sp text in the theme's green color and quicksand font.
 */
package org.soldenex.soldenex.ui.landsurvey.screens.landsurveytips

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

/**
 * As an object, its val is built once and the same lambda is reused wherever it is read.
 */
internal object ComposableSingletonsLandSurveyTipsFragmentKt {
  // Title text shown on the land survey tips screen
  val landSurveyTipsTitle: @Composable () -> Unit = {
    Text(
    text = stringResource(id = R.string.text_land_survey_tips),
    style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp, color = green100, fontFamily = quicksand),
  )
  }
}
