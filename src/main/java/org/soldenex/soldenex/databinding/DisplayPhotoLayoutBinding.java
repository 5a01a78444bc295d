/*
 * Ties display_photo_layout's card, image view, next button and retake text to typed fields.
 * inflate creates the tree and passes its root to bind. bind checks the four children in
 * declaration order. It either wraps them with the ConstraintLayout root or throws a
 * NullPointerException naming the first child it could not find.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

/**
 * Binding for display_photo_layout, the captured photo shown over the land survey camera.
 */
public final class DisplayPhotoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView displayPhotoCardView;

  @NonNull
  public final ImageView displayPhotoImageView;

  @NonNull
  public final Button displayPhotoNextButton;

  @NonNull
  public final AppCompatTextView displayPhotoRetakeButton;

  private DisplayPhotoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView displayPhotoCardView,
      @NonNull ImageView displayPhotoImageView,
      @NonNull Button displayPhotoNextButton,
      @NonNull AppCompatTextView displayPhotoRetakeButton) {
    this.rootView = rootView;
    this.displayPhotoCardView = displayPhotoCardView;
    this.displayPhotoImageView = displayPhotoImageView;
    this.displayPhotoNextButton = displayPhotoNextButton;
    this.displayPhotoRetakeButton = displayPhotoRetakeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as passing a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attachToParent then adds it explicitly.
    View root = inflater.inflate(R.layout.display_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayPhotoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Example: with displayPhotoCardView present but displayPhotoImageView absent, the break skips
    // the remaining lookups, and id still equals R.id.displayPhotoImageView for the message.
    missingId: {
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
      // The retake control is typed as AppCompatTextView, so the view under this id must be one or
      // a subclass of it, or the assignment throws ClassCastException.
      AppCompatTextView displayPhotoRetakeButton = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoRetakeButton == null) {
        break missingId;
      }

      return new DisplayPhotoLayoutBinding((ConstraintLayout) rootView,
          displayPhotoCardView, displayPhotoImageView, displayPhotoNextButton, displayPhotoRetakeButton);
    }
    // getResourceName gives the package:type/entry form, so the message names the view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
