/*
 * Ties the activity_main layout's views to typed fields. inflate creates the view tree and hands
 * its root to bind, which looks up the three required children by id in a fixed order. The first
 * missing child stops the lookups and raises a NullPointerException; otherwise the children are
 * wrapped together with the root.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

/**
 * Binding for activity_main: the navigation host, the storage warning above it and the
 * bottom bar below it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelOutOfStorage;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ComposeView navigationComposeView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelOutOfStorage,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ComposeView navigationComposeView) {
    this.rootView = rootView;
    this.labelOutOfStorage = labelOutOfStorage;
    this.navHostFragment = navHostFragment;
    this.navigationComposeView = navigationComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; the addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break leaves the block past the return, with id still holding the failed lookup. For
    // example, if nav_host_fragment is absent, the message ends with its full resource name in
    // package:id/nav_host_fragment form.
    missingId: {
      id = R.id.labelOutOfStorage;
      TextView labelOutOfStorage = ViewBindings.findChildViewById(rootView, id);
      if (labelOutOfStorage == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigationComposeView;
      ComposeView navigationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationComposeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView,
          labelOutOfStorage, navHostFragment, navigationComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
