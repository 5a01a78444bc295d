/*
 * Shows a fixed screen of photo tips during a tree measurement: five pairs of "do" and "don't"
 * example pictures, each followed by a line of guide text, drawn by Compose inside a view-based
 * fragment layout. The fragment inflates its XML layout, binds it, wires the toolbar to go back or
 * open a finish-measurement dialog, and hands the tips composable to a view in that layout. An
 * audio guide object lives from each resume until the next resume or until the view is destroyed,
 * with a pause call in between. The activity-scoped view model is used only to log the screen view
 * on every resume.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.soldenex.soldenex.ui.common.SoldenexHeading
import org.soldenex.soldenex.ui.common.SoldenexImageView
import org.soldenex.soldenex.ui.common.SoldenexSubHeading
import org.soldenex.soldenex.ui.theme.quicksand
import org.soldenex.soldenex.ui.theme.red40

/**
 * Hilt injection comes through the generated base class, so this fragment must be hosted by a
 * Hilt-enabled activity.
 */
@AndroidEntryPoint
class GoodPhotosTipsFragment : Hilt_GoodPhotosTipsFragment() {
    /**
     * Uses bind rather than inflate because onCreateView already inflates the layout; the binding
     * is only usable while the fragment's view exists, from onViewCreated until onDestroyView.
     */
    private val binding by viewBinding(GoodPhotosTipsFragmentBinding::bind)
    /**
     * Scoped to the host activity, so this fragment shares one TMViewModel instance with the other
     * fragments of that activity.
     */
    private val viewModel: TMViewModel by activityViewModels()
    /**
     * Null before the first resume and after onDestroyView; each onResume replaces it.
     */
    private var audioGuideUtils: AudioGuideUtils? = null
    /**
     * Built on the first exit tap and then reused for every later tap while this fragment instance
     * lives.
     */
    private val finishMeasurementDialog by lazy { FinishMeasurementDialog.newInstance() }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.good_photos_tips_fragment, container, false)

    /**
     * Runs each time a new view is created, for example after coming back from the back stack, so
     * the toolbar and Compose content are wired afresh for every view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Back pops this fragment off the navigation stack; exit does not leave at once but goes
     * through showDialog.
     */
    private fun setUpViews() {
        binding.toolbarGuide.setUpSOLDENEXToolbar(
            onBack = { findNavController().popBackStack() },
            onExit = { showDialog() }
        )
        // The screen's ScrollView scrolls the tips.
        binding.tipsView.setContent {
            GoodPhotosTips()
        }
    }

    /**
     * Skips the dialog when the fragment is not added or not visible, since childFragmentManager
     * needs an attached fragment; a tap in that state does nothing.
     */
    private fun showDialog() {
        if (this.isAdded && isVisible) {
            finishMeasurementDialog.show(childFragmentManager, "finish measurement")
        }
    }

    /**
     * The logged screen name is a fixed string, so renaming the class does not change what is
     * logged.
     */
    override fun onResume() {
        super.onResume()
        viewModel.logScreenView("GoodPhotosTipsFragment")
        // A new AudioGuideUtils is built on every resume, so returning to this screen releases the
        // previous instance here before replacing it; onDestroyView releases the current
        // one.
        audioGuideUtils?.releaseAudioGuide()
        audioGuideUtils =
            AudioGuideUtils(
                requireContext(),
                lifecycleScope,
                binding.audioComponent,
            ).also { it.setupAudioGuide() }
    }

    /**
     * The paused instance is kept but never resumed; it is the one the next onResume releases
     * before building a new one.
     */
    override fun onPause() {
        super.onPause()
        audioGuideUtils?.pauseAudioGuide()
    }

    /**
     * Release runs before super.onDestroyView, while the binding and its audio component still
     * exist. The field is then cleared so a later onResume finds nothing left to release.
     */
    override fun onDestroyView() {
        audioGuideUtils?.releaseAudioGuide()
        audioGuideUtils = null
        super.onDestroyView()
    }
}

