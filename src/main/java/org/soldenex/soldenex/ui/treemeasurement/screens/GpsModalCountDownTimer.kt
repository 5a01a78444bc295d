package org.soldenex.soldenex.ui.treemeasurement.screens

import android.os.CountDownTimer
import org.soldenex.soldenex.databinding.GpsModalBinding

/**
 * Timer that enables the try again later button after 15 seconds
 */
internal class GpsModalCountDownTimer(private val binding: GpsModalBinding) : CountDownTimer(
    15000L,
    1000L
) {
    /**
     * Ticks do nothing; only the finish matters.
     */
    override fun onTick(millisUntilFinished: Long) =
        Unit

    /**
     * After 15 seconds, one second ticks, the try again later button becomes enabled.
     */
    override fun onFinish() {
        binding.tryAgainLaterBtn.isEnabled = true
    }
}
