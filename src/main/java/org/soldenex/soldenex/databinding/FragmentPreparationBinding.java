/*
 * Holds typed references to the views of the fragment_preparation layout. inflate builds the
 * layout from R.layout.fragment_preparation, optionally adds it to a parent, then passes the root
 * to bind. bind resolves each of the twenty required children by ID in a fixed order and hands
 * them to the private constructor only when every lookup succeeds. After that the fields are final
 * and never refreshed, and getRoot returns the ConstraintLayout that bind was given. If any child
 * is absent, bind throws and no binding object is produced.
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

public final class FragmentPreparationBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; it is the very view passed to bind, cast to ConstraintLayout.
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
   * Declared as platform Button, so the view with ID btn_measure_trees must be assignable to
   * Button, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnMeasureTrees;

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

  /**
   * This layout's toolbar uses the ID preparation_toolbar, so the field is named for that ID
   * rather than plain toolbar.
   */
  @NonNull
  public final Toolbar preparationToolbar;

  @NonNull
  public final AppCompatTextView requestToPrepareText;

  @NonNull
  public final TextView textView;

  /**
   * Declared as plain View, so whatever widget carries the ID view is accepted; a subtype has to
   * be cast by the code using it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only paths to an instance are bind and inflate, which guarantee each argument
   * is non-null; nothing here looks up views or copies them.
   */
  private FragmentPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView1,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull Button btnMeasureTrees,
      @NonNull AppCompatImageView imgBattery, @NonNull AppCompatImageView imgClock,
      @NonNull AppCompatImageView imgSpade, @NonNull ConstraintLayout instructionCard1,
      @NonNull ConstraintLayout instructionCard2, @NonNull ConstraintLayout instructionCard3,
      @NonNull AppCompatTextView instructions1, @NonNull AppCompatTextView instructions2,
      @NonNull AppCompatTextView instructions3, @NonNull AppCompatTextView instructionsText1,
      @NonNull AppCompatTextView instructionsText2, @NonNull AppCompatTextView instructionsText3,
      @NonNull Toolbar preparationToolbar, @NonNull AppCompatTextView requestToPrepareText,
      @NonNull TextView textView, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView1 = appCompatImageView1;
    this.appCompatImageView2 = appCompatImageView2;
    this.btnMeasureTrees = btnMeasureTrees;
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
    this.preparationToolbar = preparationToolbar;
    this.requestToPrepareText = requestToPrepareText;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are dropped and the result is detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so LayoutInflater returns the inflated root rather than the parent;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_preparation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreparationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so once a break leaves the block it names the view that could
    // not be found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the resource-name lookup and throw after it.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // view has the ID.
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

      id = R.id.btn_measure_trees;
      Button btnMeasureTrees = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureTrees == null) {
        break missingId;
      }

      id = R.id.img_battery;
      AppCompatImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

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

      // preparation_toolbar is checked before request_to_prepare_text and textView, so if it and
      // textView were both missing, preparation_toolbar is the one reported.
      id = R.id.preparation_toolbar;
      Toolbar preparationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (preparationToolbar == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root throws
      // ClassCastException here, after all children were found.
      return new FragmentPreparationBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView1, appCompatImageView2, btnMeasureTrees, imgBattery, imgClock, imgSpade,
          instructionCard1, instructionCard2, instructionCard3, instructions1, instructions2,
          instructions3, instructionsText1, instructionsText2, instructionsText3, preparationToolbar,
          requestToPrepareText, textView, view);
    }
    // Converts the numeric ID to its package:type/entry name, so a missing img_battery is reported
    // by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uncaught here, so when reached via inflate it propagates to inflate's caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
