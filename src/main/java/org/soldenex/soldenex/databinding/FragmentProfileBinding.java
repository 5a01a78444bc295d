/*
 * Binds the fragment_profile layout, which holds plain views, a ComposeView and two nested
 * bindings for the subtrees with IDs offlineStatus and profile_header. bind finds each child by ID
 * in a fixed order and throws on the first absent one. Each subtree root is first found as a plain
 * View and then passed to its own binding class's bind, and the resulting objects, not the raw
 * views, go to the private constructor. inflate builds the layout, optionally attaches it, then
 * delegates to bind.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView lets Compose UI sit inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeComponentsView;

  @NonNull
  public final TextView mySoldenexTitle;

  /**
   * Stored as a binding object rather than a view, so callers reach the views inside that subtree
   * through its fields.
   */
  @NonNull
  public final OfflineProfileSyncStatusBinding offlineStatus;

  @NonNull
  public final ProfilePageHeaderBinding profileHeader;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeComponentsView, @NonNull TextView mySoldenexTitle,
      @NonNull OfflineProfileSyncStatusBinding offlineStatus,
      @NonNull ProfilePageHeaderBinding profileHeader, @NonNull TextView text,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.composeComponentsView = composeComponentsView;
    this.mySoldenexTitle = mySoldenexTitle;
    this.offlineStatus = offlineStatus;
    this.profileHeader = profileHeader;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, reaches bind; the parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block with id naming the missing view, skipping the
    // constructor.
    missingId: {
      id = R.id.compose_components_view;
      ComposeView composeComponentsView = ViewBindings.findChildViewById(rootView, id);
      if (composeComponentsView == null) {
        break missingId;
      }

      id = R.id.my_soldenex_title;
      TextView mySoldenexTitle = ViewBindings.findChildViewById(rootView, id);
      if (mySoldenexTitle == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // built on the next line.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view;
      // anything it throws propagates out of this bind unchanged.
      OfflineProfileSyncStatusBinding binding_offlineStatus = OfflineProfileSyncStatusBinding.bind(offlineStatus);

      id = R.id.profile_header;
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      // Same pattern as offlineStatus: found as a View, then wrapped by
      // ProfilePageHeaderBinding.bind.
      ProfilePageHeaderBinding binding_profileHeader = ProfilePageHeaderBinding.bind(profileHeader);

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

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, composeComponentsView,
          mySoldenexTitle, binding_offlineStatus, binding_profileHeader, text, toolbar);
    }
    // Only IDs checked directly in the block above can be named here; failures inside the nested
    // binds leave through those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
