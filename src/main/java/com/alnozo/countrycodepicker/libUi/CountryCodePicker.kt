/*
 * Builds a tappable country chip and a dialog for picking another country. CountryCodeDialog holds
 * the chosen country and an open flag as Compose state. A tap sets the flag, which composes
 * CountryListDialog with this picker's country list; a pick or a dismissal clears the flag again.
 * The list comes from getLibCountries and is narrowed by searchCountryList using the search text
 * held inside the dialog.
 */
package com.alnozo.countrycodepicker.libUi

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.alnozo.countrycodepicker.libData.CountryCode
import com.alnozo.countrycodepicker.libData.utils.getLibCountries
import com.alnozo.countrycodepicker.libUtils.searchCountryList

/**
 * Country code picker: CountryCodeDialog shows the chosen country and opens a searchable list of
 * all countries when tapped.
 */
class CountryCodePicker {

    /**
     * getLibCountries runs on the first read, which happens only when the list dialog first opens.
     * The result is then kept for this picker instance, and each new CountryCodePicker builds its
     * own list.
     */
    private val countries: List<CountryCode> by lazy { getLibCountries() }

    /**
     * Shows the flag and dialling code of the chosen country, starting with defaultCountry; a pick
     * from the list replaces it and is reported through onItemPicked.
     */
    @Composable
    fun CountryCodeDialog(
        modifier: Modifier = Modifier,
        withBorder: Boolean = false,
        hasToggleIcon: Boolean = false,
        defaultCountry: CountryCode,
        onItemPicked: (CountryCode) -> Unit,
        showCountryFlag: Boolean = true,
        countryTextSize: Int = 14,
        showCountryCode: Boolean = true,
    ) {
        // remember keeps the first defaultCountry, so a different defaultCountry passed later to
        // the same composition does not replace the shown choice. Only a pick from the list does.
        var selectedCountry by remember { mutableStateOf(defaultCountry) }
        var isOpen by remember { mutableStateOf(false) }
        // With no border this is the empty Modifier, so then() leaves the chain as it was.
        val border = if (withBorder) Modifier.border(1.dp, Color.Gray, RoundedCornerShape(4.dp)) else Modifier
        // clickable comes before padding, so the 8dp padding is part of the tap area.
        Row(
            modifier = modifier
                .then(border)
                .clickable { isOpen = true }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showCountryFlag) {
                Image(
                    painter = painterResource(id = selectedCountry.flagResID),
                    contentDescription = selectedCountry.countryName,
                    modifier = Modifier.size(20.dp)
                )
                // The spacer sits inside the flag branch, so no leading gap appears when the flag
                // is hidden.
                Spacer(modifier = Modifier.width(4.dp))
            }
            if (showCountryCode) {
                Text(text = selectedCountry.countryPhoneCode, fontSize = countryTextSize.sp)
            }
            if (hasToggleIcon) {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        }
        // The dialog is composed only while open. When isOpen turns false it leaves the
        // composition and its remembered search text is dropped, so each opening starts with an
        // empty search.
        if (isOpen) {
            // The pick is stored and the dialog closed before onItemPicked runs.
            CountryListDialog(
                countries = countries,
                onDismiss = { isOpen = false },
                onSelect = {
                    selectedCountry = it
                    isOpen = false
                    onItemPicked(it)
                }
            )
        }
    }
}

/**
 * Searchable country list; the search matches any part of the country name, ignoring case.
 */
@Composable
private fun CountryListDialog(
    countries: List<CountryCode>,
    onDismiss: () -> Unit,
    onSelect: (CountryCode) -> Unit
) {
    val searchValue = remember { mutableStateOf("") }
    // A back press or a tap outside calls onDismiss, which closes the dialog and keeps the
    // previous choice.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(8.dp), color = Color.White) {
            Column(modifier = Modifier.padding(8.dp)) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    CustomTextFieldContent(
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start,
                        textColor = Color.Black,
                        textSelectColor = Color.Black,
                        value = searchValue.value,
                        onValueChange = DialogSearchViewSearchChange(searchValue),
                        scope = this,
                        hint = "Search",
                        hintColor = Color.Gray
                    )()
                }
                // The fixed height keeps the dialog the same size however many countries match,
                // including none.
                LazyColumn(modifier = Modifier.height(400.dp)) {
                    // The list is filtered again on every recomposition with the current text, so
                    // a change to searchValue updates it; with no match the list is empty.
                    items(countries.searchCountryList(searchValue.value)) { country ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(country) }
                                .padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The name text beside the flag describes the row, so the flag has no
                            // description of its own.
                            Image(
                                painter = painterResource(id = country.flagResID),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // weight(1f) gives the name all remaining width, which pushes the
                            // dialling code to the end edge.
                            Text(text = country.countryName, modifier = Modifier.weight(1f))
                            Text(text = country.countryPhoneCode)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Starts from the first country of the name-sorted list, with the border and the toggle icon
 * shown.
 */
@Preview
@Composable
private fun PreviewCountryCodeDialog() {
    CountryCodePicker().CountryCodeDialog(
        withBorder = true,
        hasToggleIcon = true,
        defaultCountry = getLibCountries().first(),
        onItemPicked = PreviewCountryCodeDialogSelect
    )
}

@Preview
@Composable
private fun PreviewCountryCodeDialogNoIconReducedPadding() {
    // With no flag, border or icon, only the dialling code shows; this 2dp padding sits outside
    // the chip's own 8dp.
    CountryCodePicker().CountryCodeDialog(
        modifier = Modifier.padding(2.dp),
        defaultCountry = getLibCountries().first(),
        onItemPicked = PreviewCountryCodeDialogNoIconReducedPaddingSelect,
        showCountryFlag = false
    )
}
