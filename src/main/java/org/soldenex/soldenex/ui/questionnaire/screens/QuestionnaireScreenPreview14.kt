/*
 * Receives a Uri and ignores it, so invoking it changes nothing.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import android.net.Uri

private object QuestionnaireScreenPreview14 : (Uri) -> Unit {
    override fun invoke(uri: Uri) {}
}
