/*
 * Shows a bundled HTML page in a WebView under a navigation bar whose title depends on which page
 * is loaded. The fragment reads the page URL from its arguments, wraps the UI in a ComposeView,
 * and passes the URL and its NavController to the composable, where the back arrow pops the back
 * stack.
 */
package org.soldenex.soldenex.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexNavBar
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand

class TermsFragment : Fragment() {
    /**
     * Set in onCreateView from the "CONTENT_URL" argument; stays null when that argument is
     * absent.
     */
    private var contentUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contentUrl = arguments?.getString("CONTENT_URL")
        return ComposeView(requireContext()).apply {
            setContent {
                // A missing URL becomes an empty string, which yields a blank title and is passed
                // unchanged to loadUrl.
                TermsScreen(contentUrl ?: "", findNavController())
            }
        }
    }

    @Composable
    fun TermsScreen(content_url : String, navController: NavController) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The action icon is hidden and its handler does nothing; only the back arrow acts.
            SoldenexNavBar(showActionIcon = false, title = @Composable {
                val text = when (content_url) {
                    "file:///android_asset/terms_of_use.html" -> stringResource(R.string.text_terms_of_use)
                    "file:///android_asset/open_source_attribution.html" -> stringResource(R.string.text_open_source_attribution)
                    "file:///android_asset/privacy_policy.html" -> stringResource(R.string.text_privacy_policy)
                    else -> ""
                }
                val textStyle = TextStyle(
                    color = green100,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = quicksand
                )
                Text(text, style = textStyle)
            }, navigateUp = { navController.popBackStack() }, doAction = {})
            // The factory runs only when the view is first created, so the page loads once; with
            // no update block, a recomposition with a different URL does not reload it.
            AndroidView(factory = {context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Setting a plain WebViewClient keeps link clicks inside this WebView rather
                    // than opening an outside browser.
                    webViewClient = WebViewClient()
                    loadUrl(content_url)
                }
            }, modifier = Modifier.fillMaxSize())
        }
    }
}
