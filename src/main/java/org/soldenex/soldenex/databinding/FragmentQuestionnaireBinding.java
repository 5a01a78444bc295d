/*
 * Turns the questionnaire layout into typed view references. inflate builds
 * R.layout.fragment_questionnaire and always ends in bind. bind looks up eight required child
 * views by ID in a fixed order and passes them, with the root, to the private constructor. Callers
 * then read the public final fields or call getRoot. Because bind is the only path to the
 * constructor, a returned instance exists only after every lookup succeeded; otherwise bind throws
 * first. The root must be a ConstraintLayout, since bind casts it without checking.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuhart.stepview.StepView;

import org.soldenex.soldenex.R;

public final class FragmentQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot narrows ViewBinding's View return type to
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView optionRecyclerview;

  @NonNull
  public final ProgressBar pagesProgressBar;

  @NonNull
  public final Button questionnaireContinueButton;

  @NonNull
  public final TextView questionnaireDescriptionTextView;

  @NonNull
  public final ImageView questionnaireImageView;

  @NonNull
  public final StepView questionnaireIndicatorView;

  @NonNull
  public final AppCompatTextView questionnaireTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private FragmentQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView optionRecyclerview, @NonNull ProgressBar pagesProgressBar,
      @NonNull Button questionnaireContinueButton,
      @NonNull TextView questionnaireDescriptionTextView,
      @NonNull ImageView questionnaireImageView, @NonNull StepView questionnaireIndicatorView,
      @NonNull AppCompatTextView questionnaireTextView, @NonNull View view) {
    this.rootView = rootView;
    this.optionRecyclerview = optionRecyclerview;
    this.pagesProgressBar = pagesProgressBar;
    this.questionnaireContinueButton = questionnaireContinueButton;
    this.questionnaireDescriptionTextView = questionnaireDescriptionTextView;
    this.questionnaireImageView = questionnaireImageView;
    this.questionnaireIndicatorView = questionnaireIndicatorView;
    this.questionnaireTextView = questionnaireTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested: the parent only supplies
    // layout params here, and attaching happens through addView below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so when a lookup fails it names exactly that
    // view for the error message.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception.
    // Finishing every lookup returns from inside the block instead.
    missingId: {
      id = R.id.optionRecyclerview;
      // Searches the views under rootView. Lookups run in this order, and the first one that
      // returns null stops the rest.
      RecyclerView optionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerview == null) {
        break missingId;
      }

      id = R.id.pages_progressBar;
      ProgressBar pagesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pagesProgressBar == null) {
        break missingId;
      }

      id = R.id.questionnaireContinueButton;
      Button questionnaireContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireContinueButton == null) {
        break missingId;
      }

      id = R.id.questionnaireDescriptionTextView;
      TextView questionnaireDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.questionnaireImageView;
      ImageView questionnaireImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireImageView == null) {
        break missingId;
      }

      id = R.id.questionnaireIndicatorView;
      StepView questionnaireIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireIndicatorView == null) {
        break missingId;
      }

      id = R.id.questionnaireTextView;
      AppCompatTextView questionnaireTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentQuestionnaireBinding((ConstraintLayout) rootView, optionRecyclerview,
          pagesProgressBar, questionnaireContinueButton, questionnaireDescriptionTextView,
          questionnaireImageView, questionnaireIndicatorView, questionnaireTextView, view);
    }
    // For example, if optionRecyclerview and pages_progressBar exist but
    // questionnaireContinueButton does not, id still holds R.id.questionnaireContinueButton. The
    // message then ends with a resource name of the form package:id/questionnaireContinueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
