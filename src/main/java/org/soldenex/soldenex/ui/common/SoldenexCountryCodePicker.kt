/*
 * Builds a phone-number input row that pairs a country code dialog with an outlined phone text
 * field, then adds a red hint line underneath when isError is set. The caller owns all state:
 * phoneNumber and prefix come in as parameters, and edits and country picks go back out through
 * the two callbacks.
 */
package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alnozo.countrycodepicker.libData.utils.getLibCountries
import com.alnozo.countrycodepicker.libUi.CountryCodePicker

import org.soldenex.soldenex.R

@Composable
fun SoldenexCountryCodePicker(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    prefix: String,
    isError: Boolean = false,
    onCodePicked: (String, String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
) {
    // The picker object is remembered so the same instance is kept across recompositions instead
    // of being rebuilt each time.
    val countryLib = remember { CountryCodePicker() }

    Column(
        modifier = modifier.testTag("SOLDENEX_COUNTRY_CODE_PICKER_TEST_TAG"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Uganda is the preselected country
            val selectedCountry = getLibCountries().single { it.countryCode == "ug" }
            // CountryCodeDialog is called on the remembered picker. Its default comes from the
            // lookup above, where single throws unless exactly one library country has the code
            // "ug".
            with(countryLib) {
                CountryCodeDialog(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("COUNTRY_CODE_DIALOG_TEST_TAG"),
                    withBorder = true,
                    hasToggleIcon = true,
                    defaultCountry = selectedCountry,
                    onItemPicked = remember(onCodePicked) { {
                        // The callback receives the phone code first and the country name second,
                        // matching the (String, String) parameter order.
                        onCodePicked.invoke(it.countryPhoneCode, it.countryName)
                    }},
                    showCountryFlag = true,
                    countryTextSize = 12,
                    showCountryCode = true,
                )
            }

            // With weights 1f and 3f, the dialog takes one quarter and the text field three
            // quarters of the row width left after this 4dp gap.
            Spacer(modifier = Modifier.width(4.dp))

            SoldenexOutlinedTextField(
                modifier = Modifier
                    .weight(3f)
                    .testTag("COUNTRY_CODE_TEXT_FIELD_TEST_TAG"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                labelText = stringResource(id = R.string.your_phone_number),
                onTextChange = onPhoneNumberChanged,
                prefix = prefix,
                supportingText = stringResource(R.string.textfield_tip),
                text = phoneNumber,
                isError = isError,
            )
        }

        // On error, the field is flagged and this red banner also appears below the row, showing
        // the same textfield_tip string the field uses as its supporting text.
        if(isError){
            SoldenexSubHeading(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp)
                    .testTag("COUNTRY_CODE_ERROR_BANNER_TEST_TAG"),
                text = stringResource(R.string.textfield_tip),
                style = TextStyle(fontSize = 12.sp),
                color = Color.Red
            )
        }
    }
}
