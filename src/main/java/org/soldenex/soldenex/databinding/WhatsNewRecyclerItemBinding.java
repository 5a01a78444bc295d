/*
 * Wraps the whats_new_recycler_item layout, a CardView root holding a title text view, a detail
 * text view and an image view, all AppCompat types. Inflation and binding follow one route:
 * inflate builds the card and calls bind. bind looks up the three children in the order details,
 * image, title and throws on the first one absent.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class WhatsNewRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView whatsNewDetailsTextView;

  @NonNull
  public final AppCompatImageView whatsNewImageView;

  @NonNull
  public final AppCompatTextView whatsNewTitleTextView;

  /**
   * Private: bind is the only creator, passing the cast CardView root and three children it has
   * checked are non-null.
   */
  private WhatsNewRecyclerItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView whatsNewDetailsTextView,
      @NonNull AppCompatImageView whatsNewImageView,
      @NonNull AppCompatTextView whatsNewTitleTextView) {
    this.rootView = rootView;
    this.whatsNewDetailsTextView = whatsNewDetailsTextView;
    this.whatsNewImageView = whatsNewImageView;
    this.whatsNewTitleTextView = whatsNewTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout params that depend on a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whats_new_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewRecyclerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because id is updated before each lookup, a break leaves it on the failing ID. With the
      // image absent, the message names whatsNewImageView, not the title looked up after it.
      id = R.id.whatsNewDetailsTextView;
      AppCompatTextView whatsNewDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewDetailsTextView == null) {
        break missingId;
      }

      id = R.id.whatsNewImageView;
      AppCompatImageView whatsNewImageView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewImageView == null) {
        break missingId;
      }

      id = R.id.whatsNewTitleTextView;
      AppCompatTextView whatsNewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTitleTextView == null) {
        break missingId;
      }

      return new WhatsNewRecyclerItemBinding((CardView) rootView, whatsNewDetailsTextView,
          whatsNewImageView, whatsNewTitleTextView);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
