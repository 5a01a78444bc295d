/*
 * Wraps the question_radio_item layout, a MaterialCardView root with one RadioButton child, and
 * exposes that button as a field. Both entry points take one path: inflate builds the tree, then
 * bind finds the child by ID and casts the root. The resulting object holds both references.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.soldenex.soldenex.R;

public final class QuestionRadioItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioButton questionnaireOptionTextView;

  private QuestionRadioItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RadioButton questionnaireOptionTextView) {
    this.rootView = rootView;
    this.questionnaireOptionTextView = questionnaireOptionTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means layout params still come from
    // parent, while the child joins it only when attachToParent is true. With true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.question_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionRadioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.questionnaireOptionTextView;
      RadioButton questionnaireOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireOptionTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root of the view handed to bind is not a
      // MaterialCardView.
      return new QuestionRadioItemBinding((MaterialCardView) rootView,
          questionnaireOptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
