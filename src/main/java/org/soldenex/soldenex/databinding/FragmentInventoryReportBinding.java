/*
 * Holds typed references to every required view of the fragment_inventory_report layout, so
 * callers reach them as fields instead of repeated lookups. Both inflate overloads build the view
 * tree from that layout and hand its root to bind. bind finds each child by id in a fixed order.
 * It then either passes them all to the private constructor or throws, naming the first id it
 * could not find. The resulting object has only final fields, and getRoot returns the
 * ConstraintLayout at the top of the same tree.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

/**
 * A final class with no setters; all of its state is the view references fixed at construction.
 */
public final class FragmentInventoryReportBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed as ConstraintLayout because bind casts the given root to that
   * type, and reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor; none is null after bind returns,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider4;

  @NonNull
  public final Button goToTheDashboard;

  @NonNull
  public final TextView itemAvgDiameter;

  @NonNull
  public final TextView itemAvgDiameterValue;

  @NonNull
  public final TextView itemEstimatedPrice;

  @NonNull
  public final TextView itemEstimatedPriceValue;

  @NonNull
  public final TextView itemNumberOfTrees;

  @NonNull
  public final TextView itemNumberOfTreesValue;

  @NonNull
  public final RecyclerView leWhatsNewRecycler;

  @NonNull
  public final LinearLayout linearlayoutAvgDiameter;

  @NonNull
  public final LinearLayout linearlayoutEstimatedPrice;

  @NonNull
  public final LinearLayout linearlayoutTrees;

  @NonNull
  public final TextView photoTitleTextView;

  @NonNull
  public final RecyclerView predictionsRecyclerview;

  @NonNull
  public final AppCompatTextView seeProfileBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores the references and makes no lookups of its own.
   */
  private FragmentInventoryReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider4,
      @NonNull Button goToTheDashboard, @NonNull TextView itemAvgDiameter,
      @NonNull TextView itemAvgDiameterValue, @NonNull TextView itemEstimatedPrice,
      @NonNull TextView itemEstimatedPriceValue, @NonNull TextView itemNumberOfTrees,
      @NonNull TextView itemNumberOfTreesValue, @NonNull RecyclerView leWhatsNewRecycler,
      @NonNull LinearLayout linearlayoutAvgDiameter,
      @NonNull LinearLayout linearlayoutEstimatedPrice, @NonNull LinearLayout linearlayoutTrees,
      @NonNull TextView photoTitleTextView, @NonNull RecyclerView predictionsRecyclerview,
      @NonNull AppCompatTextView seeProfileBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider4 = divider4;
    this.goToTheDashboard = goToTheDashboard;
    this.itemAvgDiameter = itemAvgDiameter;
    this.itemAvgDiameterValue = itemAvgDiameterValue;
    this.itemEstimatedPrice = itemEstimatedPrice;
    this.itemEstimatedPriceValue = itemEstimatedPriceValue;
    this.itemNumberOfTrees = itemNumberOfTrees;
    this.itemNumberOfTreesValue = itemNumberOfTreesValue;
    this.leWhatsNewRecycler = leWhatsNewRecycler;
    this.linearlayoutAvgDiameter = linearlayoutAvgDiameter;
    this.linearlayoutEstimatedPrice = linearlayoutEstimatedPrice;
    this.linearlayoutTrees = linearlayoutTrees;
    this.photoTitleTextView = photoTitleTextView;
    this.predictionsRecyclerview = predictionsRecyclerview;
    this.seeProfileBtn = seeProfileBtn;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view passed to bind, narrowed to ConstraintLayout through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentInventoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent, while a non-null parent still supplies matching layout params; attaching is done by
    // hand just after.
    View root = inflater.inflate(R.layout.fragment_inventory_report, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and stops at the first null, so only one missing id
   * is reported even when several are absent; for example, a tree lacking both divider1 and
   * toolbar reports divider1, whose lookup comes first.
   */
  @NonNull
  public static FragmentInventoryReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break missingId jumps past the return at the block's end to the error path below;
    // without a break the block always exits through that return.
    missingId: {
      // The order of lookups here decides which id is reported when several views are missing; it
      // need not match the order of views in the layout.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView6;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.goToTheDashboard;
      Button goToTheDashboard = ViewBindings.findChildViewById(rootView, id);
      if (goToTheDashboard == null) {
        break missingId;
      }

      id = R.id.item_avg_diameter;
      TextView itemAvgDiameter = ViewBindings.findChildViewById(rootView, id);
      if (itemAvgDiameter == null) {
        break missingId;
      }

      id = R.id.item_avg_diameter_value;
      TextView itemAvgDiameterValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAvgDiameterValue == null) {
        break missingId;
      }

      id = R.id.item_estimated_price;
      TextView itemEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.item_estimated_price_value;
      TextView itemEstimatedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemEstimatedPriceValue == null) {
        break missingId;
      }

      id = R.id.item_numberOfTrees;
      TextView itemNumberOfTrees = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberOfTrees == null) {
        break missingId;
      }

      id = R.id.item_numberOfTrees_value;
      TextView itemNumberOfTreesValue = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberOfTreesValue == null) {
        break missingId;
      }

      id = R.id.leWhatsNewRecycler;
      RecyclerView leWhatsNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leWhatsNewRecycler == null) {
        break missingId;
      }

      id = R.id.linearlayout_avg_diameter;
      LinearLayout linearlayoutAvgDiameter = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAvgDiameter == null) {
        break missingId;
      }

      id = R.id.linearlayout_estimated_price;
      LinearLayout linearlayoutEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.linearlayout_trees;
      LinearLayout linearlayoutTrees = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTrees == null) {
        break missingId;
      }

      id = R.id.photoTitleTextView;
      TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTextView == null) {
        break missingId;
      }

      id = R.id.predictions_recyclerview;
      RecyclerView predictionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (predictionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.seeProfileBtn;
      AppCompatTextView seeProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeProfileBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentInventoryReportBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView6,
          appCompatTextView7, divider, divider1, divider4, goToTheDashboard, itemAvgDiameter,
          itemAvgDiameterValue, itemEstimatedPrice, itemEstimatedPriceValue, itemNumberOfTrees,
          itemNumberOfTreesValue, leWhatsNewRecycler, linearlayoutAvgDiameter,
          linearlayoutEstimatedPrice, linearlayoutTrees, photoTitleTextView, predictionsRecyclerview,
          seeProfileBtn, toolbar);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
