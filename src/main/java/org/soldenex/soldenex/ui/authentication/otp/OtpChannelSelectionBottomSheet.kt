/*
 * A modal bottom sheet asks the user whether a one-time passcode should arrive by WhatsApp or SMS,
 * and reports that choice only when Continue is pressed. OtpChannelSelectionBottomSheet copies the
 * caller's selectedChannel into local state. Its two RadioButtonItem rows overwrite that state
 * with fixed channel keys, and Continue passes the current key to onChannelSelected. Cancel and a
 * dismissal of the sheet both call onDismissRequest, so removing the sheet from composition is
 * left to the caller.
 */
package org.soldenex.soldenex.ui.authentication.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.soldenexTextBlack

@Composable
fun OtpChannelSelectionBottomSheet(
    selectedChannel: String,
    onChannelSelected: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // remember has no key, so selectedChannel seeds the selection only on first composition, and a
    // later change by the caller won't reset it while the sheet stays shown. Taps change only this
    // copy. For example, if the caller passes "sms" and the user taps WhatsApp and then Cancel,
    // onChannelSelected never fires and the caller still holds "sms".
    var selectedOption by remember { mutableStateOf(selectedChannel) }
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of first
    // stopping half-expanded.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = modalSheetState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SoldenexHeading(
                text = stringResource(id = R.string.how_to_receive_passcode),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(8.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // "whatsapp" and "sms" are the exact strings handed to onChannelSelected, so
                // callers must compare against these spellings. If selectedChannel is anything
                // else, such as "all" or an empty string, neither row starts out selected.
                RadioButtonItem(
                    text = stringResource(id = R.string.passcode_via_whatsapp),
                    icon = painterResource(id = R.drawable.ic_whatsapp),
                    selected = selectedOption == "whatsapp",
                    onSelect = { selectedOption = "whatsapp" }
                )

                RadioButtonItem(
                    text = stringResource(id = R.string.passcode_via_sms),
                    icon = painterResource(id = R.drawable.ic_sms),
                    selected = selectedOption == "sms",
                    onSelect = { selectedOption = "sms" }
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each button has weight 1f, so the two split the row evenly. The padding comes
                // after weight and height, so it insets each button inside its own half.
                SoldenexOutlinedTextButton(
                    text = stringResource(id = R.string.cancel),
                    shape = RoundedCornerShape(16.dp),
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .weight(1f)
                        .height(ButtonDefaults.MinHeight)
                        .padding(horizontal = 16.dp)
                )

                // The rows only ever assign "whatsapp" or "sms", so only the initial value can
                // leave Continue disabled. One tap on either row enables it.
                SoldenexButton(
                    text = stringResource(id = R.string.continue_),
                    // Continue needs a single concrete channel, not "all"
                    enabled = selectedOption.isNotEmpty() && selectedOption != "all",
                    shape = RoundedCornerShape(16.dp),
                    onClick = { onChannelSelected(selectedOption) },
                    modifier = Modifier
                        .weight(1f)
                        .height(ButtonDefaults.MinHeight)
                        .padding(start = 16.dp, end = 16.dp),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Both the whole row and the radio's own onClick call onSelect, so tapping the label or the icon
 * selects the option just as tapping the circle does.
 */
@Composable
fun RadioButtonItem(
    text: String,
    icon: Painter,
    selected: Boolean,
    onSelect: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelect),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onSelect,
            colors = RadioButtonDefaults.colors(
                selectedColor = green100,
                unselectedColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
        )
        Spacer(modifier = Modifier.width(6.dp))
        SoldenexSubHeading(
            modifier = Modifier,
            text = text,
            fontWeight = FontWeight.W600,
            color = soldenexTextBlack
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The icon reuses the label text as its contentDescription, so accessibility services read
        // the channel name for the icon as well as for the label.
        Icon(
            painter = icon,
            contentDescription = text,
            tint = green100,
            modifier = Modifier.size(size = 24.dp)
        )
    }
}
