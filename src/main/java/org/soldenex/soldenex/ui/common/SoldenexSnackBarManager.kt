package org.soldenex.soldenex.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.soldenex.soldenex.ui.theme.gray40
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.red40

/**
 * Kind of a snack bar message; it sets the colours the message is shown in.
 */
enum class SnackBarType {
    Success,
    Info,
    Error
}

/**
 * Optional button of a snack bar message.
 */
data class SnackBarActionButton(
    val text: String,
    val onClick: () -> Unit
)

/**
 * One message waiting to be shown.
 */
data class SnackBarMessage(
    val title: String,
    val message: String,
    val snackBarType: SnackBarType,
    val actionButton: SnackBarActionButton? = null
)

/**
 * App-wide holder of the snack bar message being shown, so that code outside composition can show
 * one; a newer message replaces the one still shown.
 */
object SoldenexSnackBarManager {
    private val _currentMessage = MutableStateFlow<SnackBarMessage?>(null)
    val currentMessage: StateFlow<SnackBarMessage?> = _currentMessage.asStateFlow()

    fun showSnackBar(
        title: String,
        message: String,
        snackBarType: SnackBarType,
        actionButton: SnackBarActionButton? = null
    ) {
        // StateFlow holds one value, so a newer call replaces the current message. A message equal
        // to the current one is no change and does not restart the timer.
        _currentMessage.value = SnackBarMessage(title, message, snackBarType, actionButton)
    }

    fun dismissSnackBar() {
        _currentMessage.value = null
    }
}

/**
 * Shows the manager's current message as a snack bar for a few seconds, or until its button is
 * tapped.
 */
@Composable
fun SoldenexSnackBarHost(modifier: Modifier = Modifier) {
    val snackBarMessage by SoldenexSnackBarManager.currentMessage.collectAsState()
    // While there is no message, nothing is composed.
    val message = snackBarMessage ?: return
    // Keyed on the message, so a new message cancels the old wait and gets the full duration
    // again.
    LaunchedEffect(message) {
        delay(SNACK_BAR_DURATION_MILLIS)
        SoldenexSnackBarManager.dismissSnackBar()
    }
    Snackbar(
        modifier = modifier.padding(16.dp),
        backgroundColor = when (message.snackBarType) {
            SnackBarType.Success -> green100
            SnackBarType.Info -> gray40
            SnackBarType.Error -> red40
        },
        contentColor = Color.White,
        action = message.actionButton?.let { button ->
            {
                // The message is dismissed before onClick runs, so a message shown by onClick
                // itself is not cleared straight away.
                TextButton(onClick = {
                    SoldenexSnackBarManager.dismissSnackBar()
                    button.onClick()
                }) {
                    Text(text = button.text, color = Color.White)
                }
            }
        }
    ) {
        Column {
            Text(text = message.title, fontWeight = FontWeight.Bold, fontFamily = quicksand)
            Text(text = message.message, fontFamily = quicksand)
        }
    }
}

/**
 * 4000 ms, shown for 4 seconds.
 */
private const val SNACK_BAR_DURATION_MILLIS = 4000L
