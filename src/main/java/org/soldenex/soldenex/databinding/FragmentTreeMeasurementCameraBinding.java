/*
 * Gives the tree measurement camera screen typed access to its CoordinatorLayout root and the
 * views inside it: camera preview, overlay guide, flash and capture buttons, GPS labels, zone
 * alert texts, toolbar and a Compose bottom sheet. Both inflate overloads read
 * R.layout.fragment_tree_measurement_camera and pass the root to bind. bind checks twenty ids in a
 * fixed order and stops at the first that is missing. Two included layouts are wrapped in their
 * own holders, GpsModalBinding and ProcessingImageModalBinding, so their children are reached
 * through those nested objects. All references are set once in the constructor and never change.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.soldenex.soldenex.R;
import org.soldenex.soldenex.ui.treemeasurement.widget.SeedlingROISizeOptionsView;
import org.soldenex.soldenex.ui.treemeasurement.widget.TreeMeasurementSwitcher;
import org.soldenex.soldenex.ui.treemeasurement.widget.cameraoverlayguide.CameraOverlayGuide;

public final class FragmentTreeMeasurementCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cLZoneAlertMessage;

  @NonNull
  public final ConstraintLayout cameraBottomLayout;

  @NonNull
  public final CameraOverlayGuide cameraOverlay;

  @NonNull
  public final LinearLayout currentGPSLabel;

  @NonNull
  public final AppCompatImageButton flashImageButton;

  @NonNull
  public final CardView gpsAccuracyLabel;

  /**
   * A nested holder for the included GPS modal rather than a plain view; the modal's buttons and
   * texts are reached through its fields.
   */
  @NonNull
  public final GpsModalBinding gpsModal;

  @NonNull
  public final TextView photoTitleTextView;

  /**
   * A nested holder for the included processing modal, built by that holder's own bind during this
   * class's bind.
   */
  @NonNull
  public final ProcessingImageModalBinding processingModal;

  @NonNull
  public final View ringBackground;

  @NonNull
  public final SeedlingROISizeOptionsView sizeOptionsView;

  @NonNull
  public final FloatingActionButton takePictureButton;

  @NonNull
  public final TreeMeasurementSwitcher tmSwitcher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView treeCameraBottomSheet;

  @NonNull
  public final TextView treeMapButton;

  /**
   * The same object as the root returned by getRoot, exposed under the layout's id for the
   * container.
   */
  @NonNull
  public final CoordinatorLayout treeMeasureCameraContainer;

  @NonNull
  public final PreviewView treeMeasurementCameraPreview;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView zoneAlertDescription;

  @NonNull
  public final TextView zoneAlertTitle;

  /**
   * Called only from bind with references it has already resolved. Several parameters share a type
   * (five TextViews, two ConstraintLayouts), so a swapped argument would still compile; the order
   * here must match the call in bind.
   */
  private FragmentTreeMeasurementCameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cLZoneAlertMessage, @NonNull ConstraintLayout cameraBottomLayout,
      @NonNull CameraOverlayGuide cameraOverlay, @NonNull LinearLayout currentGPSLabel,
      @NonNull AppCompatImageButton flashImageButton, @NonNull CardView gpsAccuracyLabel,
      @NonNull GpsModalBinding gpsModal, @NonNull TextView photoTitleTextView,
      @NonNull ProcessingImageModalBinding processingModal, @NonNull View ringBackground,
      @NonNull SeedlingROISizeOptionsView sizeOptionsView,
      @NonNull FloatingActionButton takePictureButton, @NonNull TreeMeasurementSwitcher tmSwitcher,
      @NonNull Toolbar toolbar, @NonNull ComposeView treeCameraBottomSheet,
      @NonNull TextView treeMapButton, @NonNull CoordinatorLayout treeMeasureCameraContainer,
      @NonNull PreviewView treeMeasurementCameraPreview, @NonNull TextView tvLocationInfo,
      @NonNull TextView zoneAlertDescription, @NonNull TextView zoneAlertTitle) {
    this.rootView = rootView;
    this.cLZoneAlertMessage = cLZoneAlertMessage;
    this.cameraBottomLayout = cameraBottomLayout;
    this.cameraOverlay = cameraOverlay;
    this.currentGPSLabel = currentGPSLabel;
    this.flashImageButton = flashImageButton;
    this.gpsAccuracyLabel = gpsAccuracyLabel;
    this.gpsModal = gpsModal;
    this.photoTitleTextView = photoTitleTextView;
    this.processingModal = processingModal;
    this.ringBackground = ringBackground;
    this.sizeOptionsView = sizeOptionsView;
    this.takePictureButton = takePictureButton;
    this.tmSwitcher = tmSwitcher;
    this.toolbar = toolbar;
    this.treeCameraBottomSheet = treeCameraBottomSheet;
    this.treeMapButton = treeMapButton;
    this.treeMeasureCameraContainer = treeMeasureCameraContainer;
    this.treeMeasurementCameraPreview = treeMeasurementCameraPreview;
    this.tvLocationInfo = tvLocationInfo;
    this.zoneAlertDescription = zoneAlertDescription;
    this.zoneAlertTitle = zoneAlertTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreeMeasurementCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreeMeasurementCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here and done by hand below, so bind receives the inflated root
    // itself; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_tree_measurement_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreeMeasurementCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first missing view ends the block with id still holding its id, so when several are
    // missing the report names the earliest in this order.
    missingId: {
      id = R.id.cLZoneAlertMessage;
      ConstraintLayout cLZoneAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (cLZoneAlertMessage == null) {
        break missingId;
      }

      id = R.id.cameraBottomLayout;
      ConstraintLayout cameraBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottomLayout == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      // Custom widget types are looked up the same way; if the layout declares a different class
      // under this id, the assignment throws ClassCastException.
      CameraOverlayGuide cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.currentGPSLabel;
      LinearLayout currentGPSLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentGPSLabel == null) {
        break missingId;
      }

      id = R.id.flashImageButton;
      AppCompatImageButton flashImageButton = ViewBindings.findChildViewById(rootView, id);
      if (flashImageButton == null) {
        break missingId;
      }

      id = R.id.gpsAccuracyLabel;
      CardView gpsAccuracyLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpsAccuracyLabel == null) {
        break missingId;
      }

      id = R.id.gpsModal;
      // Found as a plain View because it is the root of an included layout; its contents are
      // checked by GpsModalBinding.bind on the next step.
      View gpsModal = ViewBindings.findChildViewById(rootView, id);
      if (gpsModal == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this call throws with that child's
      // id before the views that follow are checked.
      GpsModalBinding binding_gpsModal = GpsModalBinding.bind(gpsModal);

      id = R.id.photoTitleTextView;
      TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTextView == null) {
        break missingId;
      }

      id = R.id.processingModal;
      View processingModal = ViewBindings.findChildViewById(rootView, id);
      if (processingModal == null) {
        break missingId;
      }
      // Works the same way as the GPS modal: a missing child inside the included layout throws
      // from here and names that child's id.
      ProcessingImageModalBinding binding_processingModal = ProcessingImageModalBinding.bind(processingModal);

      id = R.id.ringBackground;
      View ringBackground = ViewBindings.findChildViewById(rootView, id);
      if (ringBackground == null) {
        break missingId;
      }

      id = R.id.sizeOptionsView;
      SeedlingROISizeOptionsView sizeOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (sizeOptionsView == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      FloatingActionButton takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.tmSwitcher;
      TreeMeasurementSwitcher tmSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tmSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.treeCameraBottomSheet;
      ComposeView treeCameraBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (treeCameraBottomSheet == null) {
        break missingId;
      }

      id = R.id.treeMapButton;
      TextView treeMapButton = ViewBindings.findChildViewById(rootView, id);
      if (treeMapButton == null) {
        break missingId;
      }

      // The container is the root itself and is not searched for among its children; this also
      // requires the root to be a CoordinatorLayout.
      CoordinatorLayout treeMeasureCameraContainer = (CoordinatorLayout) rootView;

      id = R.id.treeMeasurementCameraPreview;
      PreviewView treeMeasurementCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (treeMeasurementCameraPreview == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.zoneAlertDescription;
      TextView zoneAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (zoneAlertDescription == null) {
        break missingId;
      }

      id = R.id.zoneAlertTitle;
      TextView zoneAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneAlertTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded, so every field of the new holder is
      // non-null.
      return new FragmentTreeMeasurementCameraBinding((CoordinatorLayout) rootView,
          cLZoneAlertMessage, cameraBottomLayout, cameraOverlay, currentGPSLabel,
          flashImageButton, gpsAccuracyLabel, binding_gpsModal, photoTitleTextView, binding_processingModal,
          ringBackground, sizeOptionsView, takePictureButton, tmSwitcher, toolbar,
          treeCameraBottomSheet, treeMapButton, treeMeasureCameraContainer, treeMeasurementCameraPreview,
          tvLocationInfo, zoneAlertDescription, zoneAlertTitle);
    }
    // getResourceName gives the full package:type/entry name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
