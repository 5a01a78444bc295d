/*
 * Declares a class with no members and an injectable no-argument constructor, so the dependency
 * graph can create it.
 */
package org.soldenex.soldenex.models.mappers

import javax.inject.Inject

class QuestionnaireWithPagesMapper @Inject constructor()
