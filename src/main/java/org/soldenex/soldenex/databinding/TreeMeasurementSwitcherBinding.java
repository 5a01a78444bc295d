/*
 * Wraps the tree_measurement_switcher layout, a ConstraintLayout root whose nine required
 * descendants are a CardView, another ConstraintLayout, two LinearLayouts and five TextViews.
 * Callers get each one as a typed field after bind has checked, in declaration order, that all are
 * present. inflate builds the tree first and delegates to bind, so both paths go through the same
 * checks.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class TreeMeasurementSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final CardView tmSwitcherCardView;

  /**
   * Typed as LinearLayout, so text cannot be set on it directly; the separate heading and
   * subheading fields are the TextViews.
   */
  @NonNull
  public final LinearLayout tvBigTree;

  @NonNull
  public final TextView tvBigTreeHeading;

  @NonNull
  public final TextView tvBigTreeSubHeading;

  @NonNull
  public final TextView tvSeedling;

  @NonNull
  public final LinearLayout tvSmallTree;

  @NonNull
  public final TextView tvSmallTreeHeading;

  @NonNull
  public final TextView tvSmallTreeSubHeading;

  /**
   * Private constructor storing ten references. bind supplies the cast root and the nine children
   * after all lookups succeed.
   */
  private TreeMeasurementSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewLayout, @NonNull CardView tmSwitcherCardView,
      @NonNull LinearLayout tvBigTree, @NonNull TextView tvBigTreeHeading,
      @NonNull TextView tvBigTreeSubHeading, @NonNull TextView tvSeedling,
      @NonNull LinearLayout tvSmallTree, @NonNull TextView tvSmallTreeHeading,
      @NonNull TextView tvSmallTreeSubHeading) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.tmSwitcherCardView = tmSwitcherCardView;
    this.tvBigTree = tvBigTree;
    this.tvBigTreeHeading = tvBigTreeHeading;
    this.tvBigTreeSubHeading = tvBigTreeSubHeading;
    this.tvSeedling = tvSeedling;
    this.tvSmallTree = tvSmallTree;
    this.tvSmallTreeHeading = tvSmallTreeHeading;
    this.tvSmallTreeSubHeading = tvSmallTreeSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeMeasurementSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so layout_ attributes on the root that need a
    // container to resolve are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeMeasurementSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the root is then added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.tree_measurement_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeMeasurementSwitcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order matters only for the error: the first absent ID in this sequence is the one
      // reported, even if later ones are absent too.
      id = R.id.cardViewLayout;
      ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.tmSwitcherCardView;
      CardView tmSwitcherCardView = ViewBindings.findChildViewById(rootView, id);
      if (tmSwitcherCardView == null) {
        break missingId;
      }

      id = R.id.tvBigTree;
      LinearLayout tvBigTree = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTree == null) {
        break missingId;
      }

      id = R.id.tvBigTreeHeading;
      TextView tvBigTreeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTreeHeading == null) {
        break missingId;
      }

      id = R.id.tvBigTreeSubHeading;
      TextView tvBigTreeSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTreeSubHeading == null) {
        break missingId;
      }

      // Found as a TextView, whereas tvBigTree and tvSmallTree were found as LinearLayouts.
      id = R.id.tvSeedling;
      TextView tvSeedling = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedling == null) {
        break missingId;
      }

      id = R.id.tvSmallTree;
      LinearLayout tvSmallTree = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTree == null) {
        break missingId;
      }

      id = R.id.tvSmallTreeHeading;
      TextView tvSmallTreeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTreeHeading == null) {
        break missingId;
      }

      id = R.id.tvSmallTreeSubHeading;
      TextView tvSmallTreeSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTreeSubHeading == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view exception.
      return new TreeMeasurementSwitcherBinding((ConstraintLayout) rootView, cardViewLayout,
          tmSwitcherCardView, tvBigTree, tvBigTreeHeading, tvBigTreeSubHeading, tvSeedling,
          tvSmallTree, tvSmallTreeHeading, tvSmallTreeSubHeading);
    }
    // The resource name, for example ending in tvSeedling when that lookup broke out, is appended
    // to the fixed prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
