/*
 * Gives typed, non-null references to the views of R.layout.ground_cover_camera_fragment, so
 * callers need no per-view lookups. inflate builds the view tree and passes its root to bind. bind
 * resolves each required child by id in a fixed order and stops at the first one absent, throwing
 * with that id's resource name. Two included sub-layouts are wrapped in their own bindings,
 * GpsModalBinding and GroundCoverPhotoResultBinding, instead of being kept as raw views. All
 * fields are final and set once by the private constructor, so one binding always describes one
 * inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.soldenex.soldenex.R;

public final class GroundCoverCameraFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeTips;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout currentGPSLabel;

  @NonNull
  public final AppCompatImageButton flashLightToggle;

  @NonNull
  public final CardView gpsLabel;

  /**
   * Holds a nested binding, not a View: bind finds the view under R.id.gpsModal and wraps it with
   * GpsModalBinding.bind.
   */
  @NonNull
  public final GpsModalBinding gpsModal;

  @NonNull
  public final GroundCoverPhotoResultBinding groundCoverPhotoResult;

  @NonNull
  public final ConstraintLayout groundCoverTips;

  /**
   * The same object as rootView. bind takes it from the root itself rather than through an id
   * lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout landSurveyCameraContainer;

  @NonNull
  public final TextView lpCurrentGPS;

  @NonNull
  public final PreviewView photoCameraPreview;

  @NonNull
  public final View photoRing;

  @NonNull
  public final TextView photoTitleTextView;

  @NonNull
  public final FloatingActionButton takePictureButton;

  @NonNull
  public final TextView tipOne;

  @NonNull
  public final TextView tipTwo;

  @NonNull
  public final TextView toggleGroundCoverTips;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call at the end of bind, because several parameters share a
   * type and a swap would still compile.
   */
  private GroundCoverCameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeTips, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout currentGPSLabel, @NonNull AppCompatImageButton flashLightToggle,
      @NonNull CardView gpsLabel, @NonNull GpsModalBinding gpsModal,
      @NonNull GroundCoverPhotoResultBinding groundCoverPhotoResult,
      @NonNull ConstraintLayout groundCoverTips,
      @NonNull ConstraintLayout landSurveyCameraContainer, @NonNull TextView lpCurrentGPS,
      @NonNull PreviewView photoCameraPreview, @NonNull View photoRing,
      @NonNull TextView photoTitleTextView, @NonNull FloatingActionButton takePictureButton,
      @NonNull TextView tipOne, @NonNull TextView tipTwo, @NonNull TextView toggleGroundCoverTips,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeTips = closeTips;
    this.constraintLayout = constraintLayout;
    this.currentGPSLabel = currentGPSLabel;
    this.flashLightToggle = flashLightToggle;
    this.gpsLabel = gpsLabel;
    this.gpsModal = gpsModal;
    this.groundCoverPhotoResult = groundCoverPhotoResult;
    this.groundCoverTips = groundCoverTips;
    this.landSurveyCameraContainer = landSurveyCameraContainer;
    this.lpCurrentGPS = lpCurrentGPS;
    this.photoCameraPreview = photoCameraPreview;
    this.photoRing = photoRing;
    this.photoTitleTextView = photoTitleTextView;
    this.takePictureButton = takePictureButton;
    this.tipOne = tipOne;
    this.tipTwo = tipTwo;
    this.toggleGroundCoverTips = toggleGroundCoverTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundCoverCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundCoverCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent, and bind needs that root. Parent is still passed so that the root's layout
    // params are generated for it.
    View root = inflater.inflate(R.layout.ground_cover_camera_fragment, parent, false);
    // When this is true, parent must be non-null, because addView is called on it here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundCoverCameraFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. The step order decides which id is reported when several views
    // are absent: if closeTips exists but constraintLayout does not, id is R.id.constraintLayout
    // at the break.
    missingId: {
      id = R.id.closeTips;
      // findChildViewById searches the views below rootView, not rootView itself. It returns null
      // rather than throwing when nothing matches.
      AppCompatImageButton closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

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

      id = R.id.flashLightToggle;
      AppCompatImageButton flashLightToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashLightToggle == null) {
        break missingId;
      }

      id = R.id.gpsLabel;
      CardView gpsLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpsLabel == null) {
        break missingId;
      }

      id = R.id.gpsModal;
      View gpsModal = ViewBindings.findChildViewById(rootView, id);
      if (gpsModal == null) {
        break missingId;
      }
      // The included GPS view is wrapped here, so this nested bind call runs before any of the
      // later views are checked.
      GpsModalBinding binding_gpsModal = GpsModalBinding.bind(gpsModal);

      id = R.id.groundCoverPhotoResult;
      View groundCoverPhotoResult = ViewBindings.findChildViewById(rootView, id);
      if (groundCoverPhotoResult == null) {
        break missingId;
      }
      // GroundCoverPhotoResultBinding.bind checks its own seven children and throws its own error
      // for the first one missing. It does this before any later view here is looked up, and it
      // then casts the included view to ScrollView.
      GroundCoverPhotoResultBinding binding_groundCoverPhotoResult = GroundCoverPhotoResultBinding.bind(groundCoverPhotoResult);

      id = R.id.groundCoverTips;
      ConstraintLayout groundCoverTips = ViewBindings.findChildViewById(rootView, id);
      if (groundCoverTips == null) {
        break missingId;
      }

      // No lookup is made here because the container is the root view. id is left at
      // R.id.groundCoverTips until the next step overwrites it.
      ConstraintLayout landSurveyCameraContainer = (ConstraintLayout) rootView;

      id = R.id.lpCurrentGPS;
      TextView lpCurrentGPS = ViewBindings.findChildViewById(rootView, id);
      if (lpCurrentGPS == null) {
        break missingId;
      }

      id = R.id.photoCameraPreview;
      PreviewView photoCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoCameraPreview == null) {
        break missingId;
      }

      id = R.id.photoRing;
      View photoRing = ViewBindings.findChildViewById(rootView, id);
      if (photoRing == null) {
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

      id = R.id.tip_one;
      TextView tipOne = ViewBindings.findChildViewById(rootView, id);
      if (tipOne == null) {
        break missingId;
      }

      id = R.id.tip_two;
      TextView tipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipTwo == null) {
        break missingId;
      }

      id = R.id.toggleGroundCoverTips;
      TextView toggleGroundCoverTips = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroundCoverTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView and landSurveyCameraContainer are
      // passed as the same object.
      return new GroundCoverCameraFragmentBinding((ConstraintLayout) rootView, closeTips,
          constraintLayout, currentGPSLabel, flashLightToggle, gpsLabel, binding_gpsModal,
          binding_groundCoverPhotoResult, groundCoverTips, landSurveyCameraContainer, lpCurrentGPS,
          photoCameraPreview, photoRing, photoTitleTextView, takePictureButton, tipOne, tipTwo,
          toggleGroundCoverTips, toolbar);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
