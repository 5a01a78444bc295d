package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The template an activity is made from: its type (land_survey, one_tree, tree_survey), the
 * project it belongs to and the questionnaires to fill in before and after it.
 */
data class ActivityTemplateDTO(
    val id: Long,
    val code: Int?,
    val activityType: String,
    @SerializedName("projectID")
    val projectId: Long,
    val questionnaire: List<QuestionnaireDTO>,
) : Serializable
