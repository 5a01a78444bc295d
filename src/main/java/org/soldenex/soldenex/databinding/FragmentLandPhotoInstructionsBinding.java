/*
 * Binds the seven required child views of the fragment_land_photo_instructions layout, plus its
 * ConstraintLayout root, to final typed fields. inflate builds the tree and calls bind, which
 * checks each id in turn and either constructs the binding or throws naming the first id not
 * found.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentLandPhotoInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView instructionsText1;

  @NonNull
  public final LinearLayout llUserPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has been checked against null; it stores the
   * references and does nothing else.
   */
  private FragmentLandPhotoInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView,
      @NonNull Button btnContinue, @NonNull View divider,
      @NonNull AppCompatTextView instructionsText1, @NonNull LinearLayout llUserPhone,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView = appCompatTextView;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.instructionsText1 = instructionsText1;
    this.llUserPhone = llUserPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout through a covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentLandPhotoInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandPhotoInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so root is the layout's own top view; parent, when
    // non-null, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_land_photo_instructions, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandPhotoInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out past the return; with btn_continue absent, for example, id
    // holds its value when the error path below runs, so the message names btn_continue.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.instructions_text1;
      AppCompatTextView instructionsText1 = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText1 == null) {
        break missingId;
      }

      id = R.id.llUserPhone;
      LinearLayout llUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another type, even
      // though all lookups passed.
      return new FragmentLandPhotoInstructionsBinding((ConstraintLayout) rootView,
          appCompatImageView2, appCompatTextView, btnContinue, divider, instructionsText1,
          llUserPhone, toolbar);
    }
    // getResourceName expands the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
