package org.soldenex.soldenex.ui.treemeasurement.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentSingleTmGuideBinding
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar

class SingleTMGuideFragment : Fragment() {

    /**
     * The binding comes from the layout that onCreateView inflates, bound through
     * FragmentSingleTmGuideBinding::bind, so it is only reached from the view callbacks and
     * observers.
     */
    private val binding by viewBinding(FragmentSingleTmGuideBinding::bind)

    /**
     * Scoped to the activity, so this view model and its measurement object are shared with the
     * other fragments of the same activity.
     */
    private val viewModel: TMViewModel by activityViewModels()

    private lateinit var audioGuideUtils: AudioGuideUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_single_tm_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before initializeMeasurementObject is called at the end of
        // this method, so it is in place when initialization reports completion.
        setObservers()

        binding.apply {
            // Continue stays disabled behind the spinner until the observer sees the measurement
            // object reported as initialized.
            continueBtn.isEnabled = false
            loading.visibility = View.VISIBLE


            continueBtn.setOnClickListener {
                findNavController().navigate(R.id.treeMeasurementCameraFragment)
            }



            toolbar.setUpSOLDENEXToolbar(
                { findNavController().popBackStack() },
                {
                    // Passing false pops everything above homeFragment but keeps homeFragment
                    // itself on the stack.
                    findNavController().popBackStack(R.id.homeFragment, false)
                }
            )
        }

        // The fragment's root view is handed to the view model to start initialization.
        this.view?.let {
            viewModel.initializeMeasurementObject(it)
        }
    }

    private fun setObservers() {

        viewModel.hasInitializedMeasurementObject.observe(viewLifecycleOwner) {

            // A false value changes nothing, and no path disables the button again once it has
            // been enabled.
            if (it) {
                binding.apply {
                    continueBtn.isEnabled = true
                    loading.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so each return to this screen sets up the audio guide again,
        // after releasing the one it replaces; onPause relies on this having run first.
        if (::audioGuideUtils.isInitialized) audioGuideUtils.releaseAudioGuide()
        audioGuideUtils = AudioGuideUtils(
            context = requireContext(),
            coroutineScope = lifecycleScope,
            audioComponent = binding.audioComponent
        ).apply { setupAudioGuide() }
    }

    override fun onPause() {
        super.onPause()
        audioGuideUtils.pauseAudioGuide()
    }
}
