/*
 * Wraps the tm_prediction_item layout, a LinearLayout root with three TextViews and a nested
 * LinearLayout with ID prediction. bind finds the four children in the order le_detail, le_title,
 * le_value, prediction. A missing one ends the search with an exception naming it. The inflate
 * overloads only create the tree before calling bind.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class TmPredictionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leDetail;

  @NonNull
  public final TextView leTitle;

  @NonNull
  public final TextView leValue;

  /**
   * A separate LinearLayout found by ID below the root, so it is a different object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout prediction;

  private TmPredictionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView leDetail,
      @NonNull TextView leTitle, @NonNull TextView leValue, @NonNull LinearLayout prediction) {
    this.rootView = rootView;
    this.leDetail = leDetail;
    this.leTitle = leTitle;
    this.leValue = leValue;
    this.prediction = prediction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmPredictionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmPredictionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout params here.
    // Attaching is done by addView below, which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.tm_prediction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmPredictionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With le_detail present but le_title absent, the second check breaks out while id still
      // equals R.id.le_title, so that name goes into the message.
      id = R.id.le_detail;
      TextView leDetail = ViewBindings.findChildViewById(rootView, id);
      if (leDetail == null) {
        break missingId;
      }

      id = R.id.le_title;
      TextView leTitle = ViewBindings.findChildViewById(rootView, id);
      if (leTitle == null) {
        break missingId;
      }

      id = R.id.le_value;
      TextView leValue = ViewBindings.findChildViewById(rootView, id);
      if (leValue == null) {
        break missingId;
      }

      id = R.id.prediction;
      LinearLayout prediction = ViewBindings.findChildViewById(rootView, id);
      if (prediction == null) {
        break missingId;
      }

      return new TmPredictionItemBinding((LinearLayout) rootView, leDetail, leTitle, leValue,
          prediction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
