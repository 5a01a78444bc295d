/*
 * Wraps the question_multiline_text_item layout, a ConstraintLayout root holding one EditText, so
 * callers reach that field without their own findViewById calls. Either inflate overload produces
 * a view tree and hands it to bind. bind looks up the child, casts the root and builds the
 * instance, and it can also wrap a view inflated elsewhere.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class QuestionMultilineTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText multilineQuestionTextInput;

  /**
   * Private, so bind is the only path to an instance, and both fields are non-null once it exists.
   */
  private QuestionMultilineTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText multilineQuestionTextInput) {
    this.rootView = rootView;
    this.multilineQuestionTextInput = multilineQuestionTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionMultilineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionMultilineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets the parent supply layout params without
    // attaching. The addView below then attaches only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.question_multiline_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionMultilineTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.multilineQuestionTextInput;
      EditText multilineQuestionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (multilineQuestionTextInput == null) {
        break missingId;
      }

      return new QuestionMultilineTextItemBinding((ConstraintLayout) rootView,
          multilineQuestionTextInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
