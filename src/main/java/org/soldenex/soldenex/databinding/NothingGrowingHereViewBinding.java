/*
 * Binds R.layout.nothing_growing_here_view, a LinearLayout root with one image and three text
 * views. inflate creates the tree and hands its root to bind. bind finds each child by id in the
 * order description, image, subtitle, title, and throws with the resource name of the first one
 * that is missing. Only after all four are found does bind cast the root and build the binding.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class NothingGrowingHereViewBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. A root of another type fails with
   * ClassCastException at the final cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nghDescription;

  @NonNull
  public final ImageView nghImage;

  @NonNull
  public final TextView nghSubTitle;

  @NonNull
  public final TextView nghTitle;

  private NothingGrowingHereViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nghDescription, @NonNull ImageView nghImage,
      @NonNull TextView nghSubTitle, @NonNull TextView nghTitle) {
    this.rootView = rootView;
    this.nghDescription = nghDescription;
    this.nghImage = nghImage;
    this.nghSubTitle = nghSubTitle;
    this.nghTitle = nghTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NothingGrowingHereViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NothingGrowingHereViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so the result is this layout's own root, which bind requires.
    // Attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.nothing_growing_here_view, parent, false);
    // This path requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NothingGrowingHereViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it naming the missing view. If
    // ngh_image and ngh_title are both absent, only ngh_image is reported, since it is checked
    // first.
    missingId: {
      id = R.id.ngh_description;
      TextView nghDescription = ViewBindings.findChildViewById(rootView, id);
      if (nghDescription == null) {
        break missingId;
      }

      id = R.id.ngh_image;
      ImageView nghImage = ViewBindings.findChildViewById(rootView, id);
      if (nghImage == null) {
        break missingId;
      }

      id = R.id.ngh_sub_title;
      TextView nghSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (nghSubTitle == null) {
        break missingId;
      }

      id = R.id.ngh_title;
      TextView nghTitle = ViewBindings.findChildViewById(rootView, id);
      if (nghTitle == null) {
        break missingId;
      }

      // All four children are non-null at this point, so every field of the binding is safe to
      // dereference without checks.
      return new NothingGrowingHereViewBinding((LinearLayout) rootView, nghDescription, nghImage,
          nghSubTitle, nghTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
