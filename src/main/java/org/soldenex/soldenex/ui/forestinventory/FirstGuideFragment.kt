/*
 * The view is inflated in onCreateView and bound by a delegate, and two view models are shared
 * with the activity. onViewCreated keeps continue disabled until the measurement flag turns true,
 * then starts the measurement setup. The audio guide is rebuilt on each resume, paused on pause
 * and released with the view. Continue copies the activity into the zones view model before
 * deciding where to go.
 */
package org.soldenex.soldenex.ui.forestinventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentFirstGuideBinding
import org.soldenex.soldenex.ui.gonogozones.GoNoGoZonesViewModel
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.ui.treemeasurement.screens.AudioGuideUtils
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

/**
 * Guide before the trees of a tree survey are measured; continue is enabled once the survey's
 * measuring has started, and opens the go/no-go zones screen when the activity has a plot or zones,
 * else the ground-cover camera when those photos are due, else the tree camera.
 */
class FirstGuideFragment : Fragment() {

    /**
     * Bound to the view from onCreateView, so use it only while that view exists.
     */
    private val binding by viewBinding(FragmentFirstGuideBinding::bind)
    /**
     * Activity-scoped, so the measurement state carries over to the screens this one navigates to.
     */
    private val viewModel: TMViewModel by activityViewModels()
    private val zonesViewModel: GoNoGoZonesViewModel by activityViewModels()
    /**
     * Null until the first resume and again after onDestroyView.
     */
    private var audioGuideUtils: AudioGuideUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_first_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the view lifecycle starts, so the value arrives after the disabled
        // state below is set. A true value therefore enables the button, while false changes
        // nothing.
        viewModel.hasInitializedMeasurementObject.observe(viewLifecycleOwner) { initialized ->
            if (initialized) {
                binding.continueBtn.isEnabled = true
                binding.loading.visibility = View.GONE
            }
        }
        with(binding) {
            // Starts disabled with the spinner showing, so continue cannot run before setup is
            // done.
            continueBtn.isEnabled = false
            loading.visibility = View.VISIBLE
            continueBtn.setOnClickListener {
                // Launched in the view's scope, so the check is cancelled if the view goes away
                // first.
                viewLifecycleOwner.lifecycleScope.launch {
                    // With a plot or go/no-go zones, the zones screen comes before the camera.
                    zonesViewModel.activityEntityAndJson = viewModel.activityEntityAndJson
                    if (zonesViewModel.activityHasPlotOrZones()) {
                        findNavController().navigate(R.id.goNoGoZonesFragment)
                        return@launch
                    }
                    // Without an inventory id, -1 is passed to isGroundCoverPhotoNext.
                    val groundCoverNext = viewModel.isGroundCoverPhotoNext(viewModel.inventoryId ?: -1L)
                    findNavController().navigate(
                        if (groundCoverNext) R.id.groundCoverCameraFragment else R.id.treeMeasurementCameraFragment
                    )
                }
            }
            // Back pops one screen; the second action returns to homeFragment and keeps it on the
            // stack.
            toolbarGuide.setUpSOLDENEXToolbar(
                { findNavController().popBackStack() },
                { findNavController().popBackStack(R.id.homeFragment, false) }
            )
        }
        // Runs last, after the observer and the disabled state are in place.
        viewModel.initializeMeasurementObject(view)
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenView("FirstGuideFragment")
        // Releases the player from an earlier resume, so only one instance is held at a time.
        audioGuideUtils?.releaseAudioGuide()
        // Uses the view's scope, so the guide's coroutines end with the view.
        audioGuideUtils = AudioGuideUtils(
            requireContext(),
            viewLifecycleOwner.lifecycleScope,
            binding.audioComponent
        ).also { it.setupAudioGuide() }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player is released on the next resume or when the view is destroyed.
        audioGuideUtils?.pauseAudioGuide()
    }

    override fun onDestroyView() {
        // Released and cleared before super, so no later callback reaches a released player.
        audioGuideUtils?.releaseAudioGuide()
        audioGuideUtils = null
        super.onDestroyView()
    }
}
