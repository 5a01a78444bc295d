/*
 * Shows a modal bottom sheet where the user changes a location and a language, moving between a
 * main summary screen and two list screens through one remembered `screen` value. The caller owns
 * both current selections and gets choices back only through the callbacks, so a highlighted or
 * displayed value changes only when new `selectedLocation` or `selectedLanguage` values come back
 * in. The location list is filtered by a search field through a `LaunchedEffect` keyed on the
 * query. Both lists build each row by index through item-content factories, so the list given to
 * `itemsIndexed` and the factory must stay the same.
 */
package org.soldenex.soldenex.ui.authentication.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.Country
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexIconButton
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexSearchTextField
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

/**
 * Kept at top level so every recomposition passes the same lambda instance to `SoldenexIconButton`
 * instead of building a new one.
 */
private val locationBackIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.Black) }
/**
 * Same icon as the location back button, held separately for the language screen.
 */
private val languageBackIconContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.Black) }


/**
 * Hosts the three screens. The parent decides when this sheet is shown and must hide it in
 * `onDismissRequest`, since the sheet never closes itself after a pick.
 */
@Composable
fun LocationLanguageBottomSheet(
    selectedLocation: Country,
    selectedLanguage: Country,
    onLocationSelected: (Country) -> Unit,
    onLanguageSelected: (Country) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Starts on `MAIN` whenever the sheet enters composition. Only the back buttons and the two
    // main rows change it, so picking an item leaves the user on the list screen.
    var screen by remember { mutableStateOf(BottomSheetScreen.MAIN) }
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The height is capped at 93% of the available height, so a strip of the screen behind stays
    // visible.
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier.fillMaxHeight(0.93f),
        sheetState = sheetState
    ) {
        when (screen) {
            BottomSheetScreen.MAIN -> MainScreen(
                selectedLocation = selectedLocation,
                selectedLanguage = selectedLanguage,
                onLocationClick = { screen = BottomSheetScreen.LOCATION },
                onLanguageClick = { screen = BottomSheetScreen.LANGUAGE }
            )

            // `getCountryList()` is called on every composition of this branch, but
            // `LocationScreen` remembers only the list it received first.
            BottomSheetScreen.LOCATION -> LocationScreen(
                countries = getCountryList(),
                selectedLocation = selectedLocation,
                onLocationSelected = { onLocationSelected(it) },
                onBackPressed = { screen = BottomSheetScreen.MAIN }
            )

            // The language list has no search, so it is passed through as is and shown unfiltered.
            BottomSheetScreen.LANGUAGE -> LanguageScreen(
                countries =getSupportedLanguages(),
                selectedLanguage = selectedLanguage,
                onLanguageSelected = { onLanguageSelected(it) },
                onBackPressed = { screen = BottomSheetScreen.MAIN }
            )
        }
    }
}

/**
 * The location row shows `name` directly. The language row's label is first passed through
 * `getStringResourceSafely` with the country's `language` value.
 */
@Composable
fun MainScreen(
    selectedLocation: Country,
    selectedLanguage: Country,
    onLocationClick: () -> Unit,
    onLanguageClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        SoldenexHeading(
            text = stringResource(R.string.change_location_and_language),
            modifier = Modifier.padding(16.dp),
            color = soldenexTextBlack
        )
        Spacer(modifier = Modifier.height(16.dp))
        //Location
        SoldenexSubHeading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            text = stringResource(R.string.text_location),
            color = soldenexTextBlack
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Passing `MAIN` adds the forward arrow, and leaving `isSelected` at false keeps the row
        // white.
        SelectionItem(
            text = selectedLocation.name,
            flagRes = selectedLocation.flag,
            screen = BottomSheetScreen.MAIN,
            onClick = onLocationClick
        )
        Spacer(modifier = Modifier.height(16.dp))
        //Language
        SoldenexSubHeading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            text = stringResource(R.string.text_language),
            color = soldenexTextBlack
        )
        Spacer(modifier = Modifier.height(4.dp))
        SelectionItem(
            text = getStringResourceSafely(selectedLanguage.language),
            flagRes = selectedLanguage.flag,
            screen = BottomSheetScreen.MAIN,
            onClick = onLanguageClick
        )
        // Leaves empty space under the last row inside the tall sheet.
        Spacer(modifier = Modifier.height(100.dp))
    }
}

/**
 * A searchable list of countries. The current query and its filtered result live only in this
 * composable.
 */
