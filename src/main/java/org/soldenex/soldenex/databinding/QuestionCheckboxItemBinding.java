/*
 * Binds the question checkbox item layout, a MaterialCardView holding one MaterialCheckBox.
 * inflate builds the tree from R.layout.question_checkbox_item and bind finds the check box by id,
 * so callers get the card through getRoot and the box as a field.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.soldenex.soldenex.R;

public final class QuestionCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox questionnaireCheckBox;

  private QuestionCheckboxItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox questionnaireCheckBox) {
    this.rootView = rootView;
    this.questionnaireCheckBox = questionnaireCheckBox;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a given parent only supplies layout parameters, and the caller
    // adds the card itself later.
    View root = inflater.inflate(R.layout.question_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCheckboxItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // With a single lookup, a failure always leaves id as R.id.questionnaireCheckBox, so the
      // error names that id.
      id = R.id.questionnaireCheckBox;
      MaterialCheckBox questionnaireCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireCheckBox == null) {
        break missingId;
      }

      // The check box is searched below the root, so the root cannot itself be the check box; the
      // root must be a MaterialCardView for this cast to succeed.
      return new QuestionCheckboxItemBinding((MaterialCardView) rootView, questionnaireCheckBox);
    }
    // getResourceName yields the id's full name in the form package:id/entry, which the message
    // below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
