/*
 * Binds the header card of R.layout.home_page_header, giving direct access to the settings button
 * and the two greeting text views. inflate builds the layout and passes its root to bind. bind
 * checks the three children in a fixed order and throws with the resource name of the first one it
 * does not find.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class HomePageHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to CardView only after all three children have been found. Any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton settingsButton;

  @NonNull
  public final TextView tvUserGreeting;

  @NonNull
  public final TextView tvWelcomeToSoldenex;

  private HomePageHeaderBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton settingsButton, @NonNull TextView tvUserGreeting,
      @NonNull TextView tvWelcomeToSoldenex) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.tvUserGreeting = tvUserGreeting;
    this.tvWelcomeToSoldenex = tvWelcomeToSoldenex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the inflater returns the layout root itself. When attaching is
    // requested, it is done by hand just below.
    View root = inflater.inflate(R.layout.home_page_header, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookup order settingsButton, tvUserGreeting, tvWelcomeToSoldenex decides which id is
    // reported when more than one view is missing.
    missingId: {
      id = R.id.settingsButton;
      AppCompatImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tvUserGreeting;
      TextView tvUserGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGreeting == null) {
        break missingId;
      }

      id = R.id.tvWelcomeToSoldenex;
      TextView tvWelcomeToSoldenex = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeToSoldenex == null) {
        break missingId;
      }

      return new HomePageHeaderBinding((CardView) rootView, settingsButton, tvUserGreeting,
          tvWelcomeToSoldenex);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
