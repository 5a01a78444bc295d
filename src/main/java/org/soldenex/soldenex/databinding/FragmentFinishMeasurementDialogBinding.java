/*
 * Holds typed references to the finish-measurement dialog's three buttons, a card and a
 * processing-image row under a ConstraintLayout root. Either inflate creates the layout and passes
 * it to bind, or a caller hands an existing view straight to bind. bind looks up each required
 * child in a fixed order and builds the binding only when all five are present. Every field is
 * final and set once in the private constructor, so callers can read them without null checks.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentFinishMeasurementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button finish;

  @NonNull
  public final CardView onlineWithSyncInProgress;

  @NonNull
  public final Button pause;

  @NonNull
  public final LinearLayout processingImageLinearLayout;

  private FragmentFinishMeasurementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancel, @NonNull Button finish, @NonNull CardView onlineWithSyncInProgress,
      @NonNull Button pause, @NonNull LinearLayout processingImageLinearLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.finish = finish;
    this.onlineWithSyncInProgress = onlineWithSyncInProgress;
    this.pause = pause;
    this.processingImageLinearLayout = processingImageLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_finish_measurement_dialog, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishMeasurementDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the block
    // otherwise always ends in the return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null instead of throwing when nothing has the id.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.online_with_sync_in_progress;
      CardView onlineWithSyncInProgress = ViewBindings.findChildViewById(rootView, id);
      if (onlineWithSyncInProgress == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.processingImageLinearLayout;
      LinearLayout processingImageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingImageLinearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFinishMeasurementDialogBinding((ConstraintLayout) rootView, cancel, finish,
          onlineWithSyncInProgress, pause, processingImageLinearLayout);
    }
    // id is set before each lookup, so it names the one that failed. For example, if cancel is
    // found but finish is not, id is still R.id.finish and the message carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
