/*
 * A selectable option with a code and a title map; it is Serializable because PageDTO, which holds
 * a list of these, is Serializable too.
 */
package org.soldenex.soldenex.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionDTO(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: Map<String, String>
) : Serializable
