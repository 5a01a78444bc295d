/*
 * Shows the welcome screen as Compose UI inside a fragment. It draws a full-screen intro image
 * under a light black tint and a centred claim image, with a bottom sheet that holds the register
 * and login buttons and the agreement text. Clicks are never handled on the spot: each becomes a
 * WelcomeEvent passed to the activity-scoped WelcomeViewModel's handleEvent. The view model
 * answers in two ways: welcomeState decides whether the privacy policy dialog shows, and the
 * welcomeEffect flow drives navigation to the registration or login destination.
 */
package org.soldenex.soldenex.ui.authentication.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.authentication.PrivacyPolicyDialog
import org.soldenex.soldenex.ui.authentication.registration.RegistrationFragment
import org.soldenex.soldenex.ui.authentication.shared.ClickableAgreementText
import org.soldenex.soldenex.ui.common.SoldenexButton
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexOutlinedTextButton

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {
    /**
     * Scoped to the host activity, so this fragment and any other fragment of that activity that
     * asks for WelcomeViewModel get the same instance. That instance also outlives this fragment's
     * view being recreated.
     */
    private val viewModel by activityViewModels<WelcomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, which for a fragment is
        // its view lifecycle. The UI is torn down when the fragment's view is destroyed, not
        // merely when it is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The state is read as a plain value on each recomposition, and collection pauses
            // while the lifecycle is below STARTED.
            WelcomeScreen(
                state = viewModel.welcomeState.collectAsStateWithLifecycle().value,
                event = viewModel::handleEvent,
                effect = viewModel.welcomeEffect
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WelcomeScreen(
        state: WelcomeScreenState,
        event: (WelcomeEvent) -> Unit,
        effect: SharedFlow<WelcomeEffect>,
    ) {
        val context = LocalContext.current

        // Keyed on the flow instance, so collection starts once and restarts only if a different
        // flow is passed in.
        LaunchedEffect(effect) {
            // collectLatest cancels the handling of a previous effect when a newer one arrives.
            effect.collectLatest {
                // Each effect maps to one navigation destination id.
                when (it) {
                    is WelcomeEffect.RegisterEffect -> findNavController().navigate(R.id.registrationFragment)
                    is WelcomeEffect.LoginEffect -> findNavController().navigate(R.id.loginFragment)
                }
            }
        }

        // Allowing the partially expanded state means the sheet can rest at its partial height and
        // not only fully open.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        val scope = rememberCoroutineScope()

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The dialog stays on screen while the state flag is true. Closing it only sends
            // OnHidePrivacyPolicy, and the view model is expected to clear the flag.
            if (state.showPrivacyPolicy) {
                PrivacyPolicyDialog {
                    event(WelcomeEvent.OnHidePrivacyPolicy)
                }
            }
            // Box children stack in declaration order: image first, then the tint, then the claim
            // row, each drawn over the one before.
            SoldenexImageView(
                image = R.drawable.soldenex_intro,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // An empty surface that lays a 10% black tint over the whole background image.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Black.copy(alpha = .1f)
            ) {}
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 100.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Sits 100dp from the top, centred horizontally by the row.
                SoldenexImageView(image = R.drawable.soldenex_claim_white, modifier = Modifier.width(200.dp))
            }

            // Placed unconditionally, so the sheet is part of the screen whenever it is composed.
            ModalBottomSheet(
                // Dismissing re-expands the sheet so it stays visible
                onDismissRequest = {
                    scope.launch {
                        // expand is a suspending call, so it runs in the composition's coroutine
                        // scope rather than directly in the callback.
                        sheetState.expand()
                    }
                },
                sheetState = sheetState
            ) {
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(18.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons take weight 1f, so they split the width left after the 16dp
                        // spacer equally.
                        SoldenexOutlinedTextButton(
                            text = stringResource(R.string.register),
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(16.dp),
                            onClick = {
                                event(WelcomeEvent.OnRegisterClicked)
                            }
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        SoldenexButton(
                            text = stringResource(R.string.login),
                            shape = RoundedCornerShape(16.dp),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                event(WelcomeEvent.OnLoginClicked)
                            }
                        )
                    }
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                    )
                    // The privacy link reports through an event like the buttons do. The dialog
                    // then appears only once the state comes back with showPrivacyPolicy set.
                    ClickableAgreementText(
                        onPrivacyClicked = {
                            event(WelcomeEvent.OnPrivacyPolicyClicked)
                        },
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    // Leaves 100dp of empty space below the agreement text, inside the sheet.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                    )
                }
            }
        }
    }

    /**
     * Test tag names exposed for UI tests to look up composables.
     */
    companion object {
        const val TITLE_TEST_TAG = "TITLE_TEST_TAG"
        const val SUB_TITLE_TEST_TAG = "SUB_TITLE_TEST_TAG"
        const val RADIO_GROUP_TEST_TAG = "RADIO_GROUP_TEST_TAG"
        const val IMAGE_VIEW_TEST_TAG = "IMAGE_VIEW_TEST_TAG"

        @JvmStatic
        fun newInstance(): RegistrationFragment {
            return RegistrationFragment()
        }
    }
}
