/*
 * Declares the closed set of one-off re-upload screen effects, each a singleton object without
 * data.
 */
package org.soldenex.soldenex.ui.reupload

sealed class ReUploadEffect {
    object OnNavigateUpEffect : ReUploadEffect()
    object ShowReUploadDialogEffect : ReUploadEffect()
    object OnGoToDashboardClickedEffect : ReUploadEffect()
    object HideReUploadDialogEffect : ReUploadEffect()
}
