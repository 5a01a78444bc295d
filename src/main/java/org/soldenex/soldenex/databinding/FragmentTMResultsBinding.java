/*
 * Binds the TM results layout, whose root is a ScrollView, to eleven typed child references used
 * by callers through public final fields. inflate builds R.layout.fragment_t_m_results and hands
 * the result to bind. bind finds each required view by ID in a fixed order and calls the private
 * constructor only after all of them are non-null. The first missing ID ends bind with a
 * NullPointerException naming that resource, so no instance ever carries a null field. A view of
 * the wrong class under a known ID throws ClassCastException at its assignment instead.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentTMResultsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView diameterTextView;

  @NonNull
  public final CardView displayPhotoCardView;

  @NonNull
  public final ImageView displayPhotoImageView;

  @NonNull
  public final Button displayPhotoNextButton;

  /**
   * Typed AppCompatTextView, so only text-view methods are available on it without a cast. Click
   * listeners still attach through View's setOnClickListener.
   */
  @NonNull
  public final AppCompatTextView displayPhotoRetakeButton;

  @NonNull
  public final TextView photoTitleTextView;

  @NonNull
  public final Button skipMeasurementButton;

  /**
   * An inner ConstraintLayout, separate from the root. getRoot returns the ScrollView, so code
   * that needs this container must use this field.
   */
  @NonNull
  public final ConstraintLayout tmResultsContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvInstructions;

  @NonNull
  public final AppCompatTextView tvPhotoQuality;

  /**
   * Takes twelve arguments in the exact order bind passes them. Adding or removing a view means
   * changing this signature and that call together.
   */
  private FragmentTMResultsBinding(@NonNull ScrollView rootView,
      @NonNull TextView diameterTextView, @NonNull CardView displayPhotoCardView,
      @NonNull ImageView displayPhotoImageView, @NonNull Button displayPhotoNextButton,
      @NonNull AppCompatTextView displayPhotoRetakeButton, @NonNull TextView photoTitleTextView,
      @NonNull Button skipMeasurementButton, @NonNull ConstraintLayout tmResultsContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvInstructions,
      @NonNull AppCompatTextView tvPhotoQuality) {
    this.rootView = rootView;
    this.diameterTextView = diameterTextView;
    this.displayPhotoCardView = displayPhotoCardView;
    this.displayPhotoImageView = displayPhotoImageView;
    this.displayPhotoNextButton = displayPhotoNextButton;
    this.displayPhotoRetakeButton = displayPhotoRetakeButton;
    this.photoTitleTextView = photoTitleTextView;
    this.skipMeasurementButton = skipMeasurementButton;
    this.tmResultsContainer = tmResultsContainer;
    this.toolbar = toolbar;
    this.tvInstructions = tvInstructions;
    this.tvPhotoQuality = tvPhotoQuality;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTMResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTMResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching, when requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_t_m_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTMResultsBinding bind(@NonNull View rootView) {
    // Always set to the ID being looked up, so it identifies the missing view when the block is
    // left early.
    int id;
    // A failed lookup breaks out of this labeled block to the exception below. A complete pass
    // returns from inside it.
    missingId: {
      id = R.id.diameterTextView;
      // Lookups run in this order, and the first null result stops all later lookups.
      TextView diameterTextView = ViewBindings.findChildViewById(rootView, id);
      if (diameterTextView == null) {
        break missingId;
      }

      id = R.id.displayPhotoCardView;
      CardView displayPhotoCardView = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoCardView == null) {
        break missingId;
      }

      id = R.id.displayPhotoImageView;
      ImageView displayPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoImageView == null) {
        break missingId;
      }

      id = R.id.displayPhotoNextButton;
      Button displayPhotoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoNextButton == null) {
        break missingId;
      }

      id = R.id.displayPhotoRetakeButton;
      AppCompatTextView displayPhotoRetakeButton = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoRetakeButton == null) {
        break missingId;
      }

      id = R.id.photoTitleTextView;
      TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTextView == null) {
        break missingId;
      }

      id = R.id.skipMeasurementButton;
      Button skipMeasurementButton = ViewBindings.findChildViewById(rootView, id);
      if (skipMeasurementButton == null) {
        break missingId;
      }

      id = R.id.tmResultsContainer;
      // Assigned to ConstraintLayout. If the view with this ID is another class, the assignment
      // throws ClassCastException rather than reaching the missing-ID path.
      ConstraintLayout tmResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tmResultsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      AppCompatTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvPhotoQuality;
      AppCompatTextView tvPhotoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoQuality == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or ClassCastException is thrown.
      return new FragmentTMResultsBinding((ScrollView) rootView, diameterTextView,
          displayPhotoCardView, displayPhotoImageView, displayPhotoNextButton,
          displayPhotoRetakeButton, photoTitleTextView, skipMeasurementButton, tmResultsContainer,
          toolbar, tvInstructions, tvPhotoQuality);
    }
    // For example, if the first ten views are present and tvPhotoQuality is absent, id holds
    // R.id.tvPhotoQuality. The message then ends with a name of the form
    // package:id/tvPhotoQuality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
