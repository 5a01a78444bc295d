/*
 * Holds typed references into the soldenex_guide_object_layout card, so callers can set its title,
 * detail text, image, project name and the TextViews named as flags without searching the tree.
 * The inflate overloads create the tree and pass it to bind. bind walks the required IDs one after
 * another and stops at the first one it cannot find. Only when every lookup succeeds does it cast
 * the root to CardView and call the private constructor. Callers holding an already inflated card
 * can call bind directly.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import org.soldenex.soldenex.R;

/**
 * Binds the soldenex_guide_object_layout layout: a CardView root with eleven required children,
 * including image views, several flag TextViews and a plain View with ID guideline.
 */
public final class SoldenexGuideObjectLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView guideCompleteFlag;

  @NonNull
  public final TextView guideObjectDetailTextView;

  @NonNull
  public final ShapeableImageView guideObjectImageView;

  @NonNull
  public final TextView guideObjectTitleTextView;

  @NonNull
  public final TextView guidePlotNameFlag;

  @NonNull
  public final TextView guideTodayFlag;

  @NonNull
  public final TextView guideUnfinishedFlag;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final TextView tvProjectName;

  /**
   * A container child, so setting its visibility shows or hides everything inside it at once.
   */
  @NonNull
  public final LinearLayout unfinishedLayout;

  /**
   * Private: the only caller is bind, which passes the cast root plus eleven non-null children it
   * has already found.
   */
  private SoldenexGuideObjectLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView guideCompleteFlag, @NonNull TextView guideObjectDetailTextView,
      @NonNull ShapeableImageView guideObjectImageView,
      @NonNull TextView guideObjectTitleTextView, @NonNull TextView guidePlotNameFlag,
      @NonNull TextView guideTodayFlag, @NonNull TextView guideUnfinishedFlag,
      @NonNull View guideline, @NonNull AppCompatImageView rightArrow,
      @NonNull TextView tvProjectName, @NonNull LinearLayout unfinishedLayout) {
    this.rootView = rootView;
    this.guideCompleteFlag = guideCompleteFlag;
    this.guideObjectDetailTextView = guideObjectDetailTextView;
    this.guideObjectImageView = guideObjectImageView;
    this.guideObjectTitleTextView = guideObjectTitleTextView;
    this.guidePlotNameFlag = guidePlotNameFlag;
    this.guideTodayFlag = guideTodayFlag;
    this.guideUnfinishedFlag = guideUnfinishedFlag;
    this.guideline = guideline;
    this.rightArrow = rightArrow;
    this.tvProjectName = tvProjectName;
    this.unfinishedLayout = unfinishedLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoldenexGuideObjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the card keeps no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoldenexGuideObjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does it only when attachToParent is true, and
    // then parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.soldenex_guide_object_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoldenexGuideObjectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves id naming the first
      // absent child. For example, with guideTodayFlag missing, the five lookups before it succeed
      // and the message names guideTodayFlag.
      id = R.id.guideCompleteFlag;
      TextView guideCompleteFlag = ViewBindings.findChildViewById(rootView, id);
      if (guideCompleteFlag == null) {
        break missingId;
      }

      id = R.id.guideObjectDetailTextView;
      TextView guideObjectDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideObjectDetailTextView == null) {
        break missingId;
      }

      id = R.id.guideObjectImageView;
      ShapeableImageView guideObjectImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideObjectImageView == null) {
        break missingId;
      }

      id = R.id.guideObjectTitleTextView;
      TextView guideObjectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideObjectTitleTextView == null) {
        break missingId;
      }

      id = R.id.guidePlotNameFlag;
      TextView guidePlotNameFlag = ViewBindings.findChildViewById(rootView, id);
      if (guidePlotNameFlag == null) {
        break missingId;
      }

      id = R.id.guideTodayFlag;
      TextView guideTodayFlag = ViewBindings.findChildViewById(rootView, id);
      if (guideTodayFlag == null) {
        break missingId;
      }

      id = R.id.guideUnfinishedFlag;
      TextView guideUnfinishedFlag = ViewBindings.findChildViewById(rootView, id);
      if (guideUnfinishedFlag == null) {
        break missingId;
      }

      // The guideline entry is looked up as a plain View, so a view of any class under that ID
      // satisfies the check.
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.unfinishedLayout;
      LinearLayout unfinishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast throws ClassCastException
      // if the root passed to bind is not a CardView.
      return new SoldenexGuideObjectLayoutBinding((CardView) rootView, guideCompleteFlag,
          guideObjectDetailTextView, guideObjectImageView, guideObjectTitleTextView,
          guidePlotNameFlag, guideTodayFlag, guideUnfinishedFlag, guideline, rightArrow,
          tvProjectName, unfinishedLayout);
    }
    // getResourceName turns the stored integer ID into its full resource name for the exception
    // message. An ID unknown to these resources would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
