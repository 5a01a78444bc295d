/*
 * Binds the first guide screen: a ScrollView holding an image, two texts, a continue button, a
 * progress bar, a toolbar, a plain view and an included audio section. inflate builds the layout
 * and hands it to bind. bind resolves each child by id in the order declared and wraps the audio
 * section in its own AudioLayoutBinding. It throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has every reference set.
 */
package org.soldenex.soldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.soldenex.soldenex.R;

public final class FragmentFirstGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * Keeps a binding for the included audio layout rather than the raw view; it is built from the
   * view found under R.id.audio_component.
   */
  @NonNull
  public final AudioLayoutBinding audioComponent;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbarGuide;

  @NonNull
  public final View view;

  private FragmentFirstGuideBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AudioLayoutBinding audioComponent,
      @NonNull Button continueBtn, @NonNull ProgressBar loading, @NonNull TextView text,
      @NonNull Toolbar toolbarGuide, @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView3 = appCompatTextView3;
    this.audioComponent = audioComponent;
    this.continueBtn = continueBtn;
    this.loading = loading;
    this.text = text;
    this.toolbarGuide = toolbarGuide;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstGuideBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break from any lookup skips the return and lands on the throw after the block; completing
    // every lookup returns instead.
    missingId: {
      id = R.id.appCompatImageView3;
      // Only views below rootView are searched; a missing id gives null, which triggers the break.
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.audio_component;
      // The include is first found as a plain View so that its absence is reported like any other
      // missing id, and only then is it passed to the nested bind.
      View audioComponent = ViewBindings.findChildViewById(rootView, id);
      if (audioComponent == null) {
        break missingId;
      }
      // Only the wrapper is kept; the raw audioComponent view is not stored in this binding.
      AudioLayoutBinding binding_audioComponent = AudioLayoutBinding.bind(audioComponent);

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar_guide;
      Toolbar toolbarGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuide == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, this lookup accepts any widget under that id, so only its presence is
      // checked.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentFirstGuideBinding((ScrollView) rootView, appCompatImageView3,
          appCompatTextView3, binding_audioComponent, continueBtn, loading, text, toolbarGuide,
          view);
    }
    // Reached only through a break, with id left at the failed lookup. For instance, if the
    // toolbar was the first one missing, the message carries the full resource name of its
    // toolbar_guide id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
