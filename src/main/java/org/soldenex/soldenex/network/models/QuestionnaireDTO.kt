/*
 * Serializable questionnaire tied to a project with its configuration; Gson reads the JSON key
 * projectID into projectId, other keys match names.
 */
package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuestionnaireDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("projectID")
    val projectId: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("configuration")
    val configuration: ConfigurationDTO,
): Serializable
