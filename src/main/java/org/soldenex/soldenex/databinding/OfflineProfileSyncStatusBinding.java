/*
 * Wraps the offline_profile_sync_status layout so callers get typed references to its views
 * instead of looking each one up by id. Control runs from either inflate overload into bind. bind
 * resolves each of the 36 child views under the root in a fixed order and hands them all to the
 * private constructor. The object holds only final references, so it reflects the view tree as
 * found at bind time and never looks again. If any required view is absent, bind throws instead of
 * returning a partly filled object, so every public field is non-null whenever an instance exists.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.soldenex.soldenex.R;

/**
 * Holds the root plus one public final field per looked-up view; the private constructor means
 * instances come only from bind, called directly or through inflate.
 */
public final class OfflineProfileSyncStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is filled from the view with the matching id. Its declared type is enforced
   * where bind assigns the looked-up view, so an id that belongs to a different widget class fails
   * there with a ClassCastException.
   */
  @NonNull
  public final TextView dataSyncStatus;

  /**
   * Unlike its numbered neighbours this one is a LinearLayout, so it is a container and has no
   * setText.
   */
  @NonNull
  public final LinearLayout dataSyncStatus1;

  @NonNull
  public final TextView dataSyncStatus2;

  @NonNull
  public final TextView dataSyncStatus4;

  @NonNull
  public final TextView dataSyncStatus5;

  @NonNull
  public final TextView dataToSync;

  @NonNull
  public final TextView dateOfSync;

  @NonNull
  public final TextView dateOfSync1;

  @NonNull
  public final TextView dateOfSync2;

  @NonNull
  public final TextView dateOfSync3;

  @NonNull
  public final TextView dateOfSync4;

  /**
   * One of five CardView fields, with offlineNoDataToSync, onlineDataToSync,
   * onlineWithNoDataToSync and onlineWithSyncInProgress. The binding sets no visibility on them,
   * so any choice of which card shows is left to callers.
   */
  @NonNull
  public final CardView offlineDataToSync;

  @NonNull
  public final CardView offlineNoDataToSync;

  @NonNull
  public final CardView onlineDataToSync;

  @NonNull
  public final TextView onlineDesc;

  @NonNull
  public final TextView onlineDesc1;

  @NonNull
  public final TextView onlineDesc2;

  @NonNull
  public final TextView onlineDesc4;

  @NonNull
  public final TextView onlineDesc5;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final TextView onlineStatus1;

  @NonNull
  public final TextView onlineStatus2;

  @NonNull
  public final TextView onlineStatus4;

  @NonNull
  public final TextView onlineStatus5;

  @NonNull
  public final CardView onlineWithNoDataToSync;

  @NonNull
  public final CardView onlineWithSyncInProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The only button in the binding; no click listener is attached here, so callers must set one.
   */
  @NonNull
  public final MaterialButton refreshConfigurationButton;

  @NonNull
  public final TextView syncInProgressTv;

  @NonNull
  public final TextView textConfigRefreshTime;

  @NonNull
  public final TextView textConfigTips;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Only stores the references and checks nothing, because bind has already rejected every null.
   * The parameter order must match the call in bind argument for argument. Most parameters are
   * TextView, so swapping two would still compile and silently wire fields to the wrong views.
   */
  private OfflineProfileSyncStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataSyncStatus, @NonNull LinearLayout dataSyncStatus1,
      @NonNull TextView dataSyncStatus2, @NonNull TextView dataSyncStatus4,
      @NonNull TextView dataSyncStatus5, @NonNull TextView dataToSync, @NonNull TextView dateOfSync,
      @NonNull TextView dateOfSync1, @NonNull TextView dateOfSync2, @NonNull TextView dateOfSync3,
      @NonNull TextView dateOfSync4, @NonNull CardView offlineDataToSync,
      @NonNull CardView offlineNoDataToSync, @NonNull CardView onlineDataToSync,
      @NonNull TextView onlineDesc, @NonNull TextView onlineDesc1, @NonNull TextView onlineDesc2,
      @NonNull TextView onlineDesc4, @NonNull TextView onlineDesc5, @NonNull TextView onlineStatus,
      @NonNull TextView onlineStatus1, @NonNull TextView onlineStatus2,
      @NonNull TextView onlineStatus4, @NonNull TextView onlineStatus5,
      @NonNull CardView onlineWithNoDataToSync, @NonNull CardView onlineWithSyncInProgress,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton refreshConfigurationButton,
      @NonNull TextView syncInProgressTv, @NonNull TextView textConfigRefreshTime,
      @NonNull TextView textConfigTips, @NonNull TextView textFive, @NonNull TextView textFour,
      @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.dataSyncStatus = dataSyncStatus;
    this.dataSyncStatus1 = dataSyncStatus1;
    this.dataSyncStatus2 = dataSyncStatus2;
    this.dataSyncStatus4 = dataSyncStatus4;
    this.dataSyncStatus5 = dataSyncStatus5;
    this.dataToSync = dataToSync;
    this.dateOfSync = dateOfSync;
    this.dateOfSync1 = dateOfSync1;
    this.dateOfSync2 = dateOfSync2;
    this.dateOfSync3 = dateOfSync3;
    this.dateOfSync4 = dateOfSync4;
    this.offlineDataToSync = offlineDataToSync;
    this.offlineNoDataToSync = offlineNoDataToSync;
    this.onlineDataToSync = onlineDataToSync;
    this.onlineDesc = onlineDesc;
    this.onlineDesc1 = onlineDesc1;
    this.onlineDesc2 = onlineDesc2;
    this.onlineDesc4 = onlineDesc4;
    this.onlineDesc5 = onlineDesc5;
    this.onlineStatus = onlineStatus;
    this.onlineStatus1 = onlineStatus1;
    this.onlineStatus2 = onlineStatus2;
    this.onlineStatus4 = onlineStatus4;
    this.onlineStatus5 = onlineStatus5;
    this.onlineWithNoDataToSync = onlineWithNoDataToSync;
    this.onlineWithSyncInProgress = onlineWithSyncInProgress;
    this.progressBar = progressBar;
    this.refreshConfigurationButton = refreshConfigurationButton;
    this.syncInProgressTv = syncInProgressTv;
    this.textConfigRefreshTime = textConfigRefreshTime;
    this.textConfigTips = textConfigTips;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  /**
   * Returns the view that was passed to bind; after inflate this is the freshly inflated layout
   * root, ready to be shown or added to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is attached nowhere and gets no layout params from
   * a parent; the caller must place it.
   */
  @NonNull
  public static OfflineProfileSyncStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineProfileSyncStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, even when a parent is given. A non-null parent still lets
    // the inflater build LayoutParams for the root from the layout's attributes. Inflating with
    // true would return the parent instead of the new root, and that is not the view bind needs.
    View root = inflater.inflate(R.layout.offline_profile_sync_status, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView throws a
    // NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so lookups search only this layout's
    // subtree.
    return bind(root);
  }

  /**
   * Also usable on its own for a view inflated elsewhere, as long as its subtree contains every id
   * looked up below.
   */
  @NonNull
  public static OfflineProfileSyncStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it. The code
    // after the block therefore runs only when a view is missing, and a complete pass returns
    // before reaching the throw.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest in this sequence is reported.
      id = R.id.data_sync_status;
      TextView dataSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncStatus == null) {
        break missingId;
      }

      id = R.id.data_sync_status1;
      LinearLayout dataSyncStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncStatus1 == null) {
        break missingId;
      }

      id = R.id.data_sync_status2;
      TextView dataSyncStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncStatus2 == null) {
        break missingId;
      }

      id = R.id.data_sync_status4;
      TextView dataSyncStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncStatus4 == null) {
        break missingId;
      }

      id = R.id.data_sync_status5;
      TextView dataSyncStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (dataSyncStatus5 == null) {
        break missingId;
      }

      id = R.id.data_to_sync;
      TextView dataToSync = ViewBindings.findChildViewById(rootView, id);
      if (dataToSync == null) {
        break missingId;
      }

      id = R.id.date_of_sync;
      TextView dateOfSync = ViewBindings.findChildViewById(rootView, id);
      if (dateOfSync == null) {
        break missingId;
      }

      id = R.id.date_of_sync1;
      TextView dateOfSync1 = ViewBindings.findChildViewById(rootView, id);
      if (dateOfSync1 == null) {
        break missingId;
      }

      // For example, if date_of_sync2 is absent, the eight lookups before it succeed, id now holds
      // R.id.date_of_sync2, and the break leaves that value for the message.
      id = R.id.date_of_sync2;
      TextView dateOfSync2 = ViewBindings.findChildViewById(rootView, id);
      if (dateOfSync2 == null) {
        break missingId;
      }

      id = R.id.date_of_sync3;
      TextView dateOfSync3 = ViewBindings.findChildViewById(rootView, id);
      if (dateOfSync3 == null) {
        break missingId;
      }

      id = R.id.date_of_sync4;
      TextView dateOfSync4 = ViewBindings.findChildViewById(rootView, id);
      if (dateOfSync4 == null) {
        break missingId;
      }

      id = R.id.offline_data_to_sync;
      CardView offlineDataToSync = ViewBindings.findChildViewById(rootView, id);
      if (offlineDataToSync == null) {
        break missingId;
      }

      id = R.id.offline_no_data_to_sync;
      CardView offlineNoDataToSync = ViewBindings.findChildViewById(rootView, id);
      if (offlineNoDataToSync == null) {
        break missingId;
      }

      id = R.id.online_data_to_sync;
      CardView onlineDataToSync = ViewBindings.findChildViewById(rootView, id);
      if (onlineDataToSync == null) {
        break missingId;
      }

      id = R.id.online_desc;
      TextView onlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (onlineDesc == null) {
        break missingId;
      }

      id = R.id.online_desc1;
      TextView onlineDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (onlineDesc1 == null) {
        break missingId;
      }

      id = R.id.online_desc2;
      TextView onlineDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (onlineDesc2 == null) {
        break missingId;
      }

      id = R.id.online_desc4;
      TextView onlineDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (onlineDesc4 == null) {
        break missingId;
      }

      id = R.id.online_desc5;
      TextView onlineDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (onlineDesc5 == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.online_status1;
      TextView onlineStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus1 == null) {
        break missingId;
      }

      id = R.id.online_status2;
      TextView onlineStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus2 == null) {
        break missingId;
      }

      id = R.id.online_status4;
      TextView onlineStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus4 == null) {
        break missingId;
      }

      id = R.id.online_status5;
      TextView onlineStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus5 == null) {
        break missingId;
      }

      id = R.id.online_with_no_data_to_sync;
      CardView onlineWithNoDataToSync = ViewBindings.findChildViewById(rootView, id);
      if (onlineWithNoDataToSync == null) {
        break missingId;
      }

      id = R.id.online_with_sync_in_progress;
      CardView onlineWithSyncInProgress = ViewBindings.findChildViewById(rootView, id);
      if (onlineWithSyncInProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshConfigurationButton;
      MaterialButton refreshConfigurationButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshConfigurationButton == null) {
        break missingId;
      }

      id = R.id.syncInProgressTv;
      TextView syncInProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (syncInProgressTv == null) {
        break missingId;
      }

      id = R.id.text_config_refresh_time;
      TextView textConfigRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (textConfigRefreshTime == null) {
        break missingId;
      }

      id = R.id.text_config_tips;
      TextView textConfigTips = ViewBindings.findChildViewById(rootView, id);
      if (textConfigTips == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 36 references are non-null and the constructor call below
      // cannot receive a null.
      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // This cast is the only check of the root's type, and the argument order mirrors the
      // constructor's parameters exactly.
      return new OfflineProfileSyncStatusBinding((ConstraintLayout) rootView, dataSyncStatus,
          dataSyncStatus1, dataSyncStatus2, dataSyncStatus4, dataSyncStatus5, dataToSync, dateOfSync,
          dateOfSync1, dateOfSync2, dateOfSync3, dateOfSync4, offlineDataToSync,
          offlineNoDataToSync, onlineDataToSync, onlineDesc, onlineDesc1, onlineDesc2, onlineDesc4,
          onlineDesc5, onlineStatus, onlineStatus1, onlineStatus2, onlineStatus4, onlineStatus5,
          onlineWithNoDataToSync, onlineWithSyncInProgress, progressBar, refreshConfigurationButton,
          syncInProgressTv, textConfigRefreshTime, textConfigTips, textFive, textFour, textOne,
          textThree, textTwo);
    }
    // Reached only through a break, so id holds the constant of the first missing view.
    // getResourceName turns it into the full "package:id/name" form, which for the earlier example
    // ends in "id/date_of_sync2".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the mismatch between the layout and this binding with the resolved name; there is no
    // fallback, so no caller can hold a binding that lacks one of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
