/*
 * Counts down fifteen seconds in one-second steps, doing nothing on each tick, then enables the
 * GPS modal's try-again-later button.
 */
package org.soldenex.soldenex.ui.landsurvey.screens

import android.os.CountDownTimer
import org.soldenex.soldenex.databinding.GpsModalBinding

internal class GpsModalCountDownTimer(
    private val binding: GpsModalBinding,
) : CountDownTimer(15_000, 1_000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        binding.tryAgainLaterBtn.isEnabled = true
    }
}