@Composable
fun LocationScreen(
    countries: List<Country>,
    selectedLocation: Country, // selected location
    onLocationSelected: (Country) -> Unit,
    onBackPressed: () -> Unit
) {
    // The `State` object is kept by itself, besides the delegated `countryResult`, so the same
    // state can be handed to every row's content. Because `remember` has no keys, a later change
    // to `countries` does not reset it.
    val countryResultState = remember {
        mutableStateOf(countries)
    }
    var countryResult by countryResultState
    // An empty query means the whole list is shown.
    var countryText by remember { mutableStateOf("") }

    // Re-runs after each query change, cancelling any earlier run. The trim applies only to the
    // empty check: "  " shows every country, but " an" is matched untrimmed, so a name must
    // contain the leading space. Matching ignores case, so "AN" keeps a name such as "Japan".
    LaunchedEffect(countryText) {
        countryResult = if (countryText.trim().isNotEmpty()) {
            countries.filter { it.name.contains(countryText, true) }
        } else countries
    }
    Column {
        //Top Bar
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SoldenexIconButton(
                modifier = Modifier,
                onClick = { onBackPressed() },
                icon = locationBackIconContent
            )
            SoldenexHeading(
                text = stringResource(R.string.change_location),
                modifier = Modifier.padding(start = 8.dp),
                color = soldenexTextBlack
            )

        }
        //Search Bar
        Spacer(modifier = Modifier.height(16.dp))

        // Clearing sets the query back to "", which lets the effect restore the full list.
        SoldenexSearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            value = countryText,
            onValueChanged = {
                countryText = it
            },
            onClearText = {
                countryText = ""
            }
        )


        // Each row's key is built from both its position and its item, and its content also
        // receives `countryResultState`, the same state the search effect writes.
        Spacer(modifier = Modifier.height(16.dp))
        // Country list
        LazyColumn {
            // The rows read from countryResult by index instead of the lambda item, so the list
            // handed to LocationItemContent must be the same one passed to itemsIndexed, or the
            // indexes drift.
            itemsIndexed(
                countryResult,
                key = {index, item ->
                    LocationItemKey(index, item)
                }
            ) { idx, _ ->
                LocationItemContent(
                    items = countryResult,
                    selectedLocation = selectedLocation,
                    onLocationSelected = onLocationSelected,
                    countryResult = countryResultState
                ).invoke(this, idx)
            }
        }
    }
}

/**
 * Unlike the location screen, there is no query state here: `countries` is shown as given and the
 * same list is passed to each row's content.
 */
@Composable
fun LanguageScreen(
    countries: List<Country>,
    selectedLanguage: Country,
    onLanguageSelected: (Country) -> Unit,
    onBackPressed: () -> Unit
) {
    Column {
        // Top Bar
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SoldenexIconButton(
                modifier = Modifier,
                onClick = { onBackPressed() },
                icon = languageBackIconContent
            )
            SoldenexHeading(
                text = stringResource(R.string.change_language),
                modifier = Modifier.padding(start = 8.dp),
                color = soldenexTextBlack
            )
        }
        // The list sits directly under the top bar, with no search field or spacer between them.
        LazyColumn {
            // Same index-based pattern as the location list: LanguageItemContent indexes into the
            // same countries list given here, so both arguments must stay the same list.
            itemsIndexed(
                countries,
                key = { index, item ->
                    LanguageItemKey(index, item)
                }
            ) { idx, _ ->
                LanguageItemContent(
                    items = countries,
                    selectedLanguage = selectedLanguage,
                    onLanguageSelected = onLanguageSelected,
                    countries = countries
                ).invoke(this, idx)
            }
        }
    }
}

/**
 * One row with a flag, a label and an optional arrow. `isSelected` turns it light gray, and
 * `screen` decides whether the arrow is drawn. Both calls in this file pass `MAIN` and keep the
 * default `isSelected`.
 */
@Composable
fun SelectionItem(text: String, flagRes: Int, screen: BottomSheetScreen, isSelected: Boolean = false, onClick: () -> Unit) {
    // `clickable` comes after the horizontal padding, so the 16dp margins on either side do not
    // react to taps.
    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(TextFieldDefaults.MinHeight)
        .clickable(onClick = onClick)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) Color.LightGray else Color.White
    ) {
    // The row paints the same color as the `Surface`, so the selected gray fills the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) Color.LightGray else Color.White)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `flagRes` is handed to `SoldenexImageView` and shown in a 40dp box with 4dp rounded
        // corners.
        SoldenexImageView(
            flagRes,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(4.dp)),
        )
        Spacer(modifier = Modifier.width(16.dp))
        SoldenexSubHeading(
            modifier = Modifier,
            text = text,
            fontWeight = FontWeight.Normal,
            color = soldenexTextBlack
        )
        // The weighted spacer takes all leftover width, pushing the arrow to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        // Arrow Icon only for the main selection item
        if (screen == BottomSheetScreen.MAIN) {
            // The arrow is decorative: a null `contentDescription` keeps screen readers from
            // announcing it.
            Icon(
                painter = painterResource(R.drawable.arrow_forward_ios),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize),
                tint = green100
            )
        }
    }
}
}
