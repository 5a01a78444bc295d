/*
 * Maps each settings-screen effect to a navigation action on the fragment's nav controller. It can
 * pop the back stack, open the re-upload screen, or open the terms destination with a bundled
 * asset page address under CONTENT_URL. Terms, privacy policy and open-source attribution all
 * reuse that one destination and differ only in that argument.
 */
package org.soldenex.soldenex.ui.settings.views

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.settings.SettingsScreenEffect

class EffectHandler internal constructor(private val fragment: SettingsFragment) {
    suspend fun handle(it: SettingsScreenEffect) {
        // Any effect without a branch here falls to else and is ignored, so a new effect type does
        // nothing until a branch is added.
        when (it) {
            is SettingsScreenEffect.NavigateUpEffect ->
                fragment.findNavController().popBackStack()

            is SettingsScreenEffect.TermsClickedEffect -> {
                val args = bundleOf(
                    "CONTENT_URL" to
                    "file:///android_asset/terms_of_use.html"
                )
                fragment.findNavController()
                    .navigate(R.id.termsFragment, args)
            }

            is SettingsScreenEffect.ReUploadActivityEffect ->
                fragment.findNavController().navigate(R.id.reUploadFragment)

            is SettingsScreenEffect.PolicyClickedEffect -> {
                val args = bundleOf(
                    "CONTENT_URL" to
                    "file:///android_asset/privacy_policy.html"
                )
                fragment.findNavController()
                    .navigate(R.id.termsFragment, args)
            }

            is SettingsScreenEffect.OpenSourceClickedEffect -> {
                val args = bundleOf(
                    "CONTENT_URL" to
                    "file:///android_asset/open_source_attribution.html"
                )
                fragment.findNavController()
                    .navigate(R.id.termsFragment, args)
            }

            else -> {}
        }
    }
}
