/*
 * Binds the forest inventory summary screen. Its ConstraintLayout root holds a title, three health
 * labels, a list, a Compose host, a dashboard button, a toolbar, a species label, a plain view and
 * an included offline sync indicator. Callers either inflate the layout or pass an existing one to
 * bind, which resolves the eleven children in a fixed order and wraps the sync indicator in its
 * own binding. A missing child makes bind throw a NullPointerException naming the first absent id.
 * The fields are final and set only in the private constructor, so a binding never exposes a
 * partly filled set of views.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentForestInventorySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final TextView labelBadHealth;

  @NonNull
  public final TextView labelDeadHealth;

  @NonNull
  public final TextView labelGoodHealth;

  /**
   * A nested binding for the included sync indicator, built from the view found under
   * R.id.offlineSyncIndicator.
   */
  @NonNull
  public final OfflineSyncStatusIndicatorBinding offlineSyncIndicator;

  @NonNull
  public final RecyclerView rvInventorySummary;

  /**
   * Host view for Compose content; this binding only locates it and sets no content.
   */
  @NonNull
  public final ComposeView summaryView;

  @NonNull
  public final Button toDashboardBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView treeSpecie;

  @NonNull
  public final View view;

  private FragmentForestInventorySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataTitle, @NonNull TextView labelBadHealth,
      @NonNull TextView labelDeadHealth, @NonNull TextView labelGoodHealth,
      @NonNull OfflineSyncStatusIndicatorBinding offlineSyncIndicator,
      @NonNull RecyclerView rvInventorySummary, @NonNull ComposeView summaryView,
      @NonNull Button toDashboardBtn, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView treeSpecie, @NonNull View view) {
    this.rootView = rootView;
    this.dataTitle = dataTitle;
    this.labelBadHealth = labelBadHealth;
    this.labelDeadHealth = labelDeadHealth;
    this.labelGoodHealth = labelGoodHealth;
    this.offlineSyncIndicator = offlineSyncIndicator;
    this.rvInventorySummary = rvInventorySummary;
    this.summaryView = summaryView;
    this.toDashboardBtn = toDashboardBtn;
    this.toolbar = toolbar;
    this.treeSpecie = treeSpecie;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForestInventorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForestInventorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done separately, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_forest_inventory_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForestInventorySummaryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each null lookup breaks out of this block to the throw after it; the block ends in a return
    // only when all eleven lookups succeed.
    missingId: {
      id = R.id.data_title;
      // The search covers views beneath rootView but not rootView itself; an absent id yields
      // null, not an exception.
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.labelBadHealth;
      TextView labelBadHealth = ViewBindings.findChildViewById(rootView, id);
      if (labelBadHealth == null) {
        break missingId;
      }

      id = R.id.labelDeadHealth;
      TextView labelDeadHealth = ViewBindings.findChildViewById(rootView, id);
      if (labelDeadHealth == null) {
        break missingId;
      }

      id = R.id.labelGoodHealth;
      TextView labelGoodHealth = ViewBindings.findChildViewById(rootView, id);
      if (labelGoodHealth == null) {
        break missingId;
      }

      id = R.id.offlineSyncIndicator;
      // The include is looked up as a plain View first, so its absence is reported through the
      // same missing-id path as the other children.
      View offlineSyncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (offlineSyncIndicator == null) {
        break missingId;
      }
      // The raw include view is not kept; only this wrapper is passed to the constructor.
      OfflineSyncStatusIndicatorBinding binding_offlineSyncIndicator = OfflineSyncStatusIndicatorBinding.bind(offlineSyncIndicator);

      id = R.id.rvInventorySummary;
      RecyclerView rvInventorySummary = ViewBindings.findChildViewById(rootView, id);
      if (rvInventorySummary == null) {
        break missingId;
      }

      id = R.id.summaryView;
      // The generic result is cast to the declared type at this assignment, so a view of a
      // different class under this id throws ClassCastException rather than breaking.
      ComposeView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.toDashboardBtn;
      Button toDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (toDashboardBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tree_specie;
      AppCompatTextView treeSpecie = ViewBindings.findChildViewById(rootView, id);
      if (treeSpecie == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any widget under this id is accepted and only its presence
      // matters.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentForestInventorySummaryBinding((ConstraintLayout) rootView, dataTitle,
          labelBadHealth, labelDeadHealth, labelGoodHealth, binding_offlineSyncIndicator,
          rvInventorySummary, summaryView, toDashboardBtn, toolbar, treeSpecie, view);
    }
    // id still holds the lookup that broke out. For example, with dataTitle and labelBadHealth
    // found but labelDeadHealth missing, the message names labelDeadHealth's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
