/*
 * Wraps the upload_queue_log layout, a ConstraintLayout root holding one TextView with ID
 * queueLog. inflate builds the tree and passes it to bind, which checks that the TextView exists
 * and casts the root.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class UploadQueueLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView queueLog;

  /**
   * Reachable only from bind, which guarantees queueLog is non-null.
   */
  private UploadQueueLogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView queueLog) {
    this.rootView = rootView;
    this.queueLog = queueLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadQueueLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadQueueLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below can attach it conditionally. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.upload_queue_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadQueueLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.queueLog;
      TextView queueLog = ViewBindings.findChildViewById(rootView, id);
      if (queueLog == null) {
        break missingId;
      }

      // If the view given to bind is not a ConstraintLayout, this cast throws ClassCastException
      // after the lookup has already succeeded.
      return new UploadQueueLogBinding((ConstraintLayout) rootView, queueLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
