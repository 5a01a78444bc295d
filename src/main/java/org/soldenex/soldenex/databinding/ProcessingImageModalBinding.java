/*
 * Binds the processing image modal layout to typed fields. Either inflate overload builds the tree
 * from R.layout.processing_image_modal and passes its root to bind, which looks up ten child views
 * by id and throws a NullPointerException naming the first missing one. The private constructor
 * only stores what bind found, so every public field is non-null, and getRoot returns the
 * ConstraintLayout the lookups started from.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class ProcessingImageModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Found under the id R.id.good_photos_tips, so search the layout for that spelling rather than
   * for the field name.
   */
  @NonNull
  public final TextView goodPhotosTips;

  /**
   * A child CardView found by id, not the root; the root of this binding stays a ConstraintLayout.
   */
  @NonNull
  public final CardView modalCardView;

  @NonNull
  public final Button notNowButton;

  /**
   * Found under the id R.id.progress_bar, which is spelled differently from the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView retakePhotoDescription;

  @NonNull
  public final Button retakePhotoDialogButton;

  @NonNull
  public final Button seeTipsBtn;

  @NonNull
  public final Button skipMeasurementDialogButton;

  private ProcessingImageModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView goodPhotosTips,
      @NonNull CardView modalCardView, @NonNull Button notNowButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView retakePhotoDescription, @NonNull Button retakePhotoDialogButton,
      @NonNull Button seeTipsBtn, @NonNull Button skipMeasurementDialogButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.goodPhotosTips = goodPhotosTips;
    this.modalCardView = modalCardView;
    this.notNowButton = notNowButton;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.retakePhotoDescription = retakePhotoDescription;
    this.retakePhotoDialogButton = retakePhotoDialogButton;
    this.seeTipsBtn = seeTipsBtn;
    this.skipMeasurementDialogButton = skipMeasurementDialogButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingImageModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingImageModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the tree itself; attaching is left to the check
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.processing_image_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in a fixed order and stops at the first view it cannot find; rootView
   * must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ProcessingImageModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.good_photos_tips;
      TextView goodPhotosTips = ViewBindings.findChildViewById(rootView, id);
      if (goodPhotosTips == null) {
        break missingId;
      }

      id = R.id.modalCardView;
      CardView modalCardView = ViewBindings.findChildViewById(rootView, id);
      if (modalCardView == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.retakePhotoDescription;
      TextView retakePhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoDescription == null) {
        break missingId;
      }

      id = R.id.retakePhotoDialogButton;
      Button retakePhotoDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoDialogButton == null) {
        break missingId;
      }

      id = R.id.seeTipsBtn;
      Button seeTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeTipsBtn == null) {
        break missingId;
      }

      id = R.id.skipMeasurementDialogButton;
      Button skipMeasurementDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (skipMeasurementDialogButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root of another type throws
      // ClassCastException here.
      return new ProcessingImageModalBinding((ConstraintLayout) rootView, errorLayout,
          goodPhotosTips, modalCardView, notNowButton, progressBar, progressLayout,
          retakePhotoDescription, retakePhotoDialogButton, seeTipsBtn, skipMeasurementDialogButton);
    }
    // Example: if seeTipsBtn were missing, the eight lookups before it succeed, id holds
    // R.id.seeTipsBtn, the message ends in id/seeTipsBtn, and skipMeasurementDialogButton is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
