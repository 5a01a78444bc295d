/*
 * Drives one audio track from three views of a bound layout. The button toggles between play and
 * pause by asking the player whether it is playing. Starting playback launches a coroutine that
 * copies the player's position into the seek bar every 500 ms. Every seek bar change, whether it
 * comes from that loop or from the user's drag, rewrites the time-left label. setupAudioGuide must
 * run first to wire the listeners. The player is shared state: playAudioGuide creates it lazily
 * and releaseAudioGuide drops it, so playing after a release builds a fresh player.
 */
package org.soldenex.soldenex.ui.treemeasurement.screens

import android.content.Context
import android.media.MediaPlayer
import android.widget.SeekBar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.AudioLayoutBinding
import org.soldenex.soldenex.util.showToast

/**
 * Plays the spoken tree-measurement guide from the audio component of a guide screen: the button
 * plays and pauses it, the seek bar shows and moves the position, and the label shows the time
 * left. The player is made on the first play and lives until releaseAudioGuide.
 */
class AudioGuideUtils(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val audioComponent: AudioLayoutBinding
) {
    /**
     * Null until the first play and again after releaseAudioGuide; the click handler and
     * showTimeLeft treat null as not playing and as having no duration.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The coroutine that polls the position. stopProgressUpdates cancels and clears it before any
     * new one starts, so only one is kept.
     */
    private var progressJob: Job? = null

    fun setupAudioGuide() = with(audioComponent) {
        playPauseButton.setImageResource(R.drawable.ic_play)
        // Before the first play the player is null, so the bar starts at 0; a later setup with a
        // live player keeps its position.
        audioSeekBar.progress = mediaPlayer?.currentPosition ?: 0
        playPauseButton.setOnClickListener {
            if (mediaPlayer?.isPlaying == true) pauseAudioGuide() else playAudioGuide()
        }
        audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's drags seek. Progress set by the polling loop also lands here
                // with fromUser false, and without this check each poll would seek the player to
                // where it already is.
                if (fromUser) mediaPlayer?.seekTo(progress)
                // Runs for both sources, so the label follows playback as well as drags.
                showTimeLeft(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    private fun playAudioGuide() {
        // Reuses the stored player if there is one. MediaPlayer.create returns null when the
        // resource can't be prepared; only a created player is stored, sets the bar's max and gets
        // the completion handler.
        val player = mediaPlayer ?: MediaPlayer.create(context, R.raw.audio_guide)?.also { player ->
            mediaPlayer = player
            audioComponent.audioSeekBar.max = player.duration
            // At the end of the track the bar and the button go back to their start state, and the
            // player is kept for the next play.
            player.setOnCompletionListener {
                stopProgressUpdates()
                audioComponent.playPauseButton.setImageResource(R.drawable.ic_play)
                audioComponent.audioSeekBar.progress = 0
            }
        }
        // Only creation can fail here; the user sees the general error and nothing else changes.
        if (player == null) {
            context.showToast(context.getString(R.string.general_error))
            return
        }
        player.start()
        audioComponent.playPauseButton.setImageResource(R.drawable.ic_pause)
        // Cancels a loop left from an earlier play, so two loops never write the bar at once.
        stopProgressUpdates()
        progressJob = coroutineScope.launch {
            // Ends by itself once the player stops, for example at completion. At 500 ms per step,
            // a 90 000 ms track gets about 180 bar updates.
            while (isActive && player.isPlaying) {
                audioComponent.audioSeekBar.progress = player.currentPosition
                delay(500)
            }
        }
    }

    fun pauseAudioGuide() {
        stopProgressUpdates()
        // Pausing a player that isn't playing is skipped; the icon is reset either way.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        audioComponent.playPauseButton.setImageResource(R.drawable.ic_play)
    }

    fun releaseAudioGuide() {
        stopProgressUpdates()
        // After this, the next play builds a new player and sets the bar's max again.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }

    private fun showTimeLeft(position: Int) {
        // With no player there is no duration, so the label is left as it is.
        val duration = mediaPlayer?.duration ?: return
        // Example: duration 125 000 ms and position 5 500 ms leave 119 500 ms, which is 119 whole
        // seconds, shown as 1:59. A position past the end clamps to 0:00.
        val secondsLeft = (duration - position).coerceAtLeast(0) / 1000
        audioComponent.audioDuration.text =
            String.format(Locale.US, "%d:%02d", secondsLeft / 60, secondsLeft % 60)
    }
}
