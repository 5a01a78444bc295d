/*
 * Holds typed references to the views of the fragment_land_survey_prep layout, so callers reach
 * them without repeated lookups. inflate builds the layout, optionally adds it to a parent, then
 * passes the root to bind. bind looks up each of the twenty required children by ID and, only if
 * all are found, hands them to the private constructor. Once built, the object does no further
 * lookups: each public field keeps the view found at bind time, and getRoot returns the
 * ConstraintLayout bind received. A binding with a missing child never exists, because bind throws
 * instead.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentLandSurveyPrepBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView1;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Typed as the platform Button rather than an AppCompat class, so the view carrying
   * btn_start_land_photos must be assignable to Button or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnStartLandPhotos;

  @NonNull
  public final AppCompatImageView imgBattery;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatImageView imgSpade;

  @NonNull
  public final ConstraintLayout instructionCard1;

  @NonNull
  public final ConstraintLayout instructionCard2;

  @NonNull
  public final ConstraintLayout instructionCard3;

  @NonNull
  public final AppCompatTextView instructions1;

  @NonNull
  public final AppCompatTextView instructions2;

  @NonNull
  public final AppCompatTextView instructions3;

  @NonNull
  public final AppCompatTextView instructionsText1;

  @NonNull
  public final AppCompatTextView instructionsText2;

  @NonNull
  public final AppCompatTextView instructionsText3;

  @NonNull
  public final AppCompatTextView requestToPrepareText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any widget with the ID view satisfies bind; code needing a subtype
   * must cast it itself.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind or inflate, which have already checked every
   * argument for null; the constructor only stores references.
   */
  private FragmentLandSurveyPrepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView1,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull Button btnStartLandPhotos,
      @NonNull AppCompatImageView imgBattery, @NonNull AppCompatImageView imgClock,
      @NonNull AppCompatImageView imgSpade, @NonNull ConstraintLayout instructionCard1,
      @NonNull ConstraintLayout instructionCard2, @NonNull ConstraintLayout instructionCard3,
      @NonNull AppCompatTextView instructions1, @NonNull AppCompatTextView instructions2,
      @NonNull AppCompatTextView instructions3, @NonNull AppCompatTextView instructionsText1,
      @NonNull AppCompatTextView instructionsText2, @NonNull AppCompatTextView instructionsText3,
      @NonNull AppCompatTextView requestToPrepareText, @NonNull TextView textView,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView1 = appCompatImageView1;
    this.appCompatImageView2 = appCompatImageView2;
    this.btnStartLandPhotos = btnStartLandPhotos;
    this.imgBattery = imgBattery;
    this.imgClock = imgClock;
    this.imgSpade = imgSpade;
    this.instructionCard1 = instructionCard1;
    this.instructionCard2 = instructionCard2;
    this.instructionCard3 = instructionCard3;
    this.instructions1 = instructions1;
    this.instructions2 = instructions2;
    this.instructions3 = instructions3;
    this.instructionsText1 = instructionsText1;
    this.instructionsText2 = instructionsText2;
    this.instructionsText3 = instructionsText3;
    this.requestToPrepareText = requestToPrepareText;
    this.textView = textView;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandSurveyPrepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandSurveyPrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the parent only supplies layout params;
    // with true, LayoutInflater would return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_land_survey_prep, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandSurveyPrepBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the ID that was not found, which the
    // code after the block reports.
    int id;
    // Labeled block used as one exit for every failed lookup: any break skips the constructor call
    // and lands on the lookup of the resource name below.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the ID.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView1;
      AppCompatImageView appCompatImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView1 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.btn_start_land_photos;
      Button btnStartLandPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLandPhotos == null) {
        break missingId;
      }

      id = R.id.img_battery;
      AppCompatImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      // Lookups run in fixed order and stop at the first absent ID; if both img_clock and
      // img_spade were missing, only img_clock would be reported.
      id = R.id.img_clock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_spade;
      AppCompatImageView imgSpade = ViewBindings.findChildViewById(rootView, id);
      if (imgSpade == null) {
        break missingId;
      }

      id = R.id.instruction_card1;
      ConstraintLayout instructionCard1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionCard1 == null) {
        break missingId;
      }

      id = R.id.instruction_card2;
      ConstraintLayout instructionCard2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionCard2 == null) {
        break missingId;
      }

      id = R.id.instruction_card3;
      ConstraintLayout instructionCard3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionCard3 == null) {
        break missingId;
      }

      id = R.id.instructions1;
      AppCompatTextView instructions1 = ViewBindings.findChildViewById(rootView, id);
      if (instructions1 == null) {
        break missingId;
      }

      id = R.id.instructions2;
      AppCompatTextView instructions2 = ViewBindings.findChildViewById(rootView, id);
      if (instructions2 == null) {
        break missingId;
      }

      id = R.id.instructions3;
      AppCompatTextView instructions3 = ViewBindings.findChildViewById(rootView, id);
      if (instructions3 == null) {
        break missingId;
      }

      id = R.id.instructions_text1;
      AppCompatTextView instructionsText1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText1 == null) {
        break missingId;
      }

      id = R.id.instructions_text2;
      AppCompatTextView instructionsText2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText2 == null) {
        break missingId;
      }

      id = R.id.instructions_text3;
      AppCompatTextView instructionsText3 = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText3 == null) {
        break missingId;
      }

      id = R.id.request_to_prepare_text;
      AppCompatTextView requestToPrepareText = ViewBindings.findChildViewById(rootView, id);
      if (requestToPrepareText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child lookup succeeded.
      return new FragmentLandSurveyPrepBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView1, appCompatImageView2, btnStartLandPhotos, imgBattery, imgClock,
          imgSpade, instructionCard1, instructionCard2, instructionCard3, instructions1, instructions2,
          instructions3, instructionsText1, instructionsText2, instructionsText3, requestToPrepareText,
          textView, toolbar, view);
    }
    // Turns the numeric ID into its resource name in package:type/entry form; if instruction_card2
    // were absent, id still holds R.id.instruction_card2 and the message shows its name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so when reached through inflate it passes through to inflate's caller as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
