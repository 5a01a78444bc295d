/*
 * Wraps the re-upload layout, whose FrameLayout root is the only view this binding references.
 * Both inflate overloads end in bind, which null-checks the root and casts it.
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

public final class FragmentReUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentReUploadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only lends layout params. If attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_re_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReUploadBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced at runtime, so this explicit check turns a null argument
    // into an exception that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentReUploadBinding((FrameLayout) rootView);
  }
}
