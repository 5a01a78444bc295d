/*
 * Binds the single-TM guide layout, whose root is a ScrollView, to typed fields: eight plain view
 * lookups and one nested binding. bind finds each required view by ID in a fixed order. For
 * audio_component it passes the found view to AudioLayoutBinding.bind and keeps that object rather
 * than the raw view. Both inflate overloads end in bind, and the private constructor is reached
 * only from there. So a returned instance holds a found value in every field, and the first
 * missing ID aborts construction with a NullPointerException.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentSingleTmGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * Holds a nested binding rather than a view: callers reach the audio section through this
   * object's own members instead of through a raw View.
   */
  @NonNull
  public final AudioLayoutBinding audioComponent;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView photoTitleTextView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  /**
   * Parameter order must match the call at the end of bind. audioComponent arrives already wrapped
   * as an AudioLayoutBinding.
   */
  private FragmentSingleTmGuideBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AudioLayoutBinding audioComponent,
      @NonNull Button continueBtn, @NonNull ProgressBar loading,
      @NonNull TextView photoTitleTextView, @NonNull TextView text, @NonNull Toolbar toolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView3 = appCompatTextView3;
    this.audioComponent = audioComponent;
    this.continueBtn = continueBtn;
    this.loading = loading;
    this.photoTitleTextView = photoTitleTextView;
    this.text = text;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleTmGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleTmGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching, so any parent only shapes layout params. If attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_single_tm_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleTmGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id naming the missing view. A full pass returns from
    // inside the block.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.audio_component;
      // Fetched as plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding built next.
      View audioComponent = ViewBindings.findChildViewById(rootView, id);
      if (audioComponent == null) {
        break missingId;
      }
      // If AudioLayoutBinding.bind throws, that exception surfaces unchanged instead of this
      // method's missing-ID message, and the lookups after it never run.
      AudioLayoutBinding binding_audioComponent = AudioLayoutBinding.bind(audioComponent);

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photoTitleTextView;
      TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTextView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or ClassCastException is thrown.
      return new FragmentSingleTmGuideBinding((ScrollView) rootView, appCompatImageView3,
          appCompatTextView3, binding_audioComponent, continueBtn, loading, photoTitleTextView,
          text, toolbar, view);
    }
    // For example, if audio_component binds but continue_btn is absent, id is R.id.continue_btn.
    // The message ends with a name of the form package:id/continue_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
