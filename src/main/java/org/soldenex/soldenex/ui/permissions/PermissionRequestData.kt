package org.soldenex.soldenex.ui.permissions

import androidx.annotation.DrawableRes

/**
 * Texts and image of one permission request screen: the reasons are listed as bullet points, the
 * action text labels the request button, and the exit message is shown when the permission cannot
 * be had.
 */
data class PermissionRequestData(
    val title: String,
    @DrawableRes val imageResourceId: Int,
    val description: String,
    val permissionReasons: List<String>,
    val actionText: String,
    val exitMessage: String
)
