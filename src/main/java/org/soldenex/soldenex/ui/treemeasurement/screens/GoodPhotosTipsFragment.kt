package org.soldenex.soldenex.ui.treemeasurement.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import org.soldenex.soldenex.R
import org.soldenex.soldenex.ui.forestinventory.dialogs.FinishMeasurementDialog
import org.soldenex.soldenex.ui.treemeasurement.TMViewModel
import org.soldenex.soldenex.util.setUpSOLDENEXToolbar
import org.soldenex.soldenex.databinding.GoodPhotosTipsFragmentBinding

@AndroidEntryPoint
class GoodPhotosTipsFragment : Hilt_GoodPhotosTipsFragment() {
    /**
     * Binding is only valid between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(GoodPhotosTipsFragmentBinding::bind)
    private val viewModel: TMViewModel by activityViewModels()
    private var audioGuideUtils: AudioGuideUtils? = null
    /**
     * Created lazily and reused, so repeated finish clicks show the same dialog instance.
     */
    private val finishMeasurementDialog by lazy { FinishMeasurementDialog.newInstance() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.good_photos_tips_fragment, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        binding.toolbarGuide.setUpSOLDENEXToolbar(
            onBackClick = { findNavController().popBackStack() },
            onClickFinish = { showDialog() }
        )
        binding.tipsView.setContent {
            GoodPhotosTipsSheet()
        }
    }

    private fun showDialog() {
        // Showing the dialog on a detached or hidden fragment would fail on childFragmentManager,
        // so finish clicks are ignored then.
        if (this.isAdded && isVisible) {
            finishMeasurementDialog.show(childFragmentManager, "finish measurement")
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreenView("GoodPhotosTipsFragment")
        // A new AudioGuideUtils is built on every resume, so returning to this screen replaces the
        // previous instance without releasing it here; only onDestroyView releases the current
        // one.
        audioGuideUtils =
            AudioGuideUtils(
                requireContext(),
                lifecycleScope,
                binding.audioComponent,
            ).also { it.setupAudioGuide() }
    }

    override fun onPause() {
        super.onPause()
        audioGuideUtils?.pauseAudioGuide()
    }

    override fun onDestroyView() {
        // Release happens before super.onDestroyView so the binding-backed audio component is
        // still reachable.
        audioGuideUtils?.releaseAudioGuide()
        audioGuideUtils = null
        super.onDestroyView()
    }
}
