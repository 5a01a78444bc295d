/*
 * Stacks a close button above a WebView that takes the remaining height, on a white surface
 * covering the whole dialog.
 */
package org.soldenex.soldenex.ui.authentication

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Full-screen dialog showing the bundled privacy policy; the close icon and a back press both call
 * onDismiss.
 */
@Composable
fun PrivacyPolicyDialog(onDismiss: () -> Unit) {
    // Turning off the platform default width lets the dialog span the screen instead of the usual
    // narrower dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            Column(modifier = Modifier.fillMaxSize()) {
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.End),
                    content = ComposableSingletonsPrivacyPolicyDialogKt.closeIcon
                )
                // The factory runs once, when the view is created, so the page is loaded once and
                // not on every recomposition.
                AndroidView(factory = { context ->
                    WebView(context).apply {
                        // With a WebViewClient set, links followed in the page open inside this
                        // WebView instead of handing off to another app.
                        webViewClient = WebViewClient()
                        loadUrl("file:///android_asset/privacy_policy.html")
                    }
                }, modifier = Modifier.fillMaxWidth().weight(1f))
            }
        }
    }
}
