/*
 * Binds the fragment_offline_map layout, whose root is a FrameLayout and whose children are not
 * referenced, so the binding holds only that root; inflate builds and optionally attaches it, then
 * bind wraps it.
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

public final class FragmentOfflineMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOfflineMapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups, since none are needed; the cast below
    // throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOfflineMapBinding((FrameLayout) rootView);
  }
}
