/*
 * Suspending effect body that, each time it runs, sends the event asking the screen for the
 * current language.
 */
package org.soldenex.soldenex.ui.dashboard.activities

import kotlinx.coroutines.CoroutineScope

/**
 * Auto-Extracted from [GuideFragment.GuideScreen]
 */
internal class GetCurrentLanguageEffect(
    private val event: (ActivitiesScreenEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event(ActivitiesScreenEvent.OnGetCurrentLanguage)
    }
}
