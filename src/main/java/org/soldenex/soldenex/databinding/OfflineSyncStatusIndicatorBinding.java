/*
 * Wraps the offline sync status indicator layout in an object that holds a typed reference to each
 * of its named child views, so callers reach them as fields instead of looking them up again.
 * Either inflate overload builds the view tree from R.layout.offline_sync_status_indicator and
 * passes its root to bind. bind finds every child by id and throws a NullPointerException naming
 * the first id it cannot find; otherwise it builds the binding through the private constructor.
 * Code that already owns an inflated tree calls bind directly, and getRoot returns the
 * ConstraintLayout the tree was bound from.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

/**
 * Instances can only come from bind, because the constructor is private, and they never change
 * after construction; ViewBinding lets generic code ask any binding for its root.
 */
public final class OfflineSyncStatusIndicatorBinding implements ViewBinding {
  /**
   * The top view of the bound tree; it is private and reached only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind passes only
   * references it has checked against null, so callers can use any field without a null check.
   */
  @NonNull
  public final Button btnContinueActivity;

  @NonNull
  public final Button btnContinueAfterUpload;

  @NonNull
  public final Button btnContinueOffline;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnSupport;

  /**
   * These ConstraintLayout fields are children found by id under the root, separate objects from
   * rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout cLOfflineInfo;

  @NonNull
  public final ConstraintLayout cLOfflineMode;

  @NonNull
  public final ConstraintLayout cLOfflineWithData;

  @NonNull
  public final ConstraintLayout cLOnlineSyncedData;

  @NonNull
  public final ConstraintLayout cLOnlineSyncingData;

  @NonNull
  public final ConstraintLayout cLUnfinishedActivity;

  @NonNull
  public final ConstraintLayout cLUploadInactive;

  @NonNull
  public final TextView descUploadInterrupted;

  @NonNull
  public final ImageView iconCheckCircle;

  @NonNull
  public final ImageView iconCloudUpload;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconNoWifi;

  @NonNull
  public final ImageView iconUploadToCloud;

  @NonNull
  public final TextView labelDataUploaded;

  @NonNull
  public final TextView labelError;

  @NonNull
  public final TextView labelOfflineMode;

  @NonNull
  public final TextView labelStayConnected;

  @NonNull
  public final TextView labelUnfinishedActivity;

  @NonNull
  public final TextView labelUploadingData;

  @NonNull
  public final TextView offlineDescription;

  @NonNull
  public final TextView tvUploadInterrupted;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvUploadSize;

  @NonNull
  public final TextView uploadDataError;

  @NonNull
  public final TextView uploadInactive;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Takes the root, then one argument per field in field order; many parameters share a type, so
   * two swapped arguments would still compile and bind the wrong views.
   */
  private OfflineSyncStatusIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueActivity, @NonNull Button btnContinueAfterUpload,
      @NonNull Button btnContinueOffline, @NonNull Button btnResume, @NonNull Button btnSupport,
      @NonNull ConstraintLayout cLOfflineInfo, @NonNull ConstraintLayout cLOfflineMode,
      @NonNull ConstraintLayout cLOfflineWithData, @NonNull ConstraintLayout cLOnlineSyncedData,
      @NonNull ConstraintLayout cLOnlineSyncingData,
      @NonNull ConstraintLayout cLUnfinishedActivity, @NonNull ConstraintLayout cLUploadInactive,
      @NonNull TextView descUploadInterrupted, @NonNull ImageView iconCheckCircle,
      @NonNull ImageView iconCloudUpload, @NonNull ImageView iconError, @NonNull ImageView iconInfo,
      @NonNull ImageView iconNoWifi, @NonNull ImageView iconUploadToCloud,
      @NonNull TextView labelDataUploaded, @NonNull TextView labelError,
      @NonNull TextView labelOfflineMode, @NonNull TextView labelStayConnected,
      @NonNull TextView labelUnfinishedActivity, @NonNull TextView labelUploadingData,
      @NonNull TextView offlineDescription, @NonNull TextView tvUploadInterrupted,
      @NonNull TextView tvUploadProgress, @NonNull TextView tvUploadSize,
      @NonNull TextView uploadDataError, @NonNull TextView uploadInactive,
      @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.btnContinueActivity = btnContinueActivity;
    this.btnContinueAfterUpload = btnContinueAfterUpload;
    this.btnContinueOffline = btnContinueOffline;
    this.btnResume = btnResume;
    this.btnSupport = btnSupport;
    this.cLOfflineInfo = cLOfflineInfo;
    this.cLOfflineMode = cLOfflineMode;
    this.cLOfflineWithData = cLOfflineWithData;
    this.cLOnlineSyncedData = cLOnlineSyncedData;
    this.cLOnlineSyncingData = cLOnlineSyncingData;
    this.cLUnfinishedActivity = cLUnfinishedActivity;
    this.cLUploadInactive = cLUploadInactive;
    this.descUploadInterrupted = descUploadInterrupted;
    this.iconCheckCircle = iconCheckCircle;
    this.iconCloudUpload = iconCloudUpload;
    this.iconError = iconError;
    this.iconInfo = iconInfo;
    this.iconNoWifi = iconNoWifi;
    this.iconUploadToCloud = iconUploadToCloud;
    this.labelDataUploaded = labelDataUploaded;
    this.labelError = labelError;
    this.labelOfflineMode = labelOfflineMode;
    this.labelStayConnected = labelStayConnected;
    this.labelUnfinishedActivity = labelUnfinishedActivity;
    this.labelUploadingData = labelUploadingData;
    this.offlineDescription = offlineDescription;
    this.tvUploadInterrupted = tvUploadInterrupted;
    this.tvUploadProgress = tvUploadProgress;
    this.tvUploadSize = tvUploadSize;
    this.uploadDataError = uploadDataError;
    this.uploadInactive = uploadInactive;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * Returns the same root object on every call, with no new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the new root gets no
   * layout parameters from a parent and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static OfflineSyncStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineSyncStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches on its own; a non-null parent still turns the
    // root's layout attributes into layout parameters for that parent's type.
    View root = inflater.inflate(R.layout.offline_sync_status_indicator, parent, false);
    if (attachToParent) {
      // Adding here, instead of letting the inflater attach, keeps root pointing at the inflated
      // layout, which bind needs; an attaching inflate would return parent instead. attachToParent
      // true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    // The tree is already in parent when binding runs, so a missing view still throws after the
    // add has happened.
    return bind(root);
  }