/**
 * Takes no parameters and holds no state; it only reads string and drawable resources. Each tip
 * section follows one pattern: an image row, a 10dp spacer, a subheading, then a 16dp spacer
 * before the next section, except the last, which ends at its subheading.
 */
@Composable
fun GoodPhotosTips(){
    // Top arrangement and Start alignment stack the sections from the top left; the 32dp start and
    // end padding repeated in every row and subheading gives all sections the same side margins.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // title
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            // The first heading takes the theme style of SoldenexHeading, while the second overrides
            // it below; both use the same start padding so they sit over the "do" and "don't"
            // image columns.
            SoldenexHeading(stringResource(R.string.do_txt), Modifier)
            // Only the colour differs in intent here: red40 marks the "don't" side. The size,
            // weight and family are repeated so the override matches the default heading look.
            SoldenexHeading(
                stringResource(R.string.dont_txt),
                Modifier,
                textStyle = TextStyle(
                    color = red40,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = quicksand,
                    textAlign = TextAlign.Start
                )
            )
        }

        // Separates the headings from the first image row.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // example pics for day light
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Two fixed 120 by 72dp images with SpaceBetween sit one at each padded edge. On a
            // 360dp-wide screen the row has 360 - 64 = 296dp, leaving 56dp between them; below
            // 304dp of width (240 + 64) the pair no longer fits side by side at full size.
            SoldenexImageView(
                image = R.drawable.light_do,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
            // The right-hand image is the "don't" example, under the red heading.
            SoldenexImageView(
                image = R.drawable.light_dont,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
        }

        // The smaller 10dp gap keeps the guide text next to the pictures it explains.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // sub heading
        SoldenexSubHeading(
            Modifier.padding(start = 32.dp, end = 32.dp),
            stringResource(R.string.photo_brightness_guide)
        )

        // The larger 16dp gap closes the brightness section before the next image pair.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))

        // example pics for clear photos
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Same size and arrangement as the brightness row, so the two columns line up down the
            // whole screen.
            SoldenexImageView(
                image = R.drawable.clear_do,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
            SoldenexImageView(
                image = R.drawable.clear_dont,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // sub heading
        SoldenexSubHeading(
            Modifier.padding(start = 32.dp, end = 32.dp),
            stringResource(R.string.photo_clear_guide)
        )

        // Closes the clear-photo section.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))

        // example pics for card placement
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Card placement pair; its explanation is the card_placement_guide text below.
            SoldenexImageView(
                image = R.drawable.placement_do,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
            SoldenexImageView(
                image = R.drawable.placement_dont,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // sub heading
        SoldenexSubHeading(
            Modifier.padding(start = 32.dp, end = 32.dp),
            stringResource(R.string.card_placement_guide)
        )

        // Closes the card placement section.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))

        // example pics for the card box
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Card box pair, explained by card_box_guide below.
            SoldenexImageView(
                image = R.drawable.box_do,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
            SoldenexImageView(
                image = R.drawable.box_dont,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // sub heading
        SoldenexSubHeading(
            Modifier.padding(start = 32.dp, end = 32.dp),
            stringResource(R.string.card_box_guide)
        )

        // Closes the card box section before the final pair.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))

        // example pics for photo distance
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Photo distance pair, the last section on the screen.
            SoldenexImageView(
                image = R.drawable.distance_do,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
            SoldenexImageView(
                image = R.drawable.distance_dont,
                modifier = Modifier
                    .width(120.dp)
                    .height(72.dp)
            )
        }

        // After this spacer only the distance guide text follows; no trailing spacer closes the
        // column.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp))

        // sub heading
        SoldenexSubHeading(
            Modifier.padding(start = 32.dp, end = 32.dp),
            stringResource(R.string.photo_distance_guide)
        )

    }
}

/**
 * Renders the tips in Android Studio inside a full device frame, with system bars; it is not used
 * by the fragment.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewGoodPhotosTips(){
    // Shows the composable on its own, so the toolbar, audio component and scroll container from
    // the XML layout do not appear in the preview.
    GoodPhotosTips()
}
