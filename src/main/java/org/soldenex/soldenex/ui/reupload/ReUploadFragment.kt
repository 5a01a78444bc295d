package org.soldenex.soldenex.ui.reupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import java.time.LocalDate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.ContextAppBar
import org.soldenex.soldenex.ui.common.NoActivitiesBanner
import org.soldenex.soldenex.ui.common.ReUploadCard
import org.soldenex.soldenex.ui.common.ReUploadDialog
import org.soldenex.soldenex.ui.theme.green100
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.util.getTranslation

class ReUploadFragment : Fragment() {
    // Use activityViewModels to share the same ViewModel instance with the activity
    private val viewModel: ReUploadViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fragment Compose rendering
        val composeView = ComposeView(requireContext())

        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ReUploadScreen(
                    event = ReUploadEventHandler(viewModel),
                    state = viewModel.reUploadState.collectAsStateWithLifecycle().value,
                    effect = viewModel.reUploadEffect
                )
            }
        }

        return composeView
    }


    @Composable
    fun ReUploadScreen(
        event: (ReUploadEvent) -> Unit,
        state: ReUploadState,
        effect: SharedFlow<ReUploadEffect>
    ) {

        val lifecycleOwner = LocalLifecycleOwner.current

        // Side effects
        LaunchedEffect(key1 = effect) {
            ReUploadEffectLauncher(effect, this@ReUploadFragment, event).collect()
        }

        DisposableEffect(lifecycleOwner, effect = LifecycleObserverEffect(lifecycleOwner, event))

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            //For the re-upload dialog
            if (state.showReUploadDialog) {
                ReUploadDialog(onGoToDashboard = OnGoToDashboardClick(event))
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ContextAppBar(
                    text = stringResource(R.string.text_re_upload),
                    count = state.activitiesForReUpload.size.toString(),
                    onNavigateUp = OnNavigateUpClick(event),
                    onDoneClicked = OnDoneClick(event),
                    showContextActions = state.activitiesForReUpload.isNotEmpty()
                )

                if (state.activities.isNotEmpty() || state.searchQuery.isNotEmpty()) {
                    SearchField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        value = state.searchQuery,
                        onValueChanged = OnSearchQueryChange(event),
                        onClear = OnSearchClear(event),
                        onDatePickerClick = OnOpenDatePicker(event)
                    )

                    // DatePicker when state is active
                    if (state.showDatePicker) {
                        ShowDatePicker(
                            onDateSelected = OnDateRangeSelection(event),
                            onDismiss = OnCloseDatePicker(event)
                        )
                    }

                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                    )
                }

                if (state.activities.isEmpty()) {
                    NoActivitiesBanner(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 24.dp, top = 200.dp, end = 24.dp),
                        textStyle = TextStyle(
                            color = green100,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = quicksand,
                            textAlign = TextAlign.Center,
                        ),
                        text = stringResource(R.string.no_completed_activities)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,

                        ) {
                        activityList(state, event)
                    }
                }
            }
        }
    }

    @Composable
    fun SearchField(
        modifier: Modifier = Modifier,
        value: String,
        onValueChanged: (String) -> Unit,
        onClear: () -> Unit,
        onDatePickerClick: () -> Unit,
        backgroundColor: Color = Color.LightGray,
        contentColor: Color = MaterialTheme.colorScheme.onSurface
    ) {
        Row(
            modifier = modifier
                .height(48.dp) // Fixed height
                .background(backgroundColor, CircleShape)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                tint = contentColor
            )
            Spacer(Modifier.width(4.dp))
            Box(modifier = Modifier.weight(1f)) {
                TextField(
                    value = value,
                    onValueChange = onValueChanged,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = {
                        Text(
                            getString(R.string.search_activities_hint),
                            color = contentColor
                        )
                    },
                    trailingIcon = { searchTrailingIcon(value, onClear, onDatePickerClick, contentColor) },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = contentColor,
                        backgroundColor = Color.Transparent,
                        cursorColor = contentColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    )
                )
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowDatePicker(
        onDateSelected: (LocalDate, LocalDate) -> Unit,
        onDismiss: () -> Unit
    ) {
        val dateRangePickerState = rememberDateRangePickerState()

        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            dismissButton = {}
        ) {
            with(ReUploadDatePickerContent(dateRangePickerState, onDismiss, onDateSelected)) { Content() }
        }
    }

    /**
     * Clear icon while there is search text, otherwise the date range icon that opens the picker.
     */
    @Composable
    private fun searchTrailingIcon(
        value: String,
        onClear: () -> Unit,
        onDatePickerClick: () -> Unit,
        contentColor: Color
    ) {
        if (value.isNotEmpty()) {
            IconButton(onClick = onClear) {
                Icon(Icons.Default.Close, contentDescription = null, tint = contentColor)
            }
        } else {
            IconButton(onClick = onDatePickerClick) {
                Icon(Icons.Default.DateRange, contentDescription = null, tint = contentColor)
            }
        }
    }

    /**
     * One selectable card per completed activity; ticking a card adds it to or removes it from the
     * re-upload selection.
     */
    private fun LazyListScope.activityList(state: ReUploadState, event: (ReUploadEvent) -> Unit) {
        items(
            count = state.activities.size,
            key = ActivityItemKey({ _, item -> item.activityId }, state.activities),
            contentType = ActivityItemContentType(state.activities)
        ) { index ->
            val item = state.activities[index]
            ReUploadCard(
                heading = getTranslation(item.title, state.selectedLanguage),
                uuid = item.activityUUID.toString(),
                onCheckedChanged = OnActivityClick(event, item),
                isChecked = state.activitiesForReUpload.contains(item),
                completionDate = item.endDate,
                locale = state.selectedLanguage
            )
            Spacer(Modifier.height(8.dp))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReUploadFragment {
            return ReUploadFragment()
        }
    }
}
