/*
 * Binds the profile page header layout, whose root is a CardView, to its two text views. inflate
 * builds the tree and bind finds tvPhoneNumber, then tvUserProfileGreeting, by id, throwing a
 * NullPointerException that names the first one missing; getRoot returns the card itself.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class ProfilePageHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserProfileGreeting;

  private ProfilePageHeaderBinding(@NonNull CardView rootView, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvUserProfileGreeting) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserProfileGreeting = tvUserProfileGreeting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; a non-null parent only supplies layout parameters, and
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.profile_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePageHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserProfileGreeting;
      // Searched only after tvPhoneNumber was found, so if both are missing the error names
      // tvPhoneNumber.
      TextView tvUserProfileGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileGreeting == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, so binding a view from another layout fails
      // here even if both ids were found.
      return new ProfilePageHeaderBinding((CardView) rootView, tvPhoneNumber, tvUserProfileGreeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
