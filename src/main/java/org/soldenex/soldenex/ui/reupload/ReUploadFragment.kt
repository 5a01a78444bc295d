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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import `j$`.time.LocalDate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.common.ContextAppBar
import org.soldenex.soldenex.ui.common.NoActivitiesBanner
import org.soldenex.soldenex.ui.common.ReUploadDialog
import org.soldenex.soldenex.ui.theme.Green100
import org.soldenex.soldenex.ui.theme.Quicksand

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
                    event = viewModel::onEvent,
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
            effect.onEach { effect ->
                when (effect) {
                    is ReUploadEffect.ShowToast -> {
                        Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT)
                            .show()
                    }

                    is ReUploadEffect.Navigate -> {
                        findNavController().navigate(effect.destinationId)
                    }

                    is ReUploadEffect.NavigateUp -> {
                        findNavController().navigateUp()
                    }
                }
            }.launchIn(this)
        }

        DisposableEffect(lifecycleOwner) {
            onDispose {
                event(ReUploadEvent.OnClearSearch)
            }
        }

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            //For the re-upload dialog
            if (state.showReUploadDialog) {
                ReUploadDialog {
                    event(ReUploadEvent.OnActivityReUpload)
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ContextAppBar(
                    title = stringResource(R.string.text_re_upload),
                    selectText = state.activitiesForReUpload.size.toString(),
                    close = { event(ReUploadEvent.CloseContextAppBar) },
                    action = { event(ReUploadEvent.UploadSelectedActivities) },
                    enabled = state.activitiesForReUpload.isNotEmpty()
                )

                if (state.activities.isNotEmpty() || state.searchQuery.isNotEmpty()) {
                    SearchField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        value = state.searchQuery,
                        onValueChanged = { query ->
                            event(ReUploadEvent.OnSearch(query))
                        },
                        onClear = { event(ReUploadEvent.OnClearSearch) },
                        onDatePickerClick = { event(ReUploadEvent.ShowDatePicker) }
                    )

                    // DatePicker when state is active
                    if (state.showDatePicker) {
                        ShowDatePicker(
                            onDateSelected = { startDate, endDate ->
                                event(ReUploadEvent.OnDateRangeSelected(startDate, endDate))
                            },
                            onDismiss = { event(ReUploadEvent.DismissDatePicker) }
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
                            color = Green100,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Quicksand,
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
            showDatePickerContent(dateRangePickerState, onDismiss, onDateSelected)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReUploadFragment {
            return ReUploadFragment()
        }
    }
}
