package org.soldenex.soldenex.ui.authentication.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.domain.preferences.DatastorePreferences
import org.soldenex.soldenex.models.Country
import org.soldenex.soldenex.ui.authentication.AuthViewModel

/**
 * First page of a first-time user: picks the app language from the supported languages, saves it,
 * ends the first-time state and goes on to the welcome page (register or login), or home when a
 * session already exists.
 */
@AndroidEntryPoint
class ChooseLanguageFragment : Hilt_ChooseLanguageFragment() {

    @Inject
    lateinit var protoPreferences: DatastorePreferences

    private val authViewModel: AuthViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val languages = getSupportedLanguages()
        // Starts on the device language when it is supported, else on English.
        val deviceLanguage = Locale.getDefault().toLanguageTag()
        // Only an exact tag match counts, so a device tag such as "en-US" falls back to English.
        // The list must hold "en-GB", or first throws NoSuchElementException.
        val initialLanguage = languages.firstOrNull { it.languageCode == deviceLanguage }
            ?: languages.first { it.languageCode == "en-GB" }
        return ComposeView(requireContext()).apply {
            // Disposal follows the fragment's view lifecycle, so the composition ends when the
            // view is destroyed, not when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The choice is not saved; a new view starts again from initialLanguage.
                var selectedLanguage by remember { mutableStateOf(initialLanguage) }
                Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
                    // A single tap both marks the language and commits it; there is no confirm
                    // step. Back finishes the whole activity instead of popping.
                    LanguageScreen(
                        countries = languages,
                        selectedLanguage = selectedLanguage,
                        onLanguageSelected = {
                            selectedLanguage = it
                            onLanguageChosen(it)
                        },
                        onBackPressed = { requireActivity().finish() }
                    )
                }
            }
        }
    }

    private fun onLanguageChosen(language: Country) {
        // The work runs in the view's lifecycle scope, so saving and navigation are cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // Saved before the language change, which may recreate the activity: MainActivity then
            // starts on the next page instead of this one.
            protoPreferences.setIsFirstTimeUser(false)
            authViewModel.setCurrentLanguage(language.languageCode)
            // A blank access token means there is no session, so the user goes to the welcome
            // page.
            val nextPage = if (protoPreferences.getAccessToken().isBlank()) {
                R.id.welcomeFragment
            } else {
                R.id.homeFragment
            }
            // This page is left off the back stack, so back from the next page leaves the app.
            findNavController().navigate(
                nextPage,
                null,
                NavOptions.Builder().setPopUpTo(R.id.chooseLanguageFragment, true).build()
            )
        }
    }
}