  /**
   * rootView must be the top of this layout: the children are searched below it in field order,
   * and it is cast to ConstraintLayout once all of them are found.
   */
  @NonNull
  public static OfflineSyncStatusIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the failing id, instead of repeating the error code after every check.
    missingId: {
      id = R.id.btnContinueActivity;
      // The generic result is cast to the variable's type here, so a view with this id but another
      // class fails with ClassCastException before the null check.
      Button btnContinueActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueActivity == null) {
        break missingId;
      }

      id = R.id.btnContinueAfterUpload;
      Button btnContinueAfterUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAfterUpload == null) {
        break missingId;
      }

      id = R.id.btnContinueOffline;
      Button btnContinueOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueOffline == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnResume were absent, the three buttons before it are already found, the
      // break leaves id set to R.id.btnResume, and no later view is searched.
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      Button btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.cLOfflineInfo;
      ConstraintLayout cLOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (cLOfflineInfo == null) {
        break missingId;
      }

      id = R.id.cLOfflineMode;
      ConstraintLayout cLOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (cLOfflineMode == null) {
        break missingId;
      }

      id = R.id.cLOfflineWithData;
      ConstraintLayout cLOfflineWithData = ViewBindings.findChildViewById(rootView, id);
      if (cLOfflineWithData == null) {
        break missingId;
      }

      id = R.id.cLOnlineSyncedData;
      ConstraintLayout cLOnlineSyncedData = ViewBindings.findChildViewById(rootView, id);
      if (cLOnlineSyncedData == null) {
        break missingId;
      }

      id = R.id.cLOnlineSyncingData;
      ConstraintLayout cLOnlineSyncingData = ViewBindings.findChildViewById(rootView, id);
      if (cLOnlineSyncingData == null) {
        break missingId;
      }

      id = R.id.cLUnfinishedActivity;
      ConstraintLayout cLUnfinishedActivity = ViewBindings.findChildViewById(rootView, id);
      if (cLUnfinishedActivity == null) {
        break missingId;
      }

      id = R.id.cLUploadInactive;
      ConstraintLayout cLUploadInactive = ViewBindings.findChildViewById(rootView, id);
      if (cLUploadInactive == null) {
        break missingId;
      }

      id = R.id.descUploadInterrupted;
      TextView descUploadInterrupted = ViewBindings.findChildViewById(rootView, id);
      if (descUploadInterrupted == null) {
        break missingId;
      }

      id = R.id.iconCheckCircle;
      ImageView iconCheckCircle = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckCircle == null) {
        break missingId;
      }

      id = R.id.iconCloudUpload;
      ImageView iconCloudUpload = ViewBindings.findChildViewById(rootView, id);
      if (iconCloudUpload == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconNoWifi;
      ImageView iconNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (iconNoWifi == null) {
        break missingId;
      }

      id = R.id.iconUploadToCloud;
      ImageView iconUploadToCloud = ViewBindings.findChildViewById(rootView, id);
      if (iconUploadToCloud == null) {
        break missingId;
      }

      id = R.id.labelDataUploaded;
      TextView labelDataUploaded = ViewBindings.findChildViewById(rootView, id);
      if (labelDataUploaded == null) {
        break missingId;
      }

      id = R.id.labelError;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.labelOfflineMode;
      TextView labelOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (labelOfflineMode == null) {
        break missingId;
      }

      id = R.id.labelStayConnected;
      TextView labelStayConnected = ViewBindings.findChildViewById(rootView, id);
      if (labelStayConnected == null) {
        break missingId;
      }

      id = R.id.labelUnfinishedActivity;
      TextView labelUnfinishedActivity = ViewBindings.findChildViewById(rootView, id);
      if (labelUnfinishedActivity == null) {
        break missingId;
      }

      id = R.id.labelUploadingData;
      TextView labelUploadingData = ViewBindings.findChildViewById(rootView, id);
      if (labelUploadingData == null) {
        break missingId;
      }

      id = R.id.offlineDescription;
      TextView offlineDescription = ViewBindings.findChildViewById(rootView, id);
      if (offlineDescription == null) {
        break missingId;
      }

      id = R.id.tvUploadInterrupted;
      TextView tvUploadInterrupted = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadInterrupted == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvUploadSize;
      TextView tvUploadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSize == null) {
        break missingId;
      }

      id = R.id.uploadDataError;
      TextView uploadDataError = ViewBindings.findChildViewById(rootView, id);
      if (uploadDataError == null) {
        break missingId;
      }

      id = R.id.uploadInactive;
      TextView uploadInactive = ViewBindings.findChildViewById(rootView, id);
      if (uploadInactive == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new OfflineSyncStatusIndicatorBinding((ConstraintLayout) rootView, btnContinueActivity,
          btnContinueAfterUpload, btnContinueOffline, btnResume, btnSupport, cLOfflineInfo,
          cLOfflineMode, cLOfflineWithData, cLOnlineSyncedData, cLOnlineSyncingData,
          cLUnfinishedActivity, cLUploadInactive, descUploadInterrupted, iconCheckCircle,
          iconCloudUpload, iconError, iconInfo, iconNoWifi, iconUploadToCloud, labelDataUploaded,
          labelError, labelOfflineMode, labelStayConnected, labelUnfinishedActivity,
          labelUploadingData, offlineDescription, tvUploadInterrupted, tvUploadProgress,
          tvUploadSize, uploadDataError, uploadInactive, uploadProgressBar);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so for
    // the example above the message ends in id/btnResume.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's non-null result; callers that might pass an
    // unrelated view should expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
