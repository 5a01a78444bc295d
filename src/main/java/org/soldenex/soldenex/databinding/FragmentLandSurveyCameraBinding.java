/*
 * Binds the views of the fragment_land_survey_camera layout to final typed fields, with a
 * CoordinatorLayout as root. bind looks up each child by id in a fixed order. Two of them,
 * displayPhotoLayout and gpsModal, are found as plain views and wrapped by their own binding
 * classes, so those fields expose nested bindings instead of raw views. The container field is not
 * looked up at all but is the root itself. The first missing id ends the search with an exception
 * naming it.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.soldenex.soldenex.R;

public final class FragmentLandSurveyCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout currentGPSLabel;

  /**
   * A nested binding built from the view with id displayPhotoLayout; its views are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final DisplayPhotoLayoutBinding displayPhotoLayout;

  @NonNull
  public final GpsModalBinding gpsModal;

  @NonNull
  public final PreviewView landPhotoCameraPreview;

  @NonNull
  public final View landPhotosRing;

  @NonNull
  public final ComposeView landSurveyCameraBottomSheet;

  /**
   * The same object as rootView, so landSurveyCameraContainer and getRoot() return one view.
   */
  @NonNull
  public final CoordinatorLayout landSurveyCameraContainer;

  @NonNull
  public final TextView landSurveyMapButton;

  @NonNull
  public final TextView lpCurrentGPS;

  @NonNull
  public final TextView photoTitleTextView;

  @NonNull
  public final FloatingActionButton takePictureButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLandSurveyCameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout currentGPSLabel,
      @NonNull DisplayPhotoLayoutBinding displayPhotoLayout, @NonNull GpsModalBinding gpsModal,
      @NonNull PreviewView landPhotoCameraPreview, @NonNull View landPhotosRing,
      @NonNull ComposeView landSurveyCameraBottomSheet,
      @NonNull CoordinatorLayout landSurveyCameraContainer,
      @NonNull TextView landSurveyMapButton, @NonNull TextView lpCurrentGPS,
      @NonNull TextView photoTitleTextView, @NonNull FloatingActionButton takePictureButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.currentGPSLabel = currentGPSLabel;
    this.displayPhotoLayout = displayPhotoLayout;
    this.gpsModal = gpsModal;
    this.landPhotoCameraPreview = landPhotoCameraPreview;
    this.landPhotosRing = landPhotosRing;
    this.landSurveyCameraBottomSheet = landSurveyCameraBottomSheet;
    this.landSurveyCameraContainer = landSurveyCameraContainer;
    this.landSurveyMapButton = landSurveyMapButton;
    this.lpCurrentGPS = lpCurrentGPS;
    this.photoTitleTextView = photoTitleTextView;
    this.takePictureButton = takePictureButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandSurveyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandSurveyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so root is this layout's own top view; parent, if given,
    // only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.fragment_land_survey_camera, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandSurveyCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.currentGPSLabel;
      LinearLayout currentGPSLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentGPSLabel == null) {
        break missingId;
      }

      id = R.id.displayPhotoLayout;
      // Looked up as a plain View, and the null check here covers only this view; it is then
      // handed to DisplayPhotoLayoutBinding.bind, whose result is what the field stores.
      View displayPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayPhotoLayout == null) {
        break missingId;
      }
      // This runs before gpsModal and the later ids are looked up, so anything
      // DisplayPhotoLayoutBinding.bind throws surfaces ahead of a missing later id.
      DisplayPhotoLayoutBinding binding_displayPhotoLayout = DisplayPhotoLayoutBinding.bind(displayPhotoLayout);

      id = R.id.gpsModal;
      View gpsModal = ViewBindings.findChildViewById(rootView, id);
      if (gpsModal == null) {
        break missingId;
      }
      // Same pattern as displayPhotoLayout: the view with id gpsModal is checked for null and then
      // wrapped by GpsModalBinding.bind.
      GpsModalBinding binding_gpsModal = GpsModalBinding.bind(gpsModal);

      id = R.id.landPhotoCameraPreview;
      PreviewView landPhotoCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (landPhotoCameraPreview == null) {
        break missingId;
      }

      id = R.id.landPhotosRing;
      View landPhotosRing = ViewBindings.findChildViewById(rootView, id);
      if (landPhotosRing == null) {
        break missingId;
      }

      id = R.id.landSurveyCameraBottomSheet;
      ComposeView landSurveyCameraBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (landSurveyCameraBottomSheet == null) {
        break missingId;
      }

      // There is no lookup for the container: the root itself is cast and stored, so a root that
      // is not a CoordinatorLayout throws ClassCastException here, before the remaining ids are
      // checked.
      CoordinatorLayout landSurveyCameraContainer = (CoordinatorLayout) rootView;

      id = R.id.landSurveyMapButton;
      TextView landSurveyMapButton = ViewBindings.findChildViewById(rootView, id);
      if (landSurveyMapButton == null) {
        break missingId;
      }

      id = R.id.lpCurrentGPS;
      TextView lpCurrentGPS = ViewBindings.findChildViewById(rootView, id);
      if (lpCurrentGPS == null) {
        break missingId;
      }

      id = R.id.photoTitleTextView;
      TextView photoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTextView == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      FloatingActionButton takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both arguments refer to the same
      // view.
      return new FragmentLandSurveyCameraBinding((CoordinatorLayout) rootView, constraintLayout,
          currentGPSLabel, binding_displayPhotoLayout, binding_gpsModal, landPhotoCameraPreview,
          landPhotosRing, landSurveyCameraBottomSheet, landSurveyCameraContainer, landSurveyMapButton,
          lpCurrentGPS, photoTitleTextView, takePictureButton, toolbar);
    }
    // id holds the last value assigned, which for a nested layout is displayPhotoLayout or
    // gpsModal, never an id from inside those layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
