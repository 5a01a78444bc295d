/*
 * Receives a PageEntity and ignores it without reading or storing it.
 */
package org.soldenex.soldenex.ui.questionnaire.screens

import org.soldenex.soldenex.db.models.PageEntity

private object QuestionnaireScreenPreview8 : (PageEntity) -> Unit {
    override fun invoke(page: PageEntity) {}
}
