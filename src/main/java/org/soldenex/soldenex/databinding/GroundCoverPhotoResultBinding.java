/*
 * Binds R.layout.ground_cover_photo_result, a ScrollView root that holds the captured photo card
 * and the actions that follow it. inflate creates the tree and hands its root to bind. bind looks
 * up each of the seven children in order and throws on the first one that is absent. The camera
 * binding also calls bind directly on its included view, so this class serves both as a standalone
 * binding and as a nested one.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class GroundCoverPhotoResultBinding implements ViewBinding {
  /**
   * The ScrollView root. bind casts the given view only at the final construction step, so a wrong
   * root type fails there with ClassCastException, after every child has been found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final CardView displayPhotoCardView;

  @NonNull
  public final ImageView displayPhotoImageView;

  @NonNull
  public final AppCompatTextView finishGroundCover;

  @NonNull
  public final AppCompatTextView instructionsText1;

  /**
   * Declared as AppCompatTextView, not a Button, because bind assigns the lookup result to this
   * type. A layout element of another type fails at that assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView retakeButton;

  @NonNull
  public final Button takeNextGroundCoverPhoto;

  private GroundCoverPhotoResultBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull CardView displayPhotoCardView, @NonNull ImageView displayPhotoImageView,
      @NonNull AppCompatTextView finishGroundCover,
      @NonNull AppCompatTextView instructionsText1, @NonNull AppCompatTextView retakeButton,
      @NonNull Button takeNextGroundCoverPhoto) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.displayPhotoCardView = displayPhotoCardView;
    this.displayPhotoImageView = displayPhotoImageView;
    this.finishGroundCover = finishGroundCover;
    this.instructionsText1 = instructionsText1;
    this.retakeButton = retakeButton;
    this.takeNextGroundCoverPhoto = takeNextGroundCoverPhoto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundCoverPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached to a container nor given layout
    // params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundCoverPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false keeps the returned view as this layout's root and lets
    // its layout params match parent.
    View root = inflater.inflate(R.layout.ground_cover_photo_result, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundCoverPhotoResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first null lookup leaves id at that view's id. When every view is found, the block
    // returns and the throw below is skipped.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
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

      id = R.id.finishGroundCover;
      AppCompatTextView finishGroundCover = ViewBindings.findChildViewById(rootView, id);
      if (finishGroundCover == null) {
        break missingId;
      }

      id = R.id.instructions_text1;
      AppCompatTextView instructionsText1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText1 == null) {
        break missingId;
      }

      id = R.id.retakeButton;
      AppCompatTextView retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.takeNextGroundCoverPhoto;
      Button takeNextGroundCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (takeNextGroundCoverPhoto == null) {
        break missingId;
      }

      // Built only after all seven lookups have succeeded, so every field is non-null.
      return new GroundCoverPhotoResultBinding((ScrollView) rootView, appCompatTextView,
          displayPhotoCardView, displayPhotoImageView, finishGroundCover, instructionsText1,
          retakeButton, takeNextGroundCoverPhoto);
    }
    // Only reached through a break. The message names the first missing view in lookup order, not
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
