/*
 * Wraps the confirm-image layout, whose root must be a FrameLayout, and gives access to that root
 * only. No child views are looked up, so bind just checks for null and casts. Each inflate or bind
 * call returns a new binding.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.soldenex.soldenex.R;

public final class FragmentConfirmImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentConfirmImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false still lets the parent shape the root's layout params, while bind
    // receives the layout root itself; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_confirm_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmImageBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception naming the parameter before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentConfirmImageBinding((FrameLayout) rootView);
  }
}
