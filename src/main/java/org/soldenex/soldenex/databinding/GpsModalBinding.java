/*
 * Holds typed references to the GPS modal's root ConstraintLayout, its pulsing indicator,
 * threshold banner, title and two buttons. The modal can be inflated on its own through the
 * inflate overloads, or bound from an existing view, as FragmentTreeMeasurementCameraBinding does
 * when the modal is included in the camera layout. In both cases bind finds five children by id
 * and throws on the first one missing.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class GpsModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PulsatorLayout from the pulsator library; any starting or stopping of its animation is left
   * to the code that uses this holder.
   */
  @NonNull
  public final PulsatorLayout gpsPulsar;

  @NonNull
  public final AppCompatTextView gpsThresholdBanner;

  @NonNull
  public final AppCompatTextView gpsTitle;

  @NonNull
  public final Button skipGpsBtn;

  /**
   * One of the modal's two action buttons; neither button has a click listener until the screen
   * sets one.
   */
  @NonNull
  public final Button tryAgainLaterBtn;

  private GpsModalBinding(@NonNull ConstraintLayout rootView, @NonNull PulsatorLayout gpsPulsar,
      @NonNull AppCompatTextView gpsThresholdBanner, @NonNull AppCompatTextView gpsTitle,
      @NonNull Button skipGpsBtn, @NonNull Button tryAgainLaterBtn) {
    this.rootView = rootView;
    this.gpsPulsar = gpsPulsar;
    this.gpsThresholdBanner = gpsThresholdBanner;
    this.gpsTitle = gpsTitle;
    this.skipGpsBtn = skipGpsBtn;
    this.tryAgainLaterBtn = tryAgainLaterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.gps_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when the modal is included in the camera layout, a missing
    // child here is reported through the camera binding's bind call.
    missingId: {
      id = R.id.gpsPulsar;
      PulsatorLayout gpsPulsar = ViewBindings.findChildViewById(rootView, id);
      if (gpsPulsar == null) {
        break missingId;
      }

      id = R.id.gpsThresholdBanner;
      AppCompatTextView gpsThresholdBanner = ViewBindings.findChildViewById(rootView, id);
      if (gpsThresholdBanner == null) {
        break missingId;
      }

      id = R.id.gpsTitle;
      AppCompatTextView gpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitle == null) {
        break missingId;
      }

      id = R.id.skipGpsBtn;
      Button skipGpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipGpsBtn == null) {
        break missingId;
      }

      id = R.id.tryAgainLaterBtn;
      Button tryAgainLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLaterBtn == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout, which also applies to the include root that
      // the camera screen passes.
      return new GpsModalBinding((ConstraintLayout) rootView, gpsPulsar, gpsThresholdBanner,
          gpsTitle, skipGpsBtn, tryAgainLaterBtn);
    }
    // The resource name identifies the missing child, for example its id within this app's
    // package, so the failing layout can be located from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
