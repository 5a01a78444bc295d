/*
 * Wraps the start-soil-photo layout and keeps only its FrameLayout root, with no child views
 * referenced. Both inflate overloads end in bind, which null-checks the root before casting.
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

public final class FragmentStartSoilPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentStartSoilPhotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartSoilPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartSoilPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with the parent used only for layout params. Attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_soil_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartSoilPhotoBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not checked at runtime, so null is rejected here with an exception
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new FragmentStartSoilPhotoBinding((FrameLayout) rootView);
  }
}
