/*
 * Draws one row of a language list inside a lazy list. It takes the country at the given index and
 * shows its localized language name and flag, marked as selected when it equals selectedLanguage.
 * It then adds a spacer whose height depends on where the row sits in the list.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.models.Country

internal class LanguageItemContent(
    private val items: List<Country>,
    private val selectedLanguage: Country,
    private val onLanguageSelected: (Country) -> Unit,
    private val countries: List<Country>
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val language = items[index]
        val languageName = stringResource(language.language)
        val flag = language.flag
        val isSelected = language == selectedLanguage
        val screen = BottomSheetScreen.LANGUAGE
        // Keyed on the callback and the country, so the same action object survives recompositions
        // and is rebuilt only when either of them changes.
        val it = remember(onLanguageSelected, language) {
            LanguageSelectionAction(onLanguageSelected, language)
        }
        SelectionItem(languageName, flag, screen, isSelected, it)
        // The last position comes from countries. With three countries, index 2 gets 100 dp of
        // trailing space and every other row gets 16 dp; an empty list has lastIndex -1, so no row
        // matches.
        if (index == countries.lastIndex) {
            Spacer(modifier = Modifier.height(100.dp))
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
