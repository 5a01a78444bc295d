/*
 * Ties the audio_layout views to typed fields: the title and duration texts, the seek bar and the
 * play/pause button. inflate builds the layout and passes its root to bind. bind requires all four
 * children and returns a binding only if each one is found.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

/**
 * Binding for audio_layout, the audio guide player included by the guide and tips screens.
 */
public final class AudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final AppCompatImageButton playPauseButton;

  private AudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioDuration,
      @NonNull SeekBar audioSeekBar,
      @NonNull TextView audioTitle,
      @NonNull AppCompatImageButton playPauseButton) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioSeekBar = audioSeekBar;
    this.audioTitle = audioTitle;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params, while attaching waits for the addView below.
    View root = inflater.inflate(R.layout.audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first failure, so the exception names only that view. If audioTitle and
    // playPauseButton are both absent, only audioTitle is reported.
    missingId: {
      id = R.id.audioDuration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioSeekBar;
      // The found view is cast to SeekBar on assignment, so a view of another class under this id
      // throws ClassCastException rather than the NullPointerException below.
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      AppCompatImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new AudioLayoutBinding((LinearLayout) rootView,
          audioDuration, audioSeekBar, audioTitle, playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
